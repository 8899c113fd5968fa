/*
 * Builds the content view for an order-detail menu and decides which entries show, based on the
 * order's status and the logged-in user's permissions. The constructor inflates the layout, routes
 * every entry to onClick, applies the visibility rules and keeps the order for entries that open
 * other screens. Some clicks go to the optional OrderMoreListener. The others call
 * OrderDetailActivity, reached by casting the clicked view's context, or open dialogs and
 * activities. Callers place getView() inside their own popup.
 */
package com.zennolor.panasonicworkorder.order.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;
import com.zennolor.panasonicworkorder.order.CanNotFinishActivity;
import com.zennolor.panasonicworkorder.order.FavourableCommentActivity;
import com.zennolor.panasonicworkorder.order.OrderDetailActivity;
import com.zennolor.panasonicworkorder.order.OrderMoreListener;

public class OrderDetailPopView implements View.OnClickListener {
    private TextView mServiceType;//服务类型
    private TextView mApplyTransfer;//申请移交
    private TextView mApplyObsolete;//申请作废
    private TextView mBackOrder;//退回工单
    private TextView mNoCompleteFeedBack;//无法完成反馈
    private TextView mGoodResult;//获取好评
    private View view;
    private TextView mSynchronization;//同步
    private TextView mRefresh;//刷新
    private TextView mFocus;//关注

    /**
     * Optional receiver for the service-type, sync and apply-void entries. When it is null, those
     * entries do nothing.
     */
    private OrderMoreListener mOrderMoreListener;

    public OrderDetailPopView(OrderDetailActivity context, ViewGroup root, OrderListResponseModel.DataBeanX.DataBean orderList,OrderMoreListener orderMoreListener) {
        this.mOrderMoreListener = orderMoreListener;
        // Inflated from the activity, so each view's getContext() is that OrderDetailActivity,
        // which the casts in onClick rely on. root supplies layout params only and the view is not
        // attached.
        view = LayoutInflater.from(context).inflate(R.layout.pop_order_detail_more, root, false);
        //服务类型
        mServiceType = (TextView) view.findViewById(R.id.change_service_type);
        mServiceType.setOnClickListener(this);
        //申请移交
        mApplyTransfer = (TextView) view.findViewById(R.id.apple_transfer);
        mApplyTransfer.setOnClickListener(this);
        //申请作废
        mApplyObsolete = (TextView) view.findViewById(R.id.apple_delete);
        mApplyObsolete.setOnClickListener(this);
        //退回工单
        mBackOrder = (TextView) view.findViewById(R.id.pop_cancel_order);
        mBackOrder.setOnClickListener(this);
        //无法完成反馈
        mNoCompleteFeedBack = (TextView) view.findViewById(R.id.pop_un_finish);
        mNoCompleteFeedBack.setOnClickListener(this);
        //获取好评
        mGoodResult = (TextView) view.findViewById(R.id.pop_praise);
        mGoodResult.setOnClickListener(this);
        //同步
        mSynchronization = (TextView) view.findViewById(R.id.pop_synchronization);
        mSynchronization.setOnClickListener(this);
        //刷新
        mRefresh = (TextView) view.findViewById(R.id.pop_refresh);
        mRefresh.setOnClickListener(this);
        //关注
        mFocus = (TextView) view.findViewById(R.id.pop_focus);
        mFocus.setOnClickListener(this);

        // Only a value of 0 swaps the label. Any other value keeps the layout's text.
        if (orderList.getIsAttention() == 0) {
            mFocus.setText("取消关注");
        }

        // Hidden up front so that only the status 2 branch below can show the sync entry.
        mSynchronization.setVisibility(View.GONE);
        // No branch here hides back order, refresh or focus. Example: status 1 for a user whose
        // login model returns false from isCanSqzy and true from isCanSqzf leaves service type,
        // apply-void, back order, refresh and focus visible.
        switch (orderList.getStatus()) {
            case 4:
                mNoCompleteFeedBack.setVisibility(View.GONE);
                mServiceType.setVisibility(View.GONE);
                mApplyTransfer.setVisibility(View.GONE);
                mApplyObsolete.setVisibility(View.GONE);
                break;
            case 0:
            case 1:
                mNoCompleteFeedBack.setVisibility(View.GONE);
                mGoodResult.setVisibility(View.GONE);
                // Statuses 0 to 3 read the login response from SingleInstanceModel, so it must be
                // set before the menu is built.
                if (!SingleInstanceModel.getInstance().getLoginResponseModel().isCanSqzy()) {
                    mApplyTransfer.setVisibility(View.GONE);
                }
                if (!SingleInstanceModel.getInstance().getLoginResponseModel().isCanSqzf()) {
                    mApplyObsolete.setVisibility(View.GONE);
                }
                break;
            case 2:
            case 3:
                if (!SingleInstanceModel.getInstance().getLoginResponseModel().hasGong()) {
                    mNoCompleteFeedBack.setVisibility(View.GONE);

                }
                if (!SingleInstanceModel.getInstance().getLoginResponseModel().isCanSqzf()) {
                    mApplyObsolete.setVisibility(View.GONE);

                }
                mGoodResult.setVisibility(View.GONE);
                mApplyTransfer.setVisibility(View.GONE);
                // Statuses 2 and 3 share the same rules, except that only 2 shows sync.
                if (orderList.getStatus() == 2) {
                    mSynchronization.setVisibility(View.VISIBLE);
                }
                break;
            // Any status other than 0 to 4 leaves only back order, refresh and focus visible.
            default:
                mNoCompleteFeedBack.setVisibility(View.GONE);
                mGoodResult.setVisibility(View.GONE);
                mServiceType.setVisibility(View.GONE);
                mApplyTransfer.setVisibility(View.GONE);
                mApplyObsolete.setVisibility(View.GONE);
                break;
        }

        // Stored after the switch, and onClick passes it to the feedback and praise screens.
        this.orderList = orderList;
    }

    public View getView() {
        return view;
    }

    private OrderListResponseModel.DataBeanX.DataBean orderList;

    @Override
    public void onClick(View v) {
        // Entries that open something themselves dismiss the activity's popup. Entries sent to the
        // listener do not dismiss it here.
        switch (v.getId()) {
            case R.id.change_service_type:
                /**
                 * 改变服务类型
                 */
                if (mOrderMoreListener!=null)
                mOrderMoreListener.onChangeServiceType();
                break;
            case R.id.pop_un_finish:
                //无法完成反馈
                ((OrderDetailActivity) v.getContext()).dismissPopwindow();
                CanNotFinishActivity.start((OrderDetailActivity) v.getContext(), orderList);
                break;
            case R.id.pop_refresh:
                //刷新
                ((OrderDetailActivity) v.getContext()).dismissPopwindow();
                ((OrderDetailActivity) v.getContext()).refresh();
                break;
            case R.id.pop_synchronization:
                //同步
                if (mOrderMoreListener!=null)
                mOrderMoreListener.onSynchronization();
                break;
            case R.id.pop_praise:
                //获取好评
                ((OrderDetailActivity) v.getContext()).dismissPopwindow();
                FavourableCommentActivity.start(((OrderDetailActivity) v.getContext()), orderList);
                break;
            case R.id.pop_focus:
                //关注/取消关注
                ((OrderDetailActivity) v.getContext()).dismissPopwindow();
                ((OrderDetailActivity) v.getContext()).changeFocus();
                break;
            case R.id.apple_delete:
                //申请作废
                if (mOrderMoreListener!=null)
                mOrderMoreListener.onApplyCancelOrder();
                break;
            // The dialog gets the activity as its callback and is shown before the popup is
            // dismissed.
            case R.id.pop_cancel_order:
                //退回工单
                CancelOrderDialog dialog = new CancelOrderDialog((OrderDetailActivity) v.getContext());
                dialog.setiCancelOrder((OrderDetailActivity) v.getContext());
                dialog.show();
                ((OrderDetailActivity) v.getContext()).dismissPopwindow();
                break;
            // Unlike back order, this entry dismisses the popup before showing its dialog.
            case R.id.apple_transfer:
                //申请移交
                ((OrderDetailActivity) v.getContext()).dismissPopwindow();
                ApplyDivertDialog applyDivertDialog = new ApplyDivertDialog((OrderDetailActivity) v.getContext());
                applyDivertDialog.show();
                //弹出键盘的方式
                applyDivertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                // Done after show(). Clearing these flags lets the dialog window use the input
                // method, and SOFT_INPUT_STATE_VISIBLE asks for the keyboard to open with it.
                applyDivertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                break;
            default:
                break;


        }
    }
}
