/*
 * Holds one current order in orderList, which every order returned by the server replaces, and
 * showOrder redraws the fields and action buttons from it. Loading is a chain on
 * orderDetailLiveData: orderDetail posts a TakeOrderResponseModel, whose arrival starts
 * serviceOrderForm, whose result starts serviceResourceList, whose result starts
 * serviceOrderArrivedFeedbackCount. Actions go through orderStatusLiveData, userLiveData and
 * orderProductLiveData and end in a reload, a toast or a picker screen. Picker and camera results
 * return through onActivityResult under codes 1101 to 1104, 12201 and
 * SelectEngineerActivity.requestCode. A loading dialog opens before each request, and onChanged
 * closes it on every value.
 */
package com.zennolor.panasonicworkorder.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.zennolor.commons.service.ApiResponse;
import com.zennolor.commons.utils.CommonUtils;
import com.zennolor.commons.utils.DateUtils;
import com.zennolor.commons.utils.StringUtils;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.MyApplication;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.AddProductsJsonResponse;
import com.zennolor.panasonicworkorder.api.response.ArriverdResponse;
import com.zennolor.panasonicworkorder.api.response.AttentionResponse;
import com.zennolor.panasonicworkorder.api.response.CheckRemoteStatusResponse;
import com.zennolor.panasonicworkorder.api.response.FindHadAuthUserResponse;
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;
import com.zennolor.panasonicworkorder.api.response.ProductCategoryListResponse;
import com.zennolor.panasonicworkorder.api.response.ProductNumListResponse;
import com.zennolor.panasonicworkorder.api.response.ProductSeriesListResponse;
import com.zennolor.panasonicworkorder.api.response.ProductTypeListResponse;
import com.zennolor.panasonicworkorder.api.response.ServiceOrderArrivedFeedbackCountSResponse;
import com.zennolor.panasonicworkorder.api.response.ServiceOrderFormResponse;
import com.zennolor.panasonicworkorder.api.response.ServiceResourceListResponse;
import com.zennolor.panasonicworkorder.api.response.TakeOrderResponseModel;
import com.zennolor.panasonicworkorder.api.response.UpdateAddressResponse;
import com.zennolor.panasonicworkorder.map.MapActivity;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;
import com.zennolor.panasonicworkorder.model.SuccessModel;
import com.zennolor.panasonicworkorder.my.livedata.UserLiveData;
import com.zennolor.panasonicworkorder.my.model.UserViewModel;
import com.zennolor.panasonicworkorder.order.dialog.ApplyDivertDialog;
import com.zennolor.panasonicworkorder.order.dialog.CallPhoneDialog;
import com.zennolor.panasonicworkorder.order.dialog.CancelOrderDialog;
import com.zennolor.panasonicworkorder.order.dialog.ChangeServiceTypeDialog;
import com.zennolor.panasonicworkorder.order.dialog.DeleteDialog;
import com.zennolor.panasonicworkorder.order.dialog.OrderDetailPopView;
import com.zennolor.panasonicworkorder.order.dialog.SendOrderDialog;
import com.zennolor.panasonicworkorder.order.dialog.SendSmsDialog;
import com.zennolor.panasonicworkorder.order.dialog.UpdateAddressDialog;
import com.zennolor.panasonicworkorder.order.item.IItemData;
import com.zennolor.panasonicworkorder.order.item.ItemListActivity;
import com.zennolor.panasonicworkorder.order.livedata.OrderProductLiveData;
import com.zennolor.panasonicworkorder.order.livedata.OrderStatusLiveData;
import com.zennolor.panasonicworkorder.order.model.ImageModel;
import com.zennolor.panasonicworkorder.order.model.OrderDetailViewModel;
import com.zennolor.panasonicworkorder.order.model.ProductModel;
import com.zennolor.panasonicworkorder.order.view.ImageRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.order.view.ProductRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.jalvinor.map.LocationProvider;
import com.jalvinor.map.SuggestionItem;
import com.jalvinor.map.SuggestionService;

import org.feezu.liuli.timeselector.TimeSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Order detail. The order handed to start may carry only its id, so the screen always loads the
 * order by id first, then its product forms, its photos and its arrival count, one after the other.
 * Every action (the list row actions, the "more" menu and its dialogs) reports to the same
 * onChanged, which branches on the type of each result.
 */
public class OrderDetailActivity extends LifecycleActivity implements View.OnClickListener, Observer<Object>,
        OrderMoreListener, CancelOrderDialog.ICancelOrder, SendOrderDialog.ISendOrderDialog {

    private TextView order_detail_status;
    private TextView order_detail_pgdh;
    private TextView order_detail_name;
    private TextView order_detail_phone;
    private TextView order_detail_address;
    private TextView order_detail_service_type;
    private TextView order_detail_appointment;
    private TextView order_detail_source;
    private TextView order_detail_engineer;
    /**
     * Action buttons that share a status appear together. For example, status 3 shows
     * change-appointment, arrive and finish at once.
     */
    private TextView order_detail_take;
    private TextView order_detail_send;
    private TextView order_detail_appoint;
    private TextView order_detail_change_appoint;
    private TextView order_detail_arrive;
    private TextView order_detail_finish;
    private TextView order_detail_arrive_list;
    /**
     * Read only when the fourth product picker returns, and sent as typed, even when empty, in the
     * new product form.
     */
    private EditText order_detail_machine_code;
    private RecyclerView order_detail_products;
    private RecyclerView order_detail_images;
    private ProductRecyclerViewAdapter productRecyclerViewAdapter;
    private ImageRecyclerViewAdapter imageRecyclerViewAdapter;
    /**
     * Kept so that every menu callback can close the popup. It is replaced each time the menu
     * opens.
     */
    private PopupWindow popupWindow;
    /**
     * Carries the results of order actions such as take, send, appoint, arrive, finish, void,
     * transfer, address and service-type changes.
     */
    private OrderStatusLiveData orderStatusLiveData;
    private OrderStatusLiveData orderDetailLiveData;
    /**
     * Carries the follow and unfollow results, which lead to a reload.
     */
    private UserLiveData userLiveData;
    /**
     * Carries the product picker lists, one level at a time, from category down to model.
     */
    private OrderProductLiveData orderProductLiveData;
    /**
     * The current order. It starts as the intent extra and is replaced by each
     * TakeOrderResponseModel that carries data, and every action reads the order from here.
     */
    private OrderListResponseModel.DataBeanX.DataBean orderList;
    // 补充产品信息时依次选择的品类、类型、系列
    private ProductCategoryListResponse.DataBean selectCategory;
    private ProductTypeListResponse.DataBean selectType;
    /**
     * Each is set in onActivityResult as its picker returns. All three are read when code 1104
     * builds the product form, after the pickers have run in the order 1101, 1102, 1103.
     */
    private ProductSeriesListResponse.DataBean selectSeries;

    /**
     * Only the order's id is needed: the screen loads the rest from /serviceOrder/detail.
     */
    public static void start(Context context, OrderListResponseModel.DataBeanX.DataBean dataBean) {
        // The bean travels as a Parcelable extra under "dataBean", and onCreate reads it back
        // under the same key.
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ToolbarUtils.getCenterToolbarTitle(this).setText("工单详情");
        orderList = getIntent().getParcelableExtra("dataBean");
        order_detail_status = findViewById(R.id.order_detail_status);
        order_detail_pgdh = findViewById(R.id.order_detail_pgdh);
        order_detail_name = findViewById(R.id.order_detail_name);
        order_detail_phone = findViewById(R.id.order_detail_phone);
        order_detail_address = findViewById(R.id.order_detail_address);
        order_detail_service_type = findViewById(R.id.order_detail_service_type);
        order_detail_appointment = findViewById(R.id.order_detail_appointment);
        order_detail_source = findViewById(R.id.order_detail_source);
        order_detail_engineer = findViewById(R.id.order_detail_engineer);
        order_detail_take = findViewById(R.id.order_detail_take);
        order_detail_send = findViewById(R.id.order_detail_send);
        order_detail_appoint = findViewById(R.id.order_detail_appoint);
        order_detail_change_appoint = findViewById(R.id.order_detail_change_appoint);
        order_detail_arrive = findViewById(R.id.order_detail_arrive);
        order_detail_finish = findViewById(R.id.order_detail_finish);
        order_detail_arrive_list = findViewById(R.id.order_detail_arrive_list);
        order_detail_machine_code = findViewById(R.id.order_detail_machine_code);
        order_detail_products = findViewById(R.id.order_detail_products);
        order_detail_images = findViewById(R.id.order_detail_images);
        order_detail_take.setOnClickListener(this);
        order_detail_send.setOnClickListener(this);
        order_detail_appoint.setOnClickListener(this);
        order_detail_change_appoint.setOnClickListener(this);
        order_detail_arrive.setOnClickListener(this);
        order_detail_finish.setOnClickListener(this);
        order_detail_arrive_list.setOnClickListener(this);
        // These views are only matched by id in onClick, so they are not kept in fields.
        findViewById(R.id.order_detail_more).setOnClickListener(this);
        findViewById(R.id.order_detail_call).setOnClickListener(this);
        findViewById(R.id.order_detail_sms).setOnClickListener(this);
        findViewById(R.id.order_detail_navigate).setOnClickListener(this);
        findViewById(R.id.order_detail_update_address).setOnClickListener(this);
        findViewById(R.id.order_detail_process).setOnClickListener(this);
        findViewById(R.id.order_detail_add_product).setOnClickListener(this);
        order_detail_products.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start empty and are filled through refresh as the loading chain moves on.
        // No listener is given to either adapter.
        productRecyclerViewAdapter = new ProductRecyclerViewAdapter(new ArrayList<RecycleItemModel>(), null);
        order_detail_products.setAdapter(productRecyclerViewAdapter);
        // Photos are laid out in a five-column grid.
        order_detail_images.setLayoutManager(new GridLayoutManager(this, 5));
        imageRecyclerViewAdapter = new ImageRecyclerViewAdapter(new ArrayList<RecycleItemModel>(), null, false);
        order_detail_images.setAdapter(imageRecyclerViewAdapter);

        // Taken from a newly constructed view model, so it lives only as long as this activity
        // instance.
        orderStatusLiveData = new OrderDetailViewModel().getOrderStatusLiveData();
        orderStatusLiveData.observe(this, this);
        // The loading steps use a LiveData of their own, so an action result posted at the same
        // moment does not replace one of them.
        orderDetailLiveData = new OrderStatusLiveData();
        orderDetailLiveData.observe(this, this);
        userLiveData = new UserViewModel().getUserLiveData();
        userLiveData.observe(this, this);
        orderProductLiveData = new OrderProductLiveData();
        orderProductLiveData.observe(this, this);
        // The first load. Every other part of the screen waits for its result to arrive in
        // onChanged.
        refresh();
    }

    /**
     * 重新加载工单详情，之后依次加载产品信息、图片和到达次数
     */
    public void refresh() {
        // Only the first step of the chain opens a dialog. The later steps open none, while
        // onChanged still calls dismissDialog for each one.
        createMaterialDialog("正在加载");
        // orderDetail answers with a TakeOrderResponseModel, the same type as the action answers,
        // so onChanged handles both in one branch.
        orderDetailLiveData.orderDetail(orderList);
    }

    private void showOrder() {
        // getStatusStr turns the status code into its label. An unknown code shows empty text.
        order_detail_status.setText(getStatusStr(orderList.getStatus()));
        order_detail_pgdh.setText("工单号：" + orderList.getPgdh());
        order_detail_name.setText("客户：" + orderList.getKhxm());
        // Only numbers accepted by StringUtils.isPhone are masked. Any other value, including
        // null, is shown as it is.
        if (orderList.getSjhm() != null && StringUtils.isPhone(orderList.getSjhm())) {
            order_detail_phone.setText("电话：" + CommonUtils.replacePhoneByMaskString(orderList.getSjhm()));
        } else {
            order_detail_phone.setText("电话：" + orderList.getSjhm());
        }
        order_detail_address.setText("地址：" + orderList.getXxdz());
        order_detail_service_type.setText("服务类型：" + orderList.getFwlx());
        // An empty or null appointment time shows the "not appointed" text.
        order_detail_appointment.setText("预约时间：" + (TextUtils.isEmpty(orderList.getAppointmentTime()) ? "未预约" : orderList.getAppointmentTime()));
        order_detail_source.setText("来源：" + orderList.getPglyStr());
        order_detail_engineer.setText("工程师：" + (TextUtils.isEmpty(orderList.getGcsxm()) ? "" : orderList.getGcsxm()));
        // 按状态和权限显示操作按钮，与列表行按钮的规则相同
        int status = orderList.getStatus();
        // Permission flags come from the stored login. Take needs isCanjd, send needs isCanpd, and
        // appoint, change-appointment, arrive and finish need hasGong. For example, status 2 with
        // hasGong shows only appoint, and status 4 or above shows none of these buttons.
        boolean hasGong = SingleInstanceModel.getInstance().getLoginResponseModel().hasGong();
        order_detail_take.setVisibility(status == 0 && SingleInstanceModel.getInstance().getLoginResponseModel().isCanjd() ? View.VISIBLE : View.GONE);
        order_detail_send.setVisibility(status == 1 && SingleInstanceModel.getInstance().getLoginResponseModel().isCanpd() ? View.VISIBLE : View.GONE);
        order_detail_appoint.setVisibility(status == 2 && hasGong ? View.VISIBLE : View.GONE);
        order_detail_change_appoint.setVisibility(status == 3 && hasGong ? View.VISIBLE : View.GONE);
        order_detail_arrive.setVisibility(status == 3 && hasGong ? View.VISIBLE : View.GONE);
        order_detail_finish.setVisibility(status == 3 && hasGong ? View.VISIBLE : View.GONE);
    }

    /**
     * Codes 6 and anything above 8 fall to the empty label.
     */
    private String getStatusStr(int status) {
        switch (status) {
            case 0:
                return "待接单";
            case 1:
                return "待派单";
            case 2:
                return "待预约";
            case 3:
                return "处理中";
            case 4:
                return "已完成";
            case 5:
                return "申请转移审批中";
            case 7:
                return "申请作废审批中";
            case 8:
                return "已作废";
            default:
                return "";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_detail_more:
                // The menu gets this activity as its OrderMoreListener, so its choices arrive in
                // the On... callbacks below, each of which closes the popup first.
                OrderDetailPopView popView = new OrderDetailPopView(this, (ViewGroup) getWindow().getDecorView(), orderList, this);
                popupWindow = new PopupWindow(popView.getView(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.showAsDropDown(v);
                break;
            case R.id.order_detail_take:
                //接单
                createMaterialDialog("正在处理");
                orderStatusLiveData.takeOrder(orderList);
                break;
            case R.id.order_detail_send:
                //派单
                createMaterialDialog("正在处理");
                // Sending first runs the remote status check with false. onChanged opens the send
                // dialog or the engineer picker only when that check returns no data.
                orderStatusLiveData.checkRemoteStatus(orderList, false);
                break;
            case R.id.order_detail_appoint:
                //预约
                selectTime();
                break;
            case R.id.order_detail_change_appoint:
                //改约
                new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        createMaterialDialog("正在处理");
                        // Appends ":00" so the selector's minute-precision time gains a seconds
                        // field before it is sent.
                        orderStatusLiveData.modifyAppointment(orderList, time + ":00");
                    }
                }, DateUtils.getCurDateStr(), DateUtils.nextMonthByDate(DateUtils.getCurDateStr("yyyyMMdd"), 12)).show();
                break;
            case R.id.order_detail_arrive:
                //到达
                requestLocationPermissionAndInvokeAction(new LocationProvider.LocationListener() {
                    @Override
                    public void onReceiveLocation(LocationProvider.MapListener location) {
                        createMaterialDialog("正在处理");
                        orderStatusLiveData.serviceOrderArrivedFeedbackAdd(orderList, location.getLocation().getAddress(), location.getLocation().getLatitude(), location.getLocation().getLongitude());
                    }
                });
                break;
            case R.id.order_detail_finish:
                //完成：先选择完工图片，结果在 onActivityResult 12201
                ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
                builder.useCamera(true);
                builder.setViewImage(true);
                builder.setMaxSelectCount(3);
                builder.canPreview(true);
                builder.start(this, 12201);
                break;
            case R.id.order_detail_call:
                new CallPhoneDialog(this, orderList.getKhxm(), orderList.getSjhm(), orderList.getGcsxm()).show();
                break;
            case R.id.order_detail_sms:
                new SendSmsDialog(this, orderList.getSjhm(), "").show();
                break;
            case R.id.order_detail_navigate:
                // The order has no coordinates, so the address is looked up first, in its city.
                SuggestionService suggestionService = MyApplication.getInstanceApplication().getMap(this).getSuggestionService();
                suggestionService.setOnGetSuggestionResultListener(new SuggestionService.SuggestionListener() {
                    @Override
                    public void onGetSuggestionResult(ArrayList<SuggestionItem> items) {
                        // When no suggestion matches, a toast is shown and the map does not open.
                        // Otherwise the first suggestion's point is used as the destination.
                        if (items == null || items.size() == 0) {
                            ToastUtil.show("未查询到服务地址");
                            return;
                        }
                        MapActivity.start(OrderDetailActivity.this, items.get(0).getPoint(), orderList.getXxdz());
                    }
                });
                // The listener is registered before the search starts, so the result is caught
                // whenever it arrives.
                suggestionService.search(orderList.getXxdz(), orderList.getSdqmc());
                break;
            case R.id.order_detail_update_address:
                new UpdateAddressDialog(this).show();
                break;
            case R.id.order_detail_process:
                OrderProcessActivity.start(this, orderList);
                break;
            case R.id.order_detail_arrive_list:
                // The arrival list gets only the order number and appointment time, not the whole
                // order.
                ArriveListActivity.start(this, orderList.getPgdh(), orderList.getAppointmentTime());
                break;
            case R.id.order_detail_add_product:
                //补充产品信息：品类 → 类型 → 系列 → 型号
                createMaterialDialog("正在加载");
                // Starts the picker chain. Each list result opens ItemListActivity with the next
                // request code, and each pick requests the level below it.
                orderProductLiveData.productCategory();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The engineer picker returns the chosen engineer as the Serializable extra "engineer".
        // With no data, nothing is sent.
        if (requestCode == SelectEngineerActivity.requestCode) {
            if (data != null) {
                createMaterialDialog("正在处理");
                FindHadAuthUserResponse.DataBean dataBean = (FindHadAuthUserResponse.DataBean) data.getSerializableExtra("engineer");
                orderStatusLiveData.sendOrder(orderList, dataBean);
            }
        } else if (requestCode == 12201) {
            // With no data or an empty selection, the user is told to choose images and the order
            // is not finished.
            ArrayList<String> selectImageList = data != null ? data.getStringArrayListExtra("select_result") : null;
            if (selectImageList != null && selectImageList.size() > 0) {
                final ArrayList<File> files = new ArrayList<>();
                for (String path : selectImageList) {
                    files.add(new File(path));
                }
                // Paths become Files now, and the upload waits for location so the finish request
                // carries where it happened.
                requestLocationPermissionAndInvokeAction(new LocationProvider.LocationListener() {
                    @Override
                    public void onReceiveLocation(LocationProvider.MapListener location) {
                        createMaterialDialog("正在处理...");
                        orderStatusLiveData.finishOrder(orderList, files, location.getLocation());
                    }
                });
            } else {
                ToastUtil.show("请选择图片");
            }
        } else if (data != null) {
            switch (requestCode) {
                case 1101:
                    selectCategory = (ProductCategoryListResponse.DataBean) data.getSerializableExtra("data");
                    createMaterialDialog("正在加载");
                    // Each pick requests the next level by the chosen code: category code here,
                    // then type code, then series code.
                    orderProductLiveData.productType(selectCategory.getCppldm());
                    break;
                case 1102:
                    selectType = (ProductTypeListResponse.DataBean) data.getSerializableExtra("data");
                    createMaterialDialog("正在加载");
                    orderProductLiveData.productSeries(selectType.getCplxdm());
                    break;
                case 1103:
                    selectSeries = (ProductSeriesListResponse.DataBean) data.getSerializableExtra("data");
                    createMaterialDialog("正在加载");
                    orderProductLiveData.product(selectSeries.getCpxldm());
                    break;
                case 1104:
                    ProductNumListResponse.DataBean selectNum = (ProductNumListResponse.DataBean) data.getSerializableExtra("data");
                    // Builds one form from the three saved picks, the chosen model and the machine
                    // code typed on screen. The numeric ids are sent as strings.
                    ServiceOrderFormResponse.DataBean.FormBean form = new ServiceOrderFormResponse.DataBean.FormBean();
                    form.setPgdh(orderList.getPgdh());
                    form.setProductCategory(selectCategory.getCppl());
                    form.setProductCategoryCode(selectCategory.getCppldm());
                    form.setProductCategoryId(String.valueOf(selectCategory.getCategoryId()));
                    form.setProductType(selectType.getCplx());
                    form.setProductTypeCode(selectType.getCplxdm());
                    form.setProductTypeId(String.valueOf(selectType.getTypeId()));
                    form.setProductSeries(selectSeries.getCpxl());
                    form.setProductSeriesCode(selectSeries.getCpxldm());
                    form.setProductSeriesId(String.valueOf(selectSeries.getSeriesId()));
                    form.setCpxh(selectNum.getCpxh());
                    form.setMachineCode(order_detail_machine_code.getText().toString());
                    List<ServiceOrderFormResponse.DataBean.FormBean> forms = new ArrayList<>();
                    forms.add(form);
                    createMaterialDialog("正在处理");
                    // The single form is sent as a JSON array with no photos. An
                    // AddProductsJsonResponse reaching onChanged reloads the order.
                    orderStatusLiveData.addProductsJson(orderList, new Gson().toJson(forms), new ArrayList<File>());
                    break;
            }
        }
    }

    @Override
    public void onChanged(Object o) {
        // Every value closes the dialog, including the chain steps that opened none.
        dismissDialog();
        // An answer with data replaces the order and continues the chain. An answer without data
        // fetches the order again by id.
        if (o instanceof TakeOrderResponseModel) {
            // The detail and every order action answer with the order as it is now.
            if (((TakeOrderResponseModel) o).getData() != null) {
                orderList = ((TakeOrderResponseModel) o).getData();
                showOrder();
                // Next step of the loading chain: the order's product forms.
                orderDetailLiveData.serviceOrderForm(orderList);
            } else {
                refresh();
            }
        } else if (o instanceof ServiceOrderFormResponse) {
            List<RecycleItemModel> products = new ArrayList<>();
            // Only display names are copied into each ProductModel. Codes and ids stay unset.
            for (ServiceOrderFormResponse.DataBean.FormBean form : ((ServiceOrderFormResponse) o).getData().getForm()) {
                ProductCategoryListResponse.DataBean category = new ProductCategoryListResponse.DataBean();
                category.setCppl(form.getProductCategory());
                ProductTypeListResponse.DataBean type = new ProductTypeListResponse.DataBean();
                type.setCplx(form.getProductType());
                ProductSeriesListResponse.DataBean series = new ProductSeriesListResponse.DataBean();
                series.setCpxl(form.getProductSeries());
                ProductNumListResponse.DataBean num = new ProductNumListResponse.DataBean();
                num.setCpxh(form.getCpxh());
                products.add(new ProductModel(category, type, series, form.getMachineCode(), num));
            }
            productRecyclerViewAdapter.refresh(products);
            // Next step of the loading chain: the order's photos.
            orderDetailLiveData.serviceResourceList(orderList);
        } else if (o instanceof ServiceResourceListResponse) {
            List<RecycleItemModel> images = new ArrayList<>();
            for (ServiceResourceListResponse.DataBeanX.DataBean resource : ((ServiceResourceListResponse) o).getData().getData()) {
                // The index comes from the list size before each add, so the first photo gets 0,
                // the second 1, and so on.
                images.add(new ImageModel(resource.getTplj(), images.size()));
            }
            imageRecyclerViewAdapter.refresh(images);
            // Last step of the loading chain. Its result only updates the arrival label and starts
            // nothing further.
            orderDetailLiveData.serviceOrderArrivedFeedbackCount(orderList);
        } else if (o instanceof ServiceOrderArrivedFeedbackCountSResponse) {
            // For example, data 2 shows the arrival-records label with "(2)".
            order_detail_arrive_list.setText("到达记录(" + ((ServiceOrderArrivedFeedbackCountSResponse) o).getData() + ")");
        } else if (o instanceof ArriverdResponse || o instanceof UpdateAddressResponse || o instanceof AddProductsJsonResponse
                || o instanceof AttentionResponse || o instanceof ApiResponse) {
            // arrival, address, products and follow/unfollow: reload the order
            refresh();
        } else if (o instanceof SuccessModel) {
            // Shows a sync-complete toast, then reloads the order.
            ToastUtil.show("数据同步完成");
            refresh();
        } else if (o instanceof CheckRemoteStatusResponse) {
            // A check with no data leads to sending. With an engineer already named,
            // SendOrderDialog asks first, and without one the engineer picker opens directly. A
            // check that returns data is reported as a finished sync and the order reloads, which
            // is also the path used by the "more" menu's sync.
            if (((CheckRemoteStatusResponse) o).getData() == null) {
                if (!TextUtils.isEmpty(orderList.getGcsxm())) {
                    SendOrderDialog sendOrderDialog = new SendOrderDialog(this);
                    sendOrderDialog.setISendOrderDialog(this);
                    sendOrderDialog.show();
                } else {
                    SelectEngineerActivity.start(this, orderList, false);
                }
            } else {
                ToastUtil.show("数据同步完成");
                refresh();
            }
        } else if (o instanceof ProductCategoryListResponse) {
            // Each level opens ItemListActivity with its own request code, 1101 to 1104, which
            // onActivityResult uses to tell the levels apart.
            ItemListActivity.start(this, new ArrayList<IItemData>(((ProductCategoryListResponse) o).getData()), "选择产品品类", 1101);
        } else if (o instanceof ProductTypeListResponse) {
            ItemListActivity.start(this, new ArrayList<IItemData>(((ProductTypeListResponse) o).getData()), "选择产品类型", 1102);
        } else if (o instanceof ProductSeriesListResponse) {
            ItemListActivity.start(this, new ArrayList<IItemData>(((ProductSeriesListResponse) o).getData()), "选择产品系列", 1103);
        } else if (o instanceof ProductNumListResponse) {
            ItemListActivity.start(this, new ArrayList<IItemData>(((ProductNumListResponse) o).getData()), "选择产品型号", 1104);
        } else if (o instanceof List) {
            // the product lookups post an empty list when nothing was found
            ToastUtil.show("未查询到数据");
        } else if (o instanceof ErrorModel) {
            // The ErrorModel supplies its own toast text.
            ToastUtil.show(((ErrorModel) o).getToast());
        }
    }

    /**
     * Does nothing when the menu has never been opened. The dismissed popup stays in the field
     * until the menu opens again.
     */
    public void dismissPopwindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 关注/取消关注；isAttention 为 0 表示已关注
     */
    public void changeFocus() {
        createMaterialDialog("正在处理");
        if (orderList.getIsAttention() == 0) {
            // Unfollowing uses the attention id, while following uses the order number and id.
            // Either answer reaches onChanged, which reloads the order.
            userLiveData.userAttentionDel(orderList.getAttentionId());
        } else {
            userLiveData.userAttentionAdd(orderList.getPgdh(), orderList.getId());
        }
    }

    /**
     * 申请作废，由 DeleteDialog 调用
     */
    public void cancellationOrder(String reason) {
        createMaterialDialog("正在处理");
        orderStatusLiveData.cancellationOrder(orderList, reason);
    }

    /**
     * 更改服务类型，由 ChangeServiceTypeDialog 调用
     */
    public void modifyServiceType(String serviceType) {
        createMaterialDialog("正在处理");
        orderStatusLiveData.modifyServiceType(orderList, serviceType);
    }

    /**
     * 申请移交，由 ApplyDivertDialog 调用
     */
    public void transferOrder(String reason) {
        createMaterialDialog("正在处理");
        orderStatusLiveData.transferOrder(orderList, reason);
    }

    /**
     * 修改服务地址，由 UpdateAddressDialog 调用
     */
    public void updateAddress(String address) {
        createMaterialDialog("正在处理");
        orderStatusLiveData.updateAddress(orderList, address);
    }

    @Override
    public void cancel() {
        //退回
        createMaterialDialog("正在处理");
        // Returning the order sends a fixed reason text meaning "returned".
        orderStatusLiveData.cancelOrder(orderList, "退回");
    }

    @Override
    public void selectTime() {
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                createMaterialDialog("正在处理");
                // The false flag is passed unchanged to the appointment request.
                orderStatusLiveData.appointment(orderList, time + ":00", false);
            }
        }, DateUtils.getCurDateStr(), DateUtils.nextMonthByDate(DateUtils.getCurDateStr("yyyyMMdd"), 12));
        timeSelector.show();
    }

    @Override
    public void sendOrder(boolean toEngineer) {
        // Opens the engineer picker. The picker's answer arrives in onActivityResult, which sends
        // the order to that engineer.
        SelectEngineerActivity.start(this, orderList, false);
    }

    @Override
    public void onApplyTransferOrder() {
        // Each menu callback closes the popup before opening a dialog or screen.
        dismissPopwindow();
        new ApplyDivertDialog(this).show();
    }

    @Override
    public void onSynchronization() {
        dismissPopwindow();
        createMaterialDialog("正在处理");
        // Sync reuses the remote status check with true, and its answer goes through the same
        // CheckRemoteStatusResponse branch as sending.
        orderStatusLiveData.checkRemoteStatus(orderList, true);
    }

    @Override
    public void onApplyCancelOrder() {
        dismissPopwindow();
        // The delete dialog receives the order's source label.
        new DeleteDialog(this, orderList.getPglyStr()).show();
    }

    @Override
    public void onBackOrder() {
        dismissPopwindow();
        CancelOrderDialog dialog = new CancelOrderDialog(this);
        // This activity receives cancel() from the dialog and returns the order.
        dialog.setiCancelOrder(this);
        dialog.show();
    }

    @Override
    public void onGoodEvaluateResult() {
        dismissPopwindow();
        FavourableCommentActivity.start(this, orderList);
    }

    @Override
    public void onChangeServiceType() {
        dismissPopwindow();
        new ChangeServiceTypeDialog(this, orderList).show();
    }

    @Override
    public void onFocusOrder() {
        dismissPopwindow();
        changeFocus();
    }

    @Override
    public void onRefreshOrder() {
        dismissPopwindow();
        // A manual reload restarts the whole loading chain from the order detail.
        refresh();
    }
}
