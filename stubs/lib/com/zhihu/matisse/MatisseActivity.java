// Stand-in for Matisse's picker activity: a three-column grid of the device's images from
// MediaStore (only the requested MIME types, newest first). Tapping a cell's corner mark picks or
// unpicks it (up to maxSelectable), tapping the image shows it full screen, and the bottom button
// returns the picked content Uris to the caller.
package com.zhihu.matisse;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.ArrayList;

/**
 * Shows one grid of every matching image, without Matisse's album switcher or camera capture, and
 * takes its settings from the intent extras that SelectionCreator sets.
 */
public class MatisseActivity extends Activity {
    static final String EXTRA_MIME_TYPES = "extra_mime_types";
    static final String EXTRA_COUNTABLE = "extra_countable";
    static final String EXTRA_THEME = "extra_theme";
    static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";
    static final String EXTRA_ORIENTATION = "extra_orientation";
    static final String EXTRA_THUMBNAIL_SCALE = "extra_thumbnail_scale";
    private static final int COLUMNS = 3;
    private static final String GIF = "image/gif";

    /** Set by SelectionCreator.forResult just before this activity starts. */
    static ImageEngine imageEngine;

    private final ArrayList<Uri> uris = new ArrayList<>();
    private final ArrayList<String> mimeTypes = new ArrayList<>();
    /**
     * Kept only in this instance and not saved in onSaveInstanceState, so a recreated activity
     * starts with nothing picked, whereas Matisse restores its selection.
     */
    private final ArrayList<Uri> selected = new ArrayList<>();
    private boolean countable;
    private int maxSelectable;
    private int thumbnailSize;
    private BaseAdapter adapter;
    private Button applyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        setRequestedOrientation(intent.getIntExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        countable = intent.getBooleanExtra(EXTRA_COUNTABLE, false);
        maxSelectable = intent.getIntExtra(EXTRA_MAX_SELECTABLE, 1);
        int cellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        thumbnailSize = (int) (cellSize * intent.getFloatExtra(EXTRA_THUMBNAIL_SCALE, 0.5f));
        // Queries MediaStore synchronously on the main thread while the activity is created,
        // whereas Matisse loads media in the background with a loader.
        loadImages(intent.getStringArrayExtra(EXTRA_MIME_TYPES));

        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return uris.size();
            }

            @Override
            public Object getItem(int position) {
                return uris.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return bindCell(convertView != null ? (ViewGroup) convertView : createCell(), position);
            }
        };
        grid.setAdapter(adapter);

        applyButton = new Button(this);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Returns only the content Uris, whereas Matisse also puts the picked files' paths
                // in the result.
                data.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, selected);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        updateApplyButton();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(applyButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void loadImages(String[] types) {
        StringBuilder selection = new StringBuilder(MediaStore.Images.Media.MIME_TYPE + " IN (");
        for (int i = 0; i < types.length; i++) {
            selection.append(i == 0 ? "?" : ",?");
        }
        selection.append(")");
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE},
                selection.toString(), types, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                mimeTypes.add(cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
    }

    /** A square cell: the thumbnail, with the pick mark in its top right corner. */
    private ViewGroup createCell() {
        FrameLayout cell = new FrameLayout(this) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView mark = new TextView(this);
        mark.setGravity(Gravity.CENTER);
        mark.setTextColor(Color.WHITE);
        int markSize = (int) (32 * getResources().getDisplayMetrics().density);
        cell.addView(mark, new FrameLayout.LayoutParams(markSize, markSize, Gravity.TOP | Gravity.END));
        return cell;
    }

    private View bindCell(ViewGroup cell, final int position) {
        ImageView image = (ImageView) cell.getChildAt(0);
        TextView mark = (TextView) cell.getChildAt(1);
        final Uri uri = uris.get(position);
        ColorDrawable placeholder = new ColorDrawable(Color.LTGRAY);
        if (GIF.equals(mimeTypes.get(position))) {
            imageEngine.loadGifThumbnail(this, thumbnailSize, placeholder, image, uri);
        } else {
            imageEngine.loadThumbnail(this, thumbnailSize, placeholder, image, uri);
        }
        int index = selected.indexOf(uri);
        if (index < 0) {
            mark.setText("");
            mark.setBackgroundColor(0x66000000);
        } else {
            mark.setText(countable ? String.valueOf(index + 1) : "\u2713");
            mark.setBackgroundColor(0xFF1E8AE8);
        }
        mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(uri);
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preview(position);
            }
        });
        return cell;
    }

    private void toggle(Uri uri) {
        if (selected.contains(uri)) {
            selected.remove(uri);
        } else if (selected.size() >= maxSelectable) {
            Toast.makeText(this, "最多只能选择 " + maxSelectable + " 张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(uri);
        }
        adapter.notifyDataSetChanged();
        updateApplyButton();
    }

    private void updateApplyButton() {
        applyButton.setText("确定(" + selected.size() + "/" + maxSelectable + ")");
        applyButton.setEnabled(!selected.isEmpty());
    }

    /**
     * A full-screen dialog of one image that closes on tap, whereas Matisse opens a preview
     * activity that pages through the images and lets them be picked there.
     */
    private void preview(int position) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (GIF.equals(mimeTypes.get(position)) && imageEngine.supportAnimatedGif()) {
            imageEngine.loadGifImage(this, metrics.widthPixels, metrics.heightPixels, image, uris.get(position));
        } else {
            imageEngine.loadImage(this, metrics.widthPixels, metrics.heightPixels, image, uris.get(position));
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(image);
        dialog.show();
    }
}
