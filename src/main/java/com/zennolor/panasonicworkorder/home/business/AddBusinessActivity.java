/*
 * Lets a user create a business-trip record or view and delete an existing one, depending on
 * whether an id was passed in. User input goes through validation in onClick and then to
 * BusinessLiveData.add. Every server reply comes back through the single onChanged observer, which
 * branches on the object's type: it fills a read-only detail view, shows the latest location
 * sign-in, shows an error, or closes after a deletion. The inherited imageModels list holds up to
 * three picked photos, plus a leading placeholder entry that serves as the add button while room
 * remains.
 */
package com.zennolor.panasonicworkorder.home.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soundcloud.android.crop.Crop;
import com.zennolor.commons.service.ApiResponse;
import com.zennolor.commons.utils.DateUtils;
import com.zennolor.commons.utils.PictureFileHelp;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.commons.view.dialog.IMaterialDialog;
import com.zennolor.commons.view.dialog.IMaterialDialogBuilder;
import com.zennolor.commons.view.dialog.MaterialDialogBuilder;
import com.zennolor.commons.view.dialog.TakePhotoDialog;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.BusinessDetailResponse;
import com.zennolor.panasonicworkorder.api.response.BusinessSignResponse;
import com.zennolor.panasonicworkorder.home.business.location.LocationListActivity;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.order.model.ImageModel;
import com.zennolor.panasonicworkorder.order.view.ImageRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddBusinessActivity extends LifecycleActivity implements View.OnClickListener, RecycleViewFragment.OnListFragmentInteractionListener, Observer {


    private EditText add_business_address;
    private TextView add_business_day_count;
    private EditText add_business_reason;
    private TextView add_business_start_time, add_business_end_time, add_business_submit, add_business_address_add;

    private LinearLayout add_business_submit_layout, add_image_title, add_business_address_add_layout;

    private RecyclerView feed_back_image_list;

    /**
     * Shared channel for add, detail, sign-list and delete requests; every result arrives in
     * onChanged.
     */
    private BusinessLiveData liveData;

    private ImageRecyclerViewAdapter imageRecyclerViewAdapter;

    /**
     * id is empty in add mode and holds the record id after a detail load; startTime keeps the
     * start picker's raw string, which becomes the end picker's lower bound.
     */
    private String id, startTime;

    private BusinessDetailResponse.DataBean dataBean;

    /**
     * Set just before submitting so the next detail result also shows the "added" toast.
     */
    private boolean isAdd = false;
    private TextView business_del;


    /**
     * An empty id opens the screen in add mode, and a non-empty id opens the existing record in
     * view mode.
     */
    public static void start(AppCompatActivity activity, String id) {
        Intent intent = new Intent(activity, AddBusinessActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == Crop.REQUEST_CROP || requestCode == TakePhotoDialog.REQUEST_CODE_CHOOSE || requestCode == PictureFileHelp.REQUEST_TAKE_PHOTO) {
                // A size of 4 means the placeholder plus three photos, so the placeholder at index
                // 0 is dropped and each remaining photo's position is shifted down by one; for
                // example, positions 1,2,3 become 0,1,2, and the add button disappears.
                if (imageModels.size() >= 4) {
                    imageModels.remove(0);
                    for (RecycleItemModel imageModel : imageModels) {
                        ((ImageModel) imageModel).setPosition(((ImageModel) imageModel).getPosition() - 1);
                    }
                }
                imageRecyclerViewAdapter.refresh(imageModels);
            }
        }
    }

    @Override
    public void onChanged(Object o) {
        // Any reply ends the progress dialog started by submit, delete or the detail request.
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
        if (o != null) {
            // A detail bean arrives after a detail request; it fills every field and makes it
            // read-only, and it also follows a successful add, because the add result is handled
            // in this same branch.
            if (o instanceof BusinessDetailResponse.DataBean) {
                if (isAdd) {
                    ToastUtil.show("添加成功");
                }
                business_del.setVisibility(View.VISIBLE);
                dataBean = (BusinessDetailResponse.DataBean) o;
                add_business_address.setText(dataBean.getAddress());
                add_business_address.setEnabled(false);
                add_business_day_count.setText(dataBean.getDays() + "");
                add_business_day_count.setEnabled(false);
                add_business_reason.setText(dataBean.getCause());
                add_business_reason.setEnabled(false);
                add_business_reason.setBackground(null);
                add_business_start_time.setText(dataBean.getBeginTime());
                add_business_start_time.setEnabled(false);
                add_business_end_time.setText(dataBean.getEndTime());
                add_business_end_time.setEnabled(false);
                // The server id is stored so that a later onResume reloads this record, and so
                // that delete and the sign-in screen use it.
                id = dataBean.getId();
                if (imageModels != null && imageModels.size() > 0) {
                    // An entry with neither a bitmap nor a path is the add placeholder, which has
                    // no use in a read-only view.
                    if (((ImageModel) imageModels.get(0)).bitmap == null && TextUtils.isEmpty(((ImageModel) imageModels.get(0)).path)) {
                        imageModels.remove(0);
                    }
                    // Server images are loaded only when no local entries remain, so photos picked
                    // just before a successful add are not duplicated by the returned resources.
                    if (imageModels.size() == 0) {
                        imageModels.clear();
                        if (dataBean.getResources() != null) {
                            for (BusinessDetailResponse.DataBean.ResourcesBean resourcesBean : dataBean.getResources()) {
                                imageModels.add(new ImageModel(resourcesBean.getTplj(), null, 0));
                            }
                        }
                        // With no images at all, the whole image section is hidden rather than
                        // shown as an empty grid.
                        if (imageModels.size() == 0) {
                            add_image_title.setVisibility(View.GONE);
                            feed_back_image_list.setVisibility(View.GONE);
                        }
                    }
                }
                imageRecyclerViewAdapter.setNeedDel(false);
                imageRecyclerViewAdapter.refresh(imageModels);
                add_business_submit_layout.setVisibility(View.GONE);
                // The location sign-in list is requested only after a detail result, because it
                // needs the record id.
                liveData.signList(id);
            } else if (o instanceof List) {
                // A List result is taken to be the sign-in records; only the first entry's user
                // name and time without year are shown.
                List<BusinessSignResponse.DataBeanX.DataBean> dataBeans = (List<BusinessSignResponse.DataBeanX.DataBean>) o;
                if (dataBeans.size() > 0) {
                    add_business_address_add.setText(dataBeans.get(0).getUserName() + "  " + DateUtils.getFormatDateNoYear(dataBeans.get(0).getLastUpdateTime()));
                }
            } else if (o instanceof ErrorModel) {
                ToastUtil.show(((ErrorModel) o).getToast());
            } else if(o instanceof ApiResponse) {
                ToastUtil.show("删除成功");
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The end date needs a start date, because the start date sets the earliest selectable
            // day.
            case R.id.add_business_end_time:
                //必须先选择开始时间
                if (TextUtils.isEmpty(add_business_start_time.getText().toString())) {
                    ToastUtil.show("请选择开始时间");
                } else {
                    org.feezu.liuli.timeselector.TimeSelector timeSelector = new org.feezu.liuli.timeselector.TimeSelector(this, new org.feezu.liuli.timeselector.TimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            add_business_end_time.setText(DateUtils.getFormatDate(time));
                            // Day count is DateUtils.caculateTotalTime between the two dates plus
                            // one, so a returned difference of 2 is shown as 3 days.
                            add_business_day_count.setText((DateUtils.caculateTotalTime(add_business_start_time.getText().toString(), DateUtils.getFormatDate(time)) + 1) + "");
                        }
                    }, startTime, DateUtils.nextMonthByDate(DateUtils.getCurDateStr("yyyyMMdd"), 12*1));
                    timeSelector.setMode(org.feezu.liuli.timeselector.TimeSelector.MODE.YMD);
                    timeSelector.show();
                }
                break;
            case R.id.add_business_start_time:
                org.feezu.liuli.timeselector.TimeSelector timeSelector = new org.feezu.liuli.timeselector.TimeSelector(this, new org.feezu.liuli.timeselector.TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        startTime = time;
                        add_business_start_time.setText(DateUtils.getFormatDate(time));
                    }
                }, DateUtils.getCurDateStr(), DateUtils.nextMonthByDate(DateUtils.getCurDateStr("yyyyMMdd"), 12*1));
                timeSelector.setMode(org.feezu.liuli.timeselector.TimeSelector.MODE.YMD);
                timeSelector.show();
                break;
            case R.id.add_business_address_add_layout:
                LocationListActivity.start(this, id);
                break;
            case R.id.add_business_submit:
                // Fields are checked in a fixed order, and only the first empty one is reported.
                if (TextUtils.isEmpty(add_business_address.getText())) {
                    ToastUtil.show("请输入地址");
                } else if (TextUtils.isEmpty(add_business_start_time.getText())) {
                    ToastUtil.show("请选择开始时间");
                } else if (TextUtils.isEmpty(add_business_end_time.getText())) {
                    ToastUtil.show("请选择结束时间");
                } else if (TextUtils.isEmpty(add_business_day_count.getText())) {
                    ToastUtil.show("请输入天数");
                } else if (TextUtils.isEmpty(add_business_reason.getText().toString())) {
                    ToastUtil.show("请输入出差事由");
                } else {
                    createMaterialDialog("");
                    List<File> files = new ArrayList<>();
                    // Only entries with a bitmap are uploaded, which leaves out the placeholder
                    // and server-loaded images that have only a path.
                    for (RecycleItemModel recycleItemModel : imageModels) {
                        if (((ImageModel) recycleItemModel).bitmap != null) {
                            files.add(new File(((ImageModel) recycleItemModel).path));
                        }
                    }
                    isAdd = true;
                    liveData.add(add_business_start_time.getText().toString(),
                            add_business_end_time.getText().toString(),
                            add_business_reason.getText().toString(),
                            add_business_address.getText().toString(),
                            add_business_day_count.getText().toString(),
                            files);
                }
                break;
            case R.id.business_del:
                // Deletion runs only after the user confirms, and the reply is handled by the
                // ApiResponse branch of onChanged.
                new MaterialDialogBuilder().content("确认删除?").activity(this).positiveText("是").negativeText("否").onPositive(new IMaterialDialogBuilder.SingleButtonCallback() {
                    @Override
                    public void onClick(IMaterialDialog dialog) {
                        createMaterialDialog("");
                        liveData.delete(id);
                    }
                }).build().show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_business);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView title = ToolbarUtils.getCenterToolbarTitle(this);
        add_business_address_add_layout = findViewById(R.id.add_business_address_add_layout);

        title.setText("添加出差");

        feed_back_image_list = findViewById(R.id.add_image_list);
        // The placeholder entry is added first so the image grid starts with an add button.
        imageModels.add(new ImageModel("", null, 0));
        feed_back_image_list.setLayoutManager(new GridLayoutManager(this, 5));
        imageRecyclerViewAdapter = new ImageRecyclerViewAdapter(imageModels, this);
        /**
         * 图片点击事件
         */
        imageRecyclerViewAdapter.setAddOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument is the number of photos still allowed: with only the placeholder
                // (size 1) it is 3, and with the placeholder plus two photos (size 3) it is 1.
                showTakePhotoDialog(3 - imageModels.size() + 1);
            }
        });
        imageRecyclerViewAdapter.setDeleteOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageModel imageModel = (ImageModel) v.getTag();
                // A bitmap at index 0 means the placeholder was removed because the list was full,
                // so a new list is built with a fresh placeholder ahead of the remaining photos.
                if (((ImageModel) imageModels.get(0)).bitmap != null) {
                    List<RecycleItemModel> imageModelsCopy = new ArrayList<>();
                    imageModelsCopy.add(new ImageModel("", null, 0));
                    imageModels.remove(imageModel);
                    imageModelsCopy.addAll(imageModels);
                    // imageModels now points to a new list, so the adapter is refreshed with that
                    // list instead of the old one.
                    imageModels = imageModelsCopy;
                } else {
                    imageModels.remove(imageModel);
                }
                imageRecyclerViewAdapter.refresh(imageModels);
            }
        });
        feed_back_image_list.setAdapter(imageRecyclerViewAdapter);


        id = getIntent().getStringExtra("id");
        liveData = new BusinessViewModel().getBusinessLiveData();
        // The activity observes as its own lifecycle owner, so replies are delivered only while it
        // is active.
        liveData.observe(this, this);


        add_business_address = findViewById(R.id.add_business_address);
        add_business_day_count = findViewById(R.id.add_business_day_count);
        add_business_reason = findViewById(R.id.add_business_reason);
        add_business_start_time = findViewById(R.id.add_business_start_time);
        add_business_end_time = findViewById(R.id.add_business_end_time);
        add_business_submit_layout = findViewById(R.id.add_business_submit_layout);
        add_business_submit = findViewById(R.id.add_business_submit);
        add_business_address_add = findViewById(R.id.add_business_address_add);
        add_image_title = findViewById(R.id.add_image_title);
        add_business_start_time.setOnClickListener(this);
        add_business_end_time.setOnClickListener(this);
        add_business_submit.setOnClickListener(this);
        business_del = findViewById(R.id.business_del);
        business_del.setOnClickListener(this);

        // A non-empty id switches the title to the detail view; the data itself is loaded in
        // onResume.
        if (!TextUtils.isEmpty(id)) {
            title.setText("查看出差详情");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is reloaded on every resume, so returning from the location sign-in screen
        // refreshes the latest sign-in line.
        if (!TextUtils.isEmpty(id)) {
            createMaterialDialog("");
            liveData.detail(id);
            add_business_address_add_layout.setVisibility(View.VISIBLE);
            add_business_address_add_layout.setOnClickListener(this);
        }
    }

    @Override
    public void onListFragmentInteraction(RecycleItemModel item) {

    }
}
