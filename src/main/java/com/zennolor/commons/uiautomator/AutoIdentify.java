/*
 * Draws a numbered label over each identifiable view of the current activity, saves the result as
 * an image, and writes a text listing of every label number and id. start shows a draggable
 * floating button and tracks the most recently created activity through lifecycle callbacks.
 * Tapping the button runs internalCapture, which copies the decor view's drawing cache and draws
 * the class name. It then walks the view tree through findChildView and detectView, placing each
 * label with printText and findPerfectPoint. Label numbers, placed rectangles and per-activity
 * records live in shared fields that each capture resets or reuses.
 */
package com.zennolor.commons.uiautomator;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.commons.R;
import com.zennolor.commons.utils.DensityUtils;
import com.zennolor.commons.utils.FileUtils;
import com.zennolor.commons.utils.ScreenUtils;
import com.zennolor.commons.utils.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * activity和view自动标注
 */

public class AutoIdentify {
    /**
     * Created lazily by getInstance; all capture state below lives on this single object.
     */
    private static AutoIdentify sInstance;
    private Activity mActivity;
    /**
     * Bounds of labels already drawn in the current capture; cleared when a capture starts and
     * read by findPerfectPoint to avoid overlaps.
     */
    private List<Rect> mRects = new ArrayList<>();
    private WindowManager mWindowManager;
    private View mTipView;
    private ImageView mShowImg;
    /**
     * mX and mY hold the floating window's position in pixels, taken on press and release so that
     * each drag adds to where the window already is.
     */
    private float mX;
    private float mY;
    /**
     * Raw screen coordinates of the finger at the start of a drag.
     */
    private float mOldX;
    private float mOldY;
    /**
     * Set once a drag passes 10 px so that the release does not count as a click.
     */
    private boolean mIsMove;
    /**
     * Base of the most recently allocated number block: the first new activity gets 100, the next
     * 200.
     */
    private int mActivityNo;
    /**
     * Last label number handed out; printText increments it before use.
     */
    private int mViewNo;

    /**
     * Record for the activity being captured; printText writes every label into it.
     */
    private IdentifyActivityInfo mCurrIdentifyActivityInfo;
    /**
     * Every activity captured so far, in first-capture order; all of them are written to the text
     * file on each capture.
     */
    private List<IdentifyActivityInfo> mIdentifyActivityInfos = new ArrayList<>();

    private AutoIdentify() {

    }

    /**
     * Labels a leaf view only when it has a positive id that resolves to a resource name. The
     * label starts at the left edge of the view's visible rect, halfway down its height. For a
     * name such as pkg:id/login_btn, the text after the slash, login_btn, is used.
     */
    private void detectView(final Context context, final Canvas canvas, final View view, final int TEXT_SIZE) {
        if(view.getId() > 0 && view.getResources() != null) {
            Rect selfRect = new Rect();
            view.getGlobalVisibleRect(selfRect);
            int x = selfRect.left;
            int y = selfRect.top + view.getHeight()/2;
            String resourceName;
            try {
                resourceName = view.getResources().getResourceName(view.getId());
            } catch (Resources.NotFoundException e) {
                return;
            }
            String id = resourceName.substring(resourceName.indexOf("/") + 1);
            // A view with a click listener is always labelled; otherwise only the listed widget
            // types are. CheckBox, EditText, Switch, SwitchCompat and ActionMenuItemView all
            // derive from TextView, so in effect any TextView qualifies.
            boolean hasClickListener = ViewUtils.getOnClickListener(view) != null;
            if (hasClickListener) {
                printText(context, canvas, x, y, id, TEXT_SIZE, true);
            }else{
                if(view instanceof CheckBox
                        || view instanceof EditText
                        || view instanceof Switch
                        || view instanceof SwitchCompat
                        || view instanceof TextView
                        || view instanceof ActionMenuItemView) {
                    printText(context, canvas, x, y, id, TEXT_SIZE, true);
                }
            }
        }
    }

    /**
     * Recurses depth-first and labels leaves only; a ViewGroup is never passed to detectView, even
     * if it has an id or a click listener.
     */
    private void findChildView(final Context context, final Canvas canvas, View view, final int TEXT_SIZE) {
        if (view == null) {
            return;
        }

        if(view instanceof ViewGroup) {
            ViewGroup viewGroup = ((ViewGroup) view);
            // Only the item at adapter position 0 is walked, so one row stands for the whole list.
            // findViewHolderForAdapterPosition returns null when that row is not laid out, and the
            // list is then skipped.
            if (viewGroup instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView)viewGroup;
                if(recyclerView.getAdapter() != null
                        && recyclerView.getAdapter().getItemCount() > 0) {
                    recyclerView.getAdapter().notifyItemChanged(0);
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(0);
                    if(viewHolder != null && viewHolder.itemView != null) {
                        View itemView = viewHolder.itemView;
                        findChildView(context, canvas, itemView, TEXT_SIZE);
                    }
                }
            }else{
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    findChildView(context, canvas, viewGroup.getChildAt(i), TEXT_SIZE);
                }
            }
        }else{
            detectView(context, canvas, view, TEXT_SIZE);
        }
    }

    /**
     * Moves a label down 10 px at a time until its box meets none in mRects. printText passes
     * right and bottom coordinates in the last two arguments, as Rect.intersects expects, and both
     * top and bottom grow by 10 on each retry. Example: a box 100..130 overlapping a placed label
     * at 90..105 is retried at 110..140, which clears it.
     */
    private Point findPerfectPoint(int x, int y, int width, int height) {
        boolean isPerfect = true;
        for(Rect rect : mRects) {
            if(rect.intersects(x, y, width, height)) {
                isPerfect = false;
                break;
            }
        }
        if(isPerfect) {
            return new Point(x, y);
        }else{
            return findPerfectPoint(x, y + 10, width, height + 10);
        }
    }

    /**
     * 获得当前界面的视图
     */
    private Bitmap getActivityDrawingCache(Activity activity) {
        // Renders the decor view through its drawing cache and copies the cache at the view's
        // measured size before the cache is disabled and destroyed.
        View decorView = activity.getWindow().getDecorView();
        // 启用DrawingCache并创建位图
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(decorView.getDrawingCache(),
                0, 0,
                decorView.getMeasuredWidth(),
                decorView.getMeasuredHeight());
        // 销毁
        decorView.setDrawingCacheEnabled(false);
        decorView.destroyDrawingCache();
        return bitmap;
    }

    /**
     * Double-checked lazy creation: the lock is taken only while sInstance is still null.
     */
    public static AutoIdentify getInstance() {
        if(sInstance == null) {
            synchronized (AutoIdentify.class) {
                if(sInstance == null) {
                    sInstance = new AutoIdentify();
                }
            }
        }

        return sInstance;
    }

    /**
     * Removes the floating button added by showCapturePanel; does nothing before that button
     * exists.
     */
    private void hideCapturePanel() {
        if(mWindowManager != null && mTipView != null) {
            mWindowManager.removeViewImmediate(mTipView);
        }
    }

    /**
     * Produces one capture. It copies the screen onto a white ARGB canvas, numbers the labels,
     * writes the image as path/<local class name>.png and rebuilds the listing of all activities
     * in path/<package name>.txt. Any exception is printed and dropped, leaving whatever was
     * already written.
     */
    private void internalCapture(Activity activity, String path, int classTextSize, int idTextSize) {
        if (activity == null) {
            return;
        }
        // Stale rectangles from the previous capture would otherwise push new labels downward.
        mRects.clear();
        View decorView = activity.getWindow().getDecorView();
        Bitmap bitmap = getActivityDrawingCache(activity);
        if (bitmap == null) {
            return;
        }
        File filePathFile = new File(path);
        if(!filePathFile.exists()) {
            filePathFile.mkdirs();
        }
        // getLocalClassName can include a subpackage prefix; it stays in the file name but is
        // stripped for the label below.
        File file = new File(path, activity.getLocalClassName() + ".png");
        FileOutputStream output = null;
        try {
            Bitmap mBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mBitmap);
            // 画白色背景
            canvas.drawColor(Color.WHITE);
            // 画图片
            canvas.drawBitmap(bitmap, 0, 0, null);
            String shortClassName = activity.getLocalClassName();
            shortClassName = shortClassName.substring(shortClassName.lastIndexOf(".") + 1);
            mCurrIdentifyActivityInfo = null;
            mViewNo = 0;
            Iterator<IdentifyActivityInfo> iterator = mIdentifyActivityInfos.iterator();
            while(iterator.hasNext()) {
                IdentifyActivityInfo item = iterator.next();
                if(shortClassName.equals(item.getName())) {
                    mCurrIdentifyActivityInfo = item;
                    break;
                }
            }
            // A re-captured activity keeps its block number but loses its old entries, so
            // numbering restarts from the same base.
            if(mCurrIdentifyActivityInfo != null) {
                mCurrIdentifyActivityInfo.clear();
            }else{
                // each activity gets its own block of 100 view numbers
                mCurrIdentifyActivityInfo = new IdentifyActivityInfo(shortClassName, mActivityNo + 100);
                mActivityNo = mCurrIdentifyActivityInfo.getNo();
                mIdentifyActivityInfos.add(mCurrIdentifyActivityInfo);
            }
            // Example: the first activity captured gets block 100, so its class label is 101 and
            // its views count on from 102; a second new activity starts at 201.
            mViewNo = mCurrIdentifyActivityInfo.getNo();

            // The class name also goes through printText, so it takes the first number of the
            // block and is listed in the text file like a view. It is drawn green, with both
            // coordinates set to half the screen width.
            printText(activity, canvas, ScreenUtils.getScreenWidth(activity)/2, ScreenUtils.getScreenWidth(activity)/2, shortClassName, classTextSize, false);

            findChildView(activity, canvas, decorView, idTextSize);
            output = new FileOutputStream(file);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
            String infoFilePath = path + File.separator + activity.getPackageName() + ".txt";
            StringBuilder contentBuilder = new StringBuilder();
            // Listing format: each activity's name on its own line, followed by one no=id line per
            // view, with CRLF line endings.
            for (IdentifyActivityInfo currIdentifyActivityInfo : mIdentifyActivityInfos) {
                contentBuilder.append(currIdentifyActivityInfo.getName() + "\r\n");
                for (IdentifyViewInfo identifyViewInfo : currIdentifyActivityInfo.getIdentifyViewInfos()) {
                    contentBuilder.append(String.format("%d=%s\r\n", identifyViewInfo.getNo(), identifyViewInfo.getName()));
                }
            }
            FileUtils.writeString(infoFilePath, contentBuilder.toString(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if(output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Draws one numbered label and records it. Every call consumes a number, even when addViewInfo
     * drops a repeated id, so the image can show a number that the listing does not contain.
     */
    private void printText(Context context, Canvas canvas, int x, int y, String id, final int TEXT_SIZE, boolean isName) {
        Paint paint = new Paint();
        paint.setStrokeWidth(3);
        paint.setTextSize(TEXT_SIZE);
        // View labels get a color from RandomColor; the class-name label is green.
        paint.setColor(isName ? new RandomColor().randomColor() : Color.GREEN);
        paint.setTextAlign(Paint.Align.LEFT);
        int viewNo = ++mViewNo;
        mCurrIdentifyActivityInfo.addViewInfo(id, viewNo);
        id = mViewNo + "." + id;
        Rect bounds = new Rect();
        paint.getTextBounds(id, 0, id.length(), bounds);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Keeps the text inside the screen: on a 1080 px screen, a 120 px label at x 1000 moves to
        // x 959.
        if(x + bounds.width() > screenWidth) {
            x = screenWidth - bounds.width() - 1;
        }
        Point perfectPoint = findPerfectPoint(x, y, x + bounds.width(), y + bounds.height());
        // When the label had to move down, a leader line is drawn from the view's point to the
        // label, slanting 30 degrees off vertical. Example: a 20 px drop shifts x by 20 × tan 30°
        // ≈ 11.5, truncated to 11.
        if(perfectPoint.y != y) {
            double l = (perfectPoint.y - y) * Math.tan(Math.toRadians(30));
            perfectPoint.x = (int) (x + l);
            canvas.drawLine(x, y, perfectPoint.x, perfectPoint.y, paint);
        }
        canvas.drawText(id, perfectPoint.x, perfectPoint.y, paint);
        // Later labels must avoid this box in findPerfectPoint.
        mRects.add(new Rect(perfectPoint.x, perfectPoint.y, perfectPoint.x + bounds.width(), perfectPoint.y + bounds.height()));
    }

    /**
     * Adds an 80 dp square floating window, 50 dp from the top and right edges of the screen. It
     * is not focusable and not touch-modal, so touches outside it still reach the app. Example
     * with dp2px giving 100 for 50 dp and 160 for 80 dp on a 1080 px screen: x = 1080 - 160 - 100
     * = 820, y = 100.
     */
    private void showCapturePanel(final Context context, final String path, final int classTextSize, final int idTextSize) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mX = mY = DensityUtils.dp2px(context, 50);
        mTipView = View.inflate(context, R.layout.pop_tip_view, null);
        mShowImg = (ImageView) mTipView.findViewById(R.id.pop_tip_view_show_img);
        mShowImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the most recently created activity that is still alive; with none, the
                // tap only does nothing.
                if(mActivity != null) {
                    internalCapture(mActivity, path, classTextSize, idTextSize);
                    Toast.makeText(context, "测试截图成功！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mShowImg.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int eventAction = motionEvent.getAction();
                // Dragging moves the window by the finger's raw displacement added to its position
                // at press time.
                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:
                        mOldX = motionEvent.getRawX();
                        mOldY = motionEvent.getRawY();
                        WindowManager.LayoutParams moveLayoutParams = (WindowManager.LayoutParams)mTipView.getLayoutParams();
                        mX = moveLayoutParams.x;
                        mY = moveLayoutParams.y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams)mTipView.getLayoutParams();
                        layoutParams.x = (int) (motionEvent.getRawX() - mOldX + mX);
                        layoutParams.y = (int) (motionEvent.getRawY() - mOldY + mY);
                        mWindowManager.updateViewLayout(mTipView, layoutParams);
                        if (Math.abs(motionEvent.getRawX() - mOldX) > 10
                                || Math.abs(motionEvent.getRawY() - mOldY) > 10) {
                            mIsMove = true;
                        }
                        break;
                    // Returning true after a drag consumes the release, so the click listener does
                    // not capture. Returning false otherwise lets a plain tap through as a click.
                    case MotionEvent.ACTION_UP:
                        WindowManager.LayoutParams outLayoutParams = (WindowManager.LayoutParams)mTipView.getLayoutParams();
                        mX = outLayoutParams.x;
                        mY = outLayoutParams.y;
                        if(mIsMove) {
                            mIsMove = false;
                            return true;
                        }
                        break;
                }

                return false;
            }
        });
        int mWidth = DensityUtils.dp2px(context, 80);
        mX = ScreenUtils.getScreenWidth(context) - mWidth - mX;
        int windowType = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= 19) {
            windowType = WindowManager.LayoutParams.TYPE_TOAST;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(mWidth, mWidth,
                (int)mX, (int)mY, windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        // Top-left gravity makes x and y offsets from the screen's top-left corner, matching the
        // drag arithmetic.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        mWindowManager.addView(mTipView, params);
    }

    /**
     * Entry point: shows the floating button, then tracks activities. Each call adds another
     * button and another set of callbacks, and overwrites mWindowManager and mTipView.
     */
    public void start(final Application application, final String path, final int classTextSize, final int idTextSize) {
        showCapturePanel(application, path, classTextSize, idTextSize);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Tracks the latest created activity rather than the resumed one.
                mActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clearing only on a match keeps a newer target when an older activity is
                // destroyed. Once the target itself is destroyed, nothing is captured until
                // another activity is created.
                if(activity == mActivity) {
                    mActivity = null;
                }
            }
        });
    }
}
