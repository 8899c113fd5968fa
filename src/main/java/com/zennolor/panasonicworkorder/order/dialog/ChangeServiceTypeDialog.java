/*
 * Shows a full-width dialog that the user cannot cancel. It displays an order's current fwlx value
 * and lets the user swap it for one of the values fetched from the server, then passes the chosen
 * text to OrderDetailActivity. The constructor starts the fetch through OrderStatusLiveData and
 * registers this dialog as its observer. onChanged caches the response or shows an error toast.
 * The type picker reads only that cached response, so it offers nothing until a non-empty list has
 * arrived.
 */
package com.zennolor.panasonicworkorder.order.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.FindChangeFwlxResponse;
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.order.OrderDetailActivity;
import com.zennolor.panasonicworkorder.order.livedata.OrderStatusLiveData;

/**
 * 改变服务类型
 */
public class ChangeServiceTypeDialog extends AlertDialog implements View.OnClickListener, Observer {
    private TextView change_service_type_now_type;

    private Context mContext;

    /**
     * Order whose getFwlx() value fills the type label when the layout is built.
     */
    private OrderListResponseModel.DataBeanX.DataBean dataBean;

    /**
     * Picker for the type list, kept in a field so its item callback can close it. It is assigned
     * before show(), so it is set by the time any item is tapped.
     */
    private AlertDialog alertDialog;

    /**
     * api获取变更类型
     */
    private FindChangeFwlxResponse findChangeFwlxResponse;

    /**
     * The context must be an OrderDetailActivity. It is cast to that type here and again on
     * submit, so any other activity throws ClassCastException.
     */
    public ChangeServiceTypeDialog(AppCompatActivity context, OrderListResponseModel.DataBeanX.DataBean dataBean) {
        super(context);
        mContext = context;
        this.dataBean = dataBean;
        OrderStatusLiveData liveData = new OrderStatusLiveData();
        liveData.observe(((OrderDetailActivity) mContext), this);
        liveData.findChangeFwlx(dataBean);
    }

    private void dialogConfig() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Factor 1.0 makes the window as wide as the screen, e.g. 1080 px on a 1080-pixel-wide
        // display.
        wlp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 1.0F);
        window.setAttributes(wlp);
        setCancelable(false);
        //设置背景透明
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        // These views exist only after setContentView, which is why this method runs from
        // onCreate.
        change_service_type_now_type = (TextView) findViewById(R.id.change_service_type_now_type);
        change_service_type_now_type.setText(dataBean.getFwlx());
        findViewById(R.id.change_service_type_change_cancel).setOnClickListener(this);
        findViewById(R.id.change_service_type_title_close).setOnClickListener(this);
        findViewById(R.id.change_service_type_change_submit).setOnClickListener(this);
        findViewById(R.id.change_service_type_change_type).setOnClickListener(this);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mContext = null;
            }
        });
    }

    @Override
    public void onChanged(Object object) {
        if (object instanceof FindChangeFwlxResponse) {
            findChangeFwlxResponse = (FindChangeFwlxResponse) object;
        } else if (object instanceof ErrorModel) {
            ToastUtil.show(((ErrorModel) object).getToast());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_service_type_title_close:
            case R.id.change_service_type_change_cancel:
                dismiss();
                break;
            // Submits whatever the label shows, so if no new type was picked the order's original
            // fwlx value is sent unchanged.
            case R.id.change_service_type_change_submit:
                ((OrderDetailActivity) mContext).modifyServiceType(change_service_type_now_type.getText().toString());
                dismiss();
                break;
            case R.id.change_service_type_change_type:
                // A response still pending or failed, null data and an empty list all end here
                // with a toast and no picker.
                if (findChangeFwlxResponse == null || findChangeFwlxResponse.getData() == null || findChangeFwlxResponse.getData().size() == 0) {
                    com.zennolor.commons.utils.ToastUtil.show("未查询到可变更类型");
                    return;
                }
                AlertDialog.Builder _builder = new AlertDialog.Builder(mContext);
                _builder.setTitle("请选择提前时间");
                // The first entry is pre-checked, and the list is turned into a String array each
                // time the picker opens.
                _builder.setSingleChoiceItems(findChangeFwlxResponse.getData().toArray(new String[]{}), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                        // which indexes the same list the array was built from, so the label
                        // matches the tapped entry.
                        change_service_type_now_type.setText(findChangeFwlxResponse.getData().get(which));
                    }
                });
                alertDialog = _builder.create();
                alertDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_service_type);
        dialogConfig();
    }
}
