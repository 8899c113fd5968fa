/*
 * Shows a non-cancellable, full-width, centred consent dialog whose text holds two tappable links
 * that open the privacy and user-agreement pages through AgreeOnActivity. The caller builds it
 * with an activity, may register a CallBack, and then shows it. onCreate inflates the layout, and
 * dialogConfig then wires up the links and buttons. Agreeing dismisses the dialog, saves the
 * "isAgree" flag and then notifies the callback; disagreeing finishes the host activity.
 */
package com.zennolor.panasonicworkorder.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import com.zennolor.commons.utils.SharedPreferencesUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.login.AgreeOnActivity;

/**
 * Handles its own button clicks, because dialogConfig registers this instance as the listener on
 * both buttons.
 */
public class PrivateMatterDialog extends AlertDialog implements View.OnClickListener {

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * Gets the agree notification; it stays null until setCallBack is called, and then agreeing
     * only saves the flag.
     */
    private CallBack callBack;



    /**
     * Requiring an AppCompatActivity means the cast to Activity in onClick succeeds when the user
     * declines.
     */
    public PrivateMatterDialog(@NonNull AppCompatActivity context) {
        super(context);
        mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_private_matter);
        // dialogConfig must run after setContentView, because it looks up the text and button
        // views in the inflated layout.
        dialogConfig();
    }

    /***
     * 配置dialog和界面
     */
    private void dialogConfig(){
        Window dialogWindow=getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams=dialogWindow.getAttributes();
        int width = getContext().getResources().getDisplayMetrics().widthPixels; // 获取屏幕宽度, 初始化布局
        // Multiplying by 1.0 makes the window as wide as the screen, for example 1080 px on a 1080
        // px display.
        layoutParams.width= (int) (width * 1.0f);
        dialogWindow.setAttributes(layoutParams);
        // Turns off back-key and outside-touch dismissal, so the user has to pick agree or
        // disagree.
        setCancelable(false);
        //透明背景
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView privateMatterContent = findViewById(R.id.private_matter_content);
        SpannableString spannableString=new SpannableString("感谢您使用PanaPro！为帮助您安全使用产品和服务，在您同意并授权的基础上，我们可能会收集您的个人身份信息、联系信息、位置信息、设备信息等。请您再使用前务必仔细阅读并透彻理解《PanaPro隐私政策》和《PanaPro用户协议》。");
        ClickableSpan clickableSpan=new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreeOnActivity.start(mContext,"https://service.example/sys/userPrivacy","隐私协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#00a5ff"));
                // Both links share this blue, non-underlined style.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan1=new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreeOnActivity.start(mContext,"https://service.example/sys/userRights","用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#00a5ff"));
                ds.setUnderlineText(false);
            }
        };
        // The span bounds are hard-coded character offsets into the text above, start inclusive
        // and end exclusive. Any change to the wording shifts which characters become links unless
        // these numbers are recounted.
        spannableString.setSpan(clickableSpan,89,100, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1,103,114, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans still draw, but taps never reach their
        // onClick.
        privateMatterContent.setMovementMethod(LinkMovementMethod.getInstance());
        privateMatterContent.setText(spannableString);
        findViewById(R.id.private_matter_agree).setOnClickListener(this);
        findViewById(R.id.private_matter_disagree).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.private_matter_agree:
                // The flag is written after dismissing and before the callback runs, so the
                // callback can rely on it already being saved.
                dismiss();
                SharedPreferencesUtils.getInstance(mContext).setParam("isAgree", true);
                if(callBack!=null){
                    callBack.callBack();
                }
                break;
            case R.id.private_matter_disagree:
                ((Activity)mContext).finish();
                break;
            default:
                break;
        }
    }

    /**
     * Single-method hook that runs once the user agrees.
     */
    public interface CallBack {
        //回调的方法
        void callBack();
    }

    /**
     * 设置回调监听
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
