/*
 * Runs an order filter panel: it finds the panel's buttons in a supplied view, sends their clicks
 * to one onClick switch, and writes each choice straight into a shared OrderListFilterData object.
 * Source buttons edit the pgly list, type buttons edit the fwlx list, time buttons set the single
 * appointTimeType string, and two optional buttons set gcsbh. Each group has an "all" button that
 * turns the whole group on or off and empties that group's value. The panel ends through
 * OnFilterSubmitListener: submit passes back the edited object, and close passes back null.
 */
package com.zennolor.panasonicworkorder.sort.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;
import com.zennolor.panasonicworkorder.sort.model.OrderListFilterData;

import java.util.ArrayList;

/**
 * One instance serves as the click listener for every wired button. A button's selected state is
 * the only UI record of a choice, and each click handler updates that state and the matching field
 * of orderListFilterData together.
 */
public class OrderFilterView implements View.OnClickListener {
    private View view;
    /**
     * Holds the caller's object itself, not a copy, so each click edits it at once. The caller
     * sees those edits even if the panel is closed rather than submitted.
     */
    private OrderListFilterData orderListFilterData;
    private OnFilterSubmitListener onFilterSubmitListener;

    /**
     * Read only by dismissType; it is not otherwise shown, hidden or changed here.
     */
    private ConstraintLayout order_filter_type_layout;
    private Button filter_all_bt, filter_source_all_bt, filter_time_all_bt, filter_time_one_day_bt, filter_time_two_day_bt
            , filter_three_day_bt, filter_seven_day_bt, filter_source_wx_bt, filter_source_take_self, filter_source_400_bt, filter_source_tm_bt, filter_source_jd_bt,
            filter_source_sn_bt, filter_install_bt, filter_repair_bt, filter_firm_bt, filter_send_xj_bt, filter_p_ps_bt, filter_zz_bt, filter_send_ts_bt, filter_p_cl_bt, filter_dj_bt,
            filter_send_dg_bt, filter_p_yj_bt, filter_zh_bt, filter_my, filter_shop;
    private TextView order_filter_reset, order_filter_submit;

    /**
     * Wiring happens inside the constructor, so the view must already hold every id looked up in
     * initFilterView. A missing id makes findViewById return null, and the setOnClickListener call
     * that follows would then throw a NullPointerException.
     */
    public OrderFilterView(OrderListFilterData orderListFilterData, View view, OnFilterSubmitListener onFilterSubmitListener) {
        this.orderListFilterData = orderListFilterData;
        this.view = view;
        this.onFilterSubmitListener = onFilterSubmitListener;
        initFilterView();
    }

    private void initFilterView() {
        filter_all_bt = view.findViewById(R.id.filter_all_bt);
        filter_all_bt.setOnClickListener(this);

        filter_install_bt = view.findViewById(R.id.filter_install_bt);
        filter_install_bt.setOnClickListener(this);

        filter_repair_bt = view.findViewById(R.id.filter_repair_bt);
        filter_repair_bt.setOnClickListener(this);

        filter_firm_bt = view.findViewById(R.id.filter_firm_bt);
        filter_firm_bt.setOnClickListener(this);

        filter_time_all_bt = view.findViewById(R.id.filter_time_all_bt);
        filter_time_all_bt.setOnClickListener(this);

        filter_time_one_day_bt = view.findViewById(R.id.filter_time_one_day_bt);
        filter_time_one_day_bt.setOnClickListener(this);

        filter_time_two_day_bt = view.findViewById(R.id.filter_time_two_day_bt);
        filter_time_two_day_bt.setOnClickListener(this);

        filter_three_day_bt = view.findViewById(R.id.filter_three_day_bt);
        filter_three_day_bt.setOnClickListener(this);

        filter_seven_day_bt = view.findViewById(R.id.filter_seven_day_bt);
        filter_seven_day_bt.setOnClickListener(this);

        filter_source_all_bt = view.findViewById(R.id.filter_source_all_bt);
        filter_source_wx_bt = view.findViewById(R.id.filter_source_wx_bt);
        filter_source_wx_bt.setOnClickListener(this);

        filter_source_take_self = view.findViewById(R.id.filter_source_take_self);
        filter_source_take_self.setOnClickListener(this);

        filter_source_all_bt.setOnClickListener(this);

        filter_source_400_bt = view.findViewById(R.id.filter_source_400_bt);
        filter_source_400_bt.setOnClickListener(this);

        filter_source_tm_bt = view.findViewById(R.id.filter_source_tm_bt);
        filter_source_tm_bt.setOnClickListener(this);

        filter_source_jd_bt = view.findViewById(R.id.filter_source_jd_bt);
        filter_source_jd_bt.setOnClickListener(this);

        filter_source_sn_bt = view.findViewById(R.id.filter_source_sn_bt);
        filter_source_sn_bt.setOnClickListener(this);

        order_filter_reset = view.findViewById(R.id.order_filter_reset);
        order_filter_reset.setOnClickListener(this);

        order_filter_submit = view.findViewById(R.id.order_filter_submit);
        order_filter_submit.setOnClickListener(this);

        filter_send_xj_bt = view.findViewById(R.id.filter_send_xj_bt);
        filter_send_xj_bt.setOnClickListener(this);

        filter_p_ps_bt = view.findViewById(R.id.filter_p_ps_bt);
        filter_p_ps_bt.setOnClickListener(this);

        filter_zz_bt = view.findViewById(R.id.filter_zz_bt);
        filter_zz_bt.setOnClickListener(this);

        filter_send_ts_bt = view.findViewById(R.id.filter_send_ts_bt);
        filter_send_ts_bt.setOnClickListener(this);

        filter_p_cl_bt = view.findViewById(R.id.filter_p_cl_bt);
        filter_p_cl_bt.setOnClickListener(this);

        filter_dj_bt = view.findViewById(R.id.filter_dj_bt);
        filter_dj_bt.setOnClickListener(this);

        filter_send_dg_bt = view.findViewById(R.id.filter_send_dg_bt);
        filter_send_dg_bt.setOnClickListener(this);

        filter_p_yj_bt = view.findViewById(R.id.filter_p_yj_bt);
        filter_p_yj_bt.setOnClickListener(this);

        filter_zh_bt = view.findViewById(R.id.filter_zh_bt);
        filter_zh_bt.setOnClickListener(this);

        // The close button is not kept in a field; onClick recognises it by its id alone.
        view.findViewById(R.id.order_filter_close).setOnClickListener(this);
        order_filter_type_layout = view.findViewById(R.id.order_filter_type_layout);

        // filter_my, filter_shop and filter_order_content_list are looked up and made visible only
        // when the login model's hasGongAndXin() returns true. Otherwise those two fields stay
        // null and get no listener, so their onClick cases can never run and the null fields are
        // never touched.
        if (SingleInstanceModel.getInstance().getLoginResponseModel().hasGongAndXin()) {
            filter_my = view.findViewById(R.id.filter_my);
            filter_my.setOnClickListener(this);
            filter_my.setVisibility(View.VISIBLE);

            filter_shop = view.findViewById(R.id.filter_shop);
            filter_shop.setOnClickListener(this);
            filter_shop.setVisibility(View.VISIBLE);
            view.findViewById(R.id.filter_order_content_list).setVisibility(View.VISIBLE);

        }


    }

    /**
     * Sets all seven source buttons, the "all" button included, to one state. It changes only the
     * highlights and leaves pgly as it is.
     */
    private void setSourceSelect(boolean isSelect) {

        filter_source_all_bt.setSelected(isSelect);
        filter_source_400_bt.setSelected(isSelect);
        filter_source_tm_bt.setSelected(isSelect);

        filter_source_jd_bt.setSelected(isSelect);
        filter_source_sn_bt.setSelected(isSelect);
        filter_source_take_self.setSelected(isSelect);

        filter_source_wx_bt.setSelected(isSelect);
    }

    /**
     * Sets all five time buttons, "all" included, to one state. appointTimeType is not changed
     * here.
     */
    private void setTimeSelect(boolean isSelect) {
        filter_time_all_bt.setSelected(isSelect);
        filter_time_one_day_bt.setSelected(isSelect);
        filter_time_two_day_bt.setSelected(isSelect);

        filter_three_day_bt.setSelected(isSelect);
        filter_seven_day_bt.setSelected(isSelect);
    }

    /**
     * Toggles one time button and clears every other time button, "all" included.
     */
    private void selectTime(Button button) {
        // Worked cases. After "all" lit every time button, the first term is true, so tapping "one
        // day" leaves only that button on. With only "two day" on, tapping it again gives false ||
        // false, so every button ends up off. With "three day" on, tapping "one day" gives true,
        // which moves the selection to "one day".
        boolean select = filter_time_all_bt.isSelected() || !button.isSelected();
        setTimeSelect(false);
        button.setSelected(select);
    }

    /**
     * Sets all thirteen type buttons, filter_all_bt included, to one state. fwlx is left as it is.
     */
    private void setTypeButtonSelect(boolean isSelect) {
        filter_all_bt.setSelected(isSelect);
        filter_install_bt.setSelected(isSelect);
        filter_repair_bt.setSelected(isSelect);
        filter_firm_bt.setSelected(isSelect);

        filter_send_xj_bt.setSelected(isSelect);
        filter_p_ps_bt.setSelected(isSelect);
        filter_zz_bt.setSelected(isSelect);
        filter_send_ts_bt.setSelected(isSelect);
        filter_p_cl_bt.setSelected(isSelect);
        filter_dj_bt.setSelected(isSelect);
        filter_send_dg_bt.setSelected(isSelect);
        filter_p_yj_bt.setSelected(isSelect);
        filter_zh_bt.setSelected(isSelect);


    }

    @Override
    public void onClick(View v) {
        // Every case first flips or sets the button's selected state, then reads that new state to
        // decide what to store. This order matters: swapping the two steps would invert the stored
        // value.
        switch (v.getId()) {
            // Clears the source, time and type groups together. gcsbh and the
            // filter_my/filter_shop highlights are not touched by reset.
            case R.id.order_filter_reset:
                setSourceSelect(false);
                setTimeSelect(false);
                setTypeButtonSelect(false);

                // New empty lists, rather than null, keep the later add and remove calls in the
                // source and type cases from failing.
                orderListFilterData.pgly = new ArrayList<>();
                orderListFilterData.fwlx = new ArrayList<>();
                orderListFilterData.appointTimeType = "";
                break;
            // Passing null instead of the data object lets the listener tell closing apart from
            // submitting. Edits made before closing stay in the shared object, because each click
            // has already written to it.
            case R.id.order_filter_close:
                onFilterSubmitListener.onSubmit(null);
                break;
            // Hands back the same shared object that the clicks have been editing, not a snapshot.
            case R.id.order_filter_submit:
                onFilterSubmitListener.onSubmit(orderListFilterData);
                break;
            // The group's new state is the inverse of the "all" button's current state. pgly is
            // emptied whichever way it goes, so after selecting "all" every source button is lit
            // while pgly holds nothing.
            case R.id.filter_source_all_bt:
                setSourceSelect(!filter_source_all_bt.isSelected());

                orderListFilterData.pgly = new ArrayList<>();
                break;
            // Single source buttons follow one pattern: turn off the "all" highlight, toggle this
            // button, then add or remove its label string in pgly. Example: tapping twice adds the
            // label, then removes it again. Tapping right after "all" (button already lit, pgly
            // empty) turns the button off and removes from an empty list, which changes nothing.
            case R.id.filter_source_wx_bt:
                filter_source_all_bt.setSelected(false);
                filter_source_wx_bt.setSelected(!filter_source_wx_bt.isSelected());
                if (filter_source_wx_bt.isSelected()) orderListFilterData.pgly.add("微信");
                else orderListFilterData.pgly.remove("微信");
                break;
            case R.id.filter_source_take_self:
                filter_source_all_bt.setSelected(false);
                filter_source_take_self.setSelected(!filter_source_take_self.isSelected());
                if (filter_source_take_self.isSelected()) orderListFilterData.pgly.add("自接");
                else orderListFilterData.pgly.remove("自接");
                break;
            case R.id.filter_source_400_bt:
                filter_source_all_bt.setSelected(false);
                filter_source_400_bt.setSelected(!filter_source_400_bt.isSelected());
                if (filter_source_400_bt.isSelected()) orderListFilterData.pgly.add("400");
                else orderListFilterData.pgly.remove("400");
                break;
            case R.id.filter_source_tm_bt:
                filter_source_all_bt.setSelected(false);
                filter_source_tm_bt.setSelected(!filter_source_tm_bt.isSelected());
                if (filter_source_tm_bt.isSelected()) orderListFilterData.pgly.add("天猫");
                else orderListFilterData.pgly.remove("天猫");
                break;
            case R.id.filter_source_jd_bt:
                filter_source_all_bt.setSelected(false);
                filter_source_jd_bt.setSelected(!filter_source_jd_bt.isSelected());
                if (filter_source_jd_bt.isSelected()) orderListFilterData.pgly.add("京东");
                else orderListFilterData.pgly.remove("京东");
                break;
            case R.id.filter_source_sn_bt:
                filter_source_all_bt.setSelected(false);
                filter_source_sn_bt.setSelected(!filter_source_sn_bt.isSelected());
                if (filter_source_sn_bt.isSelected()) orderListFilterData.pgly.add("苏宁");
                else orderListFilterData.pgly.remove("苏宁");
                break;
            // Turns all five time buttons on or off together. appointTimeType becomes the empty
            // string either way.
            case R.id.filter_time_all_bt:
                setTimeSelect(!filter_time_all_bt.isSelected());
                orderListFilterData.appointTimeType = "";
                break;
            case R.id.filter_time_one_day_bt:
                // Only one time value is kept. Selecting this button deselects every other time
                // button, so at most one looks active and appointTimeType holds its value.
                // Deselecting it clears the value.
                selectTime(filter_time_one_day_bt);
                if (filter_time_one_day_bt.isSelected()) orderListFilterData.appointTimeType = "1";
                else orderListFilterData.appointTimeType = "";

                break;
            case R.id.filter_time_two_day_bt:
                // Same flow as the one-day case, storing "2" while this button is the selected
                // one.
                selectTime(filter_time_two_day_bt);
                if (filter_time_two_day_bt.isSelected()) orderListFilterData.appointTimeType = "2";
                else orderListFilterData.appointTimeType = "";

                break;
            case R.id.filter_three_day_bt:
                // Same flow again, storing "3" when selected.
                selectTime(filter_three_day_bt);
                if (filter_three_day_bt.isSelected()) orderListFilterData.appointTimeType = "3";
                else orderListFilterData.appointTimeType = "";

                break;
            case R.id.filter_seven_day_bt:
                selectTime(filter_seven_day_bt);
                // The seven-day button stores "4", not "7". Anything that reads appointTimeType
                // must use this code.
                if (filter_seven_day_bt.isSelected()) orderListFilterData.appointTimeType = "4";
                else orderListFilterData.appointTimeType = "";
                break;
            // Mirrors the source "all" case. The thirteen type buttons flip together, and fwlx is
            // replaced by an empty list whether they turn on or off.
            case R.id.filter_all_bt:
                setTypeButtonSelect(!filter_all_bt.isSelected());
                orderListFilterData.fwlx = new ArrayList<>();
                break;
            // Each single type button toggles itself, clears the "all" highlight, and adds or
            // removes its own label string in fwlx according to its new state. Because
            // List.remove(Object) drops only the first match, the list stays in step with the
            // highlights as long as no label is added twice.
            case R.id.filter_firm_bt:
                filter_all_bt.setSelected(false);
                filter_firm_bt.setSelected(!filter_firm_bt.isSelected());
                if (filter_firm_bt.isSelected()) orderListFilterData.fwlx.add("鉴定");
                else orderListFilterData.fwlx.remove("鉴定");
                break;
            case R.id.filter_install_bt:
                filter_all_bt.setSelected(false);
                filter_install_bt.setSelected(!filter_install_bt.isSelected());
                if (filter_install_bt.isSelected()) orderListFilterData.fwlx.add("安装");
                else orderListFilterData.fwlx.remove("安装");
                break;
            case R.id.filter_repair_bt:
                filter_all_bt.setSelected(false);
                filter_repair_bt.setSelected(!filter_repair_bt.isSelected());
                if (filter_repair_bt.isSelected()) orderListFilterData.fwlx.add("维修");
                else orderListFilterData.fwlx.remove("维修");
                break;
            case R.id.filter_send_xj_bt:
                filter_all_bt.setSelected(false);
                filter_send_xj_bt.setSelected(!filter_send_xj_bt.isSelected());
                if (filter_send_xj_bt.isSelected()) orderListFilterData.fwlx.add("现金补偿");
                else orderListFilterData.fwlx.remove("现金补偿");
                break;
            case R.id.filter_p_ps_bt:
                filter_all_bt.setSelected(false);
                filter_p_ps_bt.setSelected(!filter_p_ps_bt.isSelected());
                if (filter_p_ps_bt.isSelected()) orderListFilterData.fwlx.add("配送");
                else orderListFilterData.fwlx.remove("配送");
                break;
            case R.id.filter_zz_bt:
                filter_all_bt.setSelected(false);
                filter_zz_bt.setSelected(!filter_zz_bt.isSelected());
                if (filter_zz_bt.isSelected()) orderListFilterData.fwlx.add("特殊");
                else orderListFilterData.fwlx.remove("特殊");
                break;
            case R.id.filter_send_ts_bt:
                filter_all_bt.setSelected(false);
                filter_send_ts_bt.setSelected(!filter_send_ts_bt.isSelected());
                if (filter_send_ts_bt.isSelected()) orderListFilterData.fwlx.add("增值");
                else orderListFilterData.fwlx.remove("增值");
                break;
            case R.id.filter_p_cl_bt:
                filter_all_bt.setSelected(false);
                filter_p_cl_bt.setSelected(!filter_p_cl_bt.isSelected());
                if (filter_p_cl_bt.isSelected()) orderListFilterData.fwlx.add("测量");
                else orderListFilterData.fwlx.remove("测量");
                break;
            case R.id.filter_dj_bt:
                filter_all_bt.setSelected(false);
                filter_dj_bt.setSelected(!filter_dj_bt.isSelected());
                if (filter_dj_bt.isSelected()) orderListFilterData.fwlx.add("点检");
                else orderListFilterData.fwlx.remove("点检");
                break;
            case R.id.filter_send_dg_bt:
                filter_all_bt.setSelected(false);
                filter_send_dg_bt.setSelected(!filter_send_dg_bt.isSelected());
                if (filter_send_dg_bt.isSelected()) orderListFilterData.fwlx.add("电改");
                else orderListFilterData.fwlx.remove("电改");
                break;
            case R.id.filter_p_yj_bt:
                filter_all_bt.setSelected(false);
                filter_p_yj_bt.setSelected(!filter_p_yj_bt.isSelected());
                if (filter_p_yj_bt.isSelected()) orderListFilterData.fwlx.add("移机");
                else orderListFilterData.fwlx.remove("移机");
                break;
            case R.id.filter_zh_bt:
                filter_all_bt.setSelected(false);
                filter_zh_bt.setSelected(!filter_zh_bt.isSelected());
                if (filter_zh_bt.isSelected()) orderListFilterData.fwlx.add("召回");
                else orderListFilterData.fwlx.remove("召回");
                break;
            // filter_my and filter_shop act as a pair: after either tap exactly one of them is
            // lit, and tapping the lit one again keeps it lit. This case copies the logged-in
            // user's code, read through getData().getUserCode(), into gcsbh.
            case R.id.filter_my:
                filter_shop.setSelected(false);
                filter_my.setSelected(true);
                orderListFilterData.gcsbh = SingleInstanceModel.getInstance().getLoginResponseModel().getData().getUserCode();
                break;
            // Clears gcsbh to the empty string and moves the highlight to filter_shop.
            case R.id.filter_shop:
                filter_shop.setSelected(true);
                filter_my.setSelected(false);
                orderListFilterData.gcsbh = "";
                break;
        }
    }

    /**
     * GONE hides the type layout and also frees its space in the parent layout. It can be called
     * any time after construction, because initFilterView has already set the field.
     */
    public void dismissType() {
        order_filter_type_layout.setVisibility(View.GONE);
    }

    /**
     * Called once per submit or close click. The argument is the shared filter object on submit
     * and null on close.
     */
    public interface OnFilterSubmitListener {
        void onSubmit(OrderListFilterData orderListFilterData);
    }
}
