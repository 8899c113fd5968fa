/*
 * Shows a shop-inspection form that either collects a new inspection or displays a saved one
 * read-only, chosen by the "id" extra, where 0 means a new record. onCreate binds the views, seeds
 * the shop-photo list with a leading add placeholder and the five course options, and requests the
 * user's accounting area. Every InspectLiveData and UserLiveData result arrives in onChanged,
 * which dispatches on the result's runtime type. Child screens for shop choice, courses and the
 * three check sections report back through onActivityResult, which replaces the matching list and
 * fields. onClick validates the form and submits it through liveData.add, and also offers deletion
 * of a saved record.
 */
package com.zennolor.panasonicworkorder.home.inspect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zennolor.panasonicworkorder.api.response.AccountingAreaResponse;
import com.zennolor.panasonicworkorder.api.response.AddInspectResponse;
import com.zennolor.panasonicworkorder.api.response.InspectDetailResponse;
import com.zennolor.panasonicworkorder.api.response.ServiceShopAccountingInfoResponse;
import com.zennolor.panasonicworkorder.api.response.UserRoleCountResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;
import com.zennolor.panasonicworkorder.my.livedata.UserLiveData;
import com.zennolor.panasonicworkorder.order.model.ImageModel;
import com.zennolor.panasonicworkorder.order.view.ImageRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import org.feezu.liuli.timeselector.TimeSelector;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddInspectActivity extends LifecycleActivity implements RecycleViewFragment.OnListFragmentInteractionListener, Observer, View.OnClickListener {
    private RecyclerView feed_back_image_list;
    private RecyclerView add_inspect_other_image_list;
    private RecyclerView add_inspect_technology_image_list;
    private RecyclerView add_inspect_engineer_image_list;
    /**
     * Adapter for the shop-photo grid, built over imageModels in onCreate; it is the only adapter
     * kept in a field, so the photo list is refreshed through it rather than by replacing it.
     */
    private ImageRecyclerViewAdapter imageRecyclerViewAdapter;
    /**
     * Images returned by the engineer check screen; on submit, only entries with a non-empty path
     * become upload files.
     */
    private ArrayList<RecycleItemModel> engineerImageModels = new ArrayList<>();
    private ArrayList<RecycleItemModel> otherImageModels = new ArrayList<>();
    private ArrayList<RecycleItemModel> technologyModels = new ArrayList<>();
    /**
     * Every course option with its select flag. It is seeded with five entries in onCreate, then
     * replaced wholesale by the list SelectCourseActivity returns, so earlier choices show when
     * that screen is reopened.
     */
    private ArrayList<CourseModel> courseModels = new ArrayList<>();
    /**
     * Only the courses flagged selected, rebuilt on each course result; their types become
     * courseTypes on submit, and at least one is required.
     */
    private ArrayList<RecycleItemModel> selectCourses = new ArrayList<>();
    /**
     * Shop chosen in SelectShopActivity; its fwdbh drives the role-count request and is sent on
     * submit together with fwdmc.
     */
    private ServiceShopAccountingInfoResponse.DataBean selectShop;
    private ArrayList<ServiceShopAccountingInfoResponse.DataBean> shops = new ArrayList<>();
    private TextView add_inspect_shop_name;
    private TextView add_inspect_address;
    private LinearLayout add_image_title;
    private TextView add_inspect_user_name;
    private TextView add_inspect_time;
    private TextView inspect_check_count;
    private TextView inspect_engineer_count;
    private TextView inspect_check_ratio;
    private TextView inspect_other_engineer_count;
    private TextView inspect_other_check_count;
    private TextView inspect_technology_engineer_count;
    private TextView inspect_technology_check_count;
    private TextView inspect_technology_check_ratio;
    private TextView inspect_other_check_ratio;
    private RecyclerView add_inspect_course_list;
    private InspectLiveData liveData;
    /**
     * Record id from the intent; 0, the default when the extra is absent, selects new-record mode
     * in onCreate, and any other value loads and can delete that record.
     */
    private int id;
    /**
     * Last role-count result, whose two counts prefill the engineer and other-staff totals after a
     * shop is picked.
     */
    private UserRoleCountResponse countResponse;
    private UserLiveData userLiveData;
    /**
     * Accounting-area result; its first entry supplies the address text and the area code used to
     * list shops, and tapping the shop name does nothing while this is missing or empty.
     */
    private AccountingAreaResponse accountingAreaResponse;

    @Override
    public void onListFragmentInteraction(RecycleItemModel item) {

    }

    /**
     * Pass 0 to open an empty form for a new inspection; any other value opens that saved
     * inspection read-only.
     */
    public static void start(AppCompatActivity activity, int id) {
        Intent intent = new Intent(activity, AddInspectActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The AddEngineerCheckActivity request codes match those passed to its start below, one
        // code per check section.
        switch (requestCode) {
            // Both the camera and the gallery request codes share this branch, and the new photo
            // is not added to imageModels here. When the list reaches four entries, the leading
            // add placeholder at index 0 is dropped, leaving three photos, and each remaining
            // model's position is decreased by one so it matches its new index.
            case PictureFileHelp.REQUEST_TAKE_PHOTO:
            case TakePhotoDialog.REQUEST_CODE_CHOOSE:
                if (resultCode == RESULT_OK) {
                    if (imageModels.size() >= 4) {
                        imageModels.remove(0);
                        for (RecycleItemModel recycleItemModel : imageModels) {
                            ImageModel model = (ImageModel) recycleItemModel;
                            model.setPosition(model.getPosition() - 1);
                        }
                    }
                    imageRecyclerViewAdapter.refresh(imageModels);
                }
                break;
            case AddEngineerCheckActivity.OTHER_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // Each check-section result replaces the whole image list and supplies the
                    // three figures as strings under fixed extra keys; a fresh adapter is set
                    // because the list object itself changes.
                    otherImageModels = (ArrayList<RecycleItemModel>) data.getSerializableExtra("imageModels");
                    add_inspect_other_image_list.setAdapter(new ImageRecyclerViewAdapter(otherImageModels, this));
                    inspect_other_engineer_count.setText(data.getStringExtra("engineerCount"));
                    inspect_other_check_count.setText(data.getStringExtra("engineerCheckCount"));
                    inspect_other_check_ratio.setText(data.getStringExtra("engineerCheckRatio"));
                }
                break;
            case AddEngineerCheckActivity.TECHNOLOG_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    technologyModels = (ArrayList<RecycleItemModel>) data.getSerializableExtra("imageModels");
                    add_inspect_technology_image_list.setAdapter(new ImageRecyclerViewAdapter(technologyModels, this));
                    inspect_technology_engineer_count.setText(data.getStringExtra("engineerCount"));
                    inspect_technology_check_count.setText(data.getStringExtra("engineerCheckCount"));
                    inspect_technology_check_ratio.setText(data.getStringExtra("engineerCheckRatio"));
                }
                break;
            case AddEngineerCheckActivity.ENGINEER_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    engineerImageModels = (ArrayList<RecycleItemModel>) data.getSerializableExtra("imageModels");
                    add_inspect_engineer_image_list.setAdapter(new ImageRecyclerViewAdapter(engineerImageModels, this));
                    inspect_engineer_count.setText(data.getStringExtra("engineerCount"));
                    inspect_check_count.setText(data.getStringExtra("engineerCheckCount"));
                    inspect_check_ratio.setText(data.getStringExtra("engineerCheckRatio"));
                }
                break;
            case SelectCourseActivity.REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The returned list replaces courseModels, so the select flags survive a
                    // reopen; selectCourses is cleared first so a course deselected in the child
                    // screen drops out.
                    courseModels = (ArrayList<CourseModel>) data.getSerializableExtra("course");
                    selectCourses.clear();
                    for (CourseModel model : courseModels
                    ) {
                        if (model.isSelect()) {
                            selectCourses.add(model);
                        }
                    }
                    add_inspect_course_list.setAdapter(new CourseTitleRecyclerViewAdapter(selectCourses, this));
                }
                break;
            case SelectShopActivity.REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    shops = (ArrayList<ServiceShopAccountingInfoResponse.DataBean>) data.getSerializableExtra("shops");
                    // If several entries are flagged, the last one wins. If none is flagged,
                    // selectShop keeps its earlier value.
                    for (ServiceShopAccountingInfoResponse.DataBean dataBean : shops
                    ) {
                        if (dataBean.isSelect()) {
                            selectShop = dataBean;
                        }
                    }
                    add_inspect_shop_name.setText(selectShop.getFwdmc());
                    // Opens the loading dialog before the role-count request; onChanged dismisses
                    // it when the UserRoleCountResponse arrives and fills the engineer and
                    // other-staff totals.
                    createMaterialDialog("");
                    liveData.count(selectShop.getFwdbh());
                }
                break;
        }
    }

    @Override
    public void onChanged(Object o) {
        // Each request here is preceded by createMaterialDialog(""), so the dialog is closed first
        // whatever kind of result arrives.
        dismissDialog();
        // Detail of a saved record: the header fields are locked, the counts are shown, and the
        // rate strings lose their "%" so the ratio fields hold only the number, for example "75%"
        // becomes "75".
        if (o instanceof InspectDetailResponse.DataBean) {
            add_inspect_address.setEnabled(false);
            add_inspect_address.setText(((InspectDetailResponse.DataBean) o).getArea());
            add_inspect_shop_name.setEnabled(false);
            add_inspect_shop_name.setText(((InspectDetailResponse.DataBean) o).getShopName());
            add_inspect_user_name.setEnabled(false);
            add_inspect_user_name.setText(((InspectDetailResponse.DataBean) o).getUserName());
            add_inspect_time.setText(((InspectDetailResponse.DataBean) o).getVisitedDate());
            inspect_engineer_count.setText(((InspectDetailResponse.DataBean) o).getEngineerCount() + "");
            inspect_check_count.setText(((InspectDetailResponse.DataBean) o).getEngineerCheckCount() + "");
            inspect_check_ratio.setText(((InspectDetailResponse.DataBean) o).getEngineerCountRate().replace("%", ""));
            inspect_other_engineer_count.setText(((InspectDetailResponse.DataBean) o).getOtherCount() + "");
            inspect_other_check_count.setText(((InspectDetailResponse.DataBean) o).getOtherCheckCount() + "");
            inspect_other_check_ratio.setText(((InspectDetailResponse.DataBean) o).getOtherCountRate().replace("%", ""));
            inspect_technology_engineer_count.setText(((InspectDetailResponse.DataBean) o).getTechCount() + "");
            inspect_technology_check_count.setText(((InspectDetailResponse.DataBean) o).getTechCheckCount() + "");
            inspect_technology_check_ratio.setText((((InspectDetailResponse.DataBean) o).getTechCountRate().replace("%", "")));
            // Server images carry only a path and a null bitmap, and the add placeholder is
            // cleared away with the rest. With no shop photos at all, the photo title and grid are
            // hidden.
            imageModels.clear();
            if (((InspectDetailResponse.DataBean) o).getShopFaceResources() != null) {
                for (InspectDetailResponse.DataBean.ShopFaceResourcesBean shopFaceResources : ((InspectDetailResponse.DataBean) o).getShopFaceResources()
                        ) {
                    imageModels.add(new ImageModel(shopFaceResources.getTplj(), null, 0));
                }
            }
            if (imageModels.size() == 0) {
                add_image_title.setVisibility(View.GONE);
                feed_back_image_list.setVisibility(View.GONE);
            }
            engineerImageModels.clear();
            if (((InspectDetailResponse.DataBean) o).getEngineerResources() != null) {
                for (InspectDetailResponse.DataBean.EngineerResourcesBean engineerResources : ((InspectDetailResponse.DataBean) o).getEngineerResources()
                        ) {
                    engineerImageModels.add(new ImageModel(engineerResources.getTplj(), null, 0));
                }
            }
            // The third adapter argument false builds these grids without delete controls, so the
            // saved images cannot be removed.
            add_inspect_engineer_image_list.setAdapter(new ImageRecyclerViewAdapter(engineerImageModels, this, false));
            otherImageModels.clear();
            if (((InspectDetailResponse.DataBean) o).getOtherResources() != null) {
                for (InspectDetailResponse.DataBean.OtherResourcesBean engineerResources : ((InspectDetailResponse.DataBean) o).getOtherResources()
                        ) {
                    otherImageModels.add(new ImageModel(engineerResources.getTplj(), null, 0));
                }
            }
            add_inspect_other_image_list.setAdapter(new ImageRecyclerViewAdapter(otherImageModels, this, false));
            technologyModels.clear();
            if (((InspectDetailResponse.DataBean) o).getTechResources() != null) {
                for (InspectDetailResponse.DataBean.TechResourcesBean engineerResources : ((InspectDetailResponse.DataBean) o).getTechResources()
                        ) {
                    technologyModels.add(new ImageModel(engineerResources.getTplj(), null, 0));
                }
            }
            add_inspect_technology_image_list.setAdapter(new ImageRecyclerViewAdapter(technologyModels, this, false));
            // Courses come from the record with their select flag set false, because here they are
            // only listed and never edited.
            if (((InspectDetailResponse.DataBean) o).getShopVisitedCourses() != null) {
                List<RecycleItemModel> courseList = new ArrayList<>();
                for (InspectDetailResponse.DataBean.ShopVisitedCoursesBean engineerResources : ((InspectDetailResponse.DataBean) o).getShopVisitedCourses()
                        ) {
                    courseList.add(new CourseModel(engineerResources.getCourseDesc(),
                            false, engineerResources.getCourseType()));
                    add_inspect_course_list.setAdapter(new CourseTitleRecyclerViewAdapter(courseList, this));
                }
            }
            // Turns off deletion on the shop-photo grid and hides the submit bar, so a viewed
            // record cannot be changed from this screen.
            imageRecyclerViewAdapter.setNeedDel(false);
            imageRecyclerViewAdapter.refresh(imageModels);
            findViewById(R.id.add_inspect_submit_layout).setVisibility(View.GONE);
        } else if (o instanceof ErrorModel) {
            ToastUtil.show(((ErrorModel) o).getToast());
        } else if (o instanceof ServiceShopAccountingInfoResponse) {
            if (((ServiceShopAccountingInfoResponse) o).getData() != null && ((ServiceShopAccountingInfoResponse) o).getData().size() > 0) {
                shops.addAll(((ServiceShopAccountingInfoResponse) o).getData());
                SelectShopActivity.start(this, shops);
            }
        } else if (o instanceof AddInspectResponse) {
            ToastUtil.show("添加成功");
            add_inspect_other_image_list.setAdapter(new ImageRecyclerViewAdapter(otherImageModels, this, false));
            add_inspect_engineer_image_list.setAdapter(new ImageRecyclerViewAdapter(engineerImageModels, this, false));
            add_inspect_technology_image_list.setAdapter(new ImageRecyclerViewAdapter(technologyModels, this, false));
            add_inspect_address.setEnabled(false);
            add_inspect_shop_name.setEnabled(false);
            add_inspect_user_name.setEnabled(false);
            // Drops the entry at index 0, where the add placeholder sits whenever it is present.
            imageModels.remove(0);
            imageRecyclerViewAdapter.setNeedDel(false);
            imageRecyclerViewAdapter.refresh(imageModels);
            findViewById(R.id.add_inspect_submit_layout).setVisibility(View.GONE);
            findViewById(R.id.inspect_del).setOnClickListener(this);
            findViewById(R.id.inspect_del).setVisibility(View.VISIBLE);
        } else if (o instanceof ApiResponse) {
            // A resultCode of 0 counts as a successful delete and closes the screen; any other
            // code leaves the screen open without a message.
            if (((ApiResponse) o).resultCode == 0) {
                finish();
                ToastUtil.show("删除成功");
            }
        } else if (o instanceof UserRoleCountResponse) {
            // getCount0 fills the engineer total and getCount1 fills the other-staff total; the
            // check counts and ratios are left for the user to enter.
            countResponse = (UserRoleCountResponse) o;
            if (countResponse != null && countResponse.getData() != null) {
                inspect_engineer_count.setText(countResponse.getData().getCount0() + "");
                inspect_other_engineer_count.setText(countResponse.getData().getCount1() + "");
            }
        } else if (o instanceof AccountingAreaResponse) {
            accountingAreaResponse = (AccountingAreaResponse) o;
            // Only the first area entry is used; with no entry, the address stays blank and a
            // toast reports that no area was found.
            if (accountingAreaResponse != null && accountingAreaResponse.getData() != null && accountingAreaResponse.getData().size() > 0) {
                add_inspect_address.setText(accountingAreaResponse.getData().get(0).getHspq());
            } else {
                ToastUtil.show("未获取到所在区域");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Checks run in a fixed order: address, shop, inspector name, shop photo, engineer
            // check, other-staff check, technical assessment, course. The first one that is
            // missing shows its toast and stops the submit.
            case R.id.add_inspect_submit:
                if (TextUtils.isEmpty(add_inspect_address.getText().toString())) {
                    ToastUtil.show("请输入所在区域");
                    return;
                }
                if (selectShop == null) {
                    ToastUtil.show("请选择服务店");
                    return;
                }
                if (TextUtils.isEmpty(add_inspect_user_name.getText().toString())) {
                    ToastUtil.show("请输入巡店人名称");
                    return;
                }
                // The add placeholder takes one entry while the list is below its cap, so a size
                // of at least 2 means at least one real photo.
                if (imageModels.size() < 2) {
                    ToastUtil.show("请添加门店照片");
                    return;
                }
                if (engineerImageModels.size() < 1) {
                    ToastUtil.show("请添加工程师点检信息");
                    return;
                }
                if (otherImageModels.size() < 1) {
                    ToastUtil.show("请添加其他人员点检信息");
                    return;
                }
                if (technologyModels.size() < 1) {
                    ToastUtil.show("请添加技术考核信息");
                    return;
                }
                if (selectCourses.size() < 1) {
                    ToastUtil.show("请添加培训课程");
                    return;
                }
                createMaterialDialog("");
                List<Integer> courseTypes = new ArrayList<>();
                for (RecycleItemModel recycleItemModel : selectCourses
                ) {
                    courseTypes.add(((CourseModel) recycleItemModel).getType());
                }
                // The time field holds text in yyyy-MM-dd form. If it fails to parse, for example
                // because no date was picked, date keeps the current time set on the line before.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                try {
                    date = simpleDateFormat.parse(add_inspect_time.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //门店照片
                List<File> shopImageFiles = new ArrayList<>();
                // Only entries with a bitmap are uploaded, which skips the add placeholder and its
                // null bitmap.
                for (RecycleItemModel recycleItemModel : imageModels
                ) {
                    if (((ImageModel) recycleItemModel).bitmap != null) {
                        shopImageFiles.add(new File(((ImageModel) recycleItemModel).path));
                    }
                }
                //工程师点检信息
                List<File> engineerImageFiles = new ArrayList<>();
                for (RecycleItemModel recycleItemModel : engineerImageModels
                ) {
                    if (!TextUtils.isEmpty(((ImageModel) recycleItemModel).path))
                        engineerImageFiles.add(new File(((ImageModel) recycleItemModel).path));
                }
                //其他人员的点检信息
                List<File> otherImageFiles = new ArrayList<>();
                for (RecycleItemModel recycleItemModel : otherImageModels
                ) {
                    if (!TextUtils.isEmpty(((ImageModel) recycleItemModel).path))
                        otherImageFiles.add(new File(((ImageModel) recycleItemModel).path));
                }
                //技术考核信息
                List<File> technologyImageFiles = new ArrayList<>();
                for (RecycleItemModel recycleItemModel : technologyModels
                ) {
                    if (!TextUtils.isEmpty(((ImageModel) recycleItemModel).path))
                        technologyImageFiles.add(new File(((ImageModel) recycleItemModel).path));
                }
                // The count fields are parsed as integers while the ratios are sent as text. The
                // visit time is sent as epoch milliseconds. The result returns through onChanged
                // as AddInspectResponse or ErrorModel.
                liveData.add(add_inspect_address.getText().toString(), courseTypes,
                        Integer.parseInt(inspect_engineer_count.getText().toString()), Integer.parseInt(inspect_check_count.getText().toString()),
                        inspect_check_ratio.getText().toString(),
                        Integer.parseInt(inspect_other_engineer_count.getText().toString()), Integer.parseInt(inspect_other_check_count.getText().toString()),
                        inspect_other_check_ratio.getText().toString(),
                        selectShop.getFwdbh(), selectShop.getFwdmc(),
                        Integer.parseInt(inspect_technology_engineer_count.getText().toString()), Integer.parseInt(inspect_technology_check_count.getText().toString()),
                        inspect_technology_check_ratio.getText().toString(),
                        date.getTime(),
                        shopImageFiles, engineerImageFiles, otherImageFiles, technologyImageFiles);
                break;
            case R.id.inspect_other_check_title:
                // Each check section opens the same child screen with that section's current
                // figures and images, a title, two field labels and its own request code;
                // onActivityResult uses that code to route the result to the right list.
                AddEngineerCheckActivity.start(this, inspect_other_engineer_count.getText().toString(),
                        inspect_other_check_count.getText().toString(), inspect_other_check_ratio.getText().toString(), otherImageModels, "添加其他人员点检", "其他人员总数：", "点检人数：", AddEngineerCheckActivity.OTHER_REQUEST_CODE);
                break;
            case R.id.inspect_technology_check_title:
                AddEngineerCheckActivity.start(this, inspect_technology_engineer_count.getText().toString(),
                        inspect_technology_check_count.getText().toString(), inspect_technology_check_ratio.getText().toString(), technologyModels, "添加技术考核", "考核人数：", "合格人数：", AddEngineerCheckActivity.TECHNOLOG_REQUEST_CODE);
                break;
            case R.id.inspect_check_title:
                AddEngineerCheckActivity.start(this, inspect_engineer_count.getText().toString(),
                        inspect_check_count.getText().toString(), inspect_check_ratio.getText().toString(), engineerImageModels, "添加工程师点检", "工程师总数：", "点检人数：", AddEngineerCheckActivity.ENGINEER_REQUEST_CODE);
                break;
            case R.id.inspect_training_course_title:
                SelectCourseActivity.start(this, courseModels);
                break;
            case R.id.add_inspect_time:
                // The picker allows dates from today to 12 months ahead in year-month-day mode,
                // and the chosen time is reformatted by DateUtils before it is displayed.
                TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        add_inspect_time.setText(DateUtils.getFormatDate(time));
                    }
                }, DateUtils.getCurDateStr(), DateUtils.nextMonthByDate(DateUtils.getCurDateStr("yyyyMMdd"), 12));
                timeSelector.setMode(TimeSelector.MODE.YMD);
                timeSelector.show();
                break;
            case R.id.add_inspect_shop_name:
                // The shop list needs the area code from the accounting-area result, so this tap
                // is ignored until that result has loaded with at least one entry.
                if (accountingAreaResponse != null && accountingAreaResponse.getData() != null && accountingAreaResponse.getData().size() > 0) {
                    createMaterialDialog("");
                    userLiveData.serviceShopAccountingInfo(accountingAreaResponse.getData().get(0).getHspqdm());
                }
                break;
            case R.id.inspect_del:
                // Deletion starts only after the user confirms. The id sent is the one received in
                // the intent, and success is reported as an ApiResponse with resultCode 0.
                new MaterialDialogBuilder().content("确认删除?").activity(this).positiveText("是").
                        negativeText("否").onPositive(new IMaterialDialogBuilder.SingleButtonCallback() {
                    @Override
                    public void onClick(IMaterialDialog iMaterialDialog) {
                        createMaterialDialog("");
                        liveData.delete(id);
                    }
                }).build().show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_inspect);
        Toolbar centerToolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        centerToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView centerToolbarTitle = ToolbarUtils.getCenterToolbarTitle(this);
        id = getIntent().getIntExtra("id", 0);
        feed_back_image_list = findViewById(R.id.add_image_list);
        // Seeds the add placeholder at index 0; it has an empty path and a null bitmap, and the
        // photo handlers and the submit check depend on it sitting first.
        imageModels.add(new ImageModel("", null, 0));
        feed_back_image_list.setLayoutManager(new GridLayoutManager(this, 5));

        add_inspect_other_image_list = findViewById(R.id.add_inspect_other_image_list);
        add_inspect_other_image_list.setLayoutManager(new GridLayoutManager(this, 5));

        add_inspect_technology_image_list = findViewById(R.id.add_inspect_technology_image_list);
        add_inspect_technology_image_list.setLayoutManager(new GridLayoutManager(this, 5));

        add_inspect_engineer_image_list = findViewById(R.id.add_inspect_engineer_image_list);
        add_inspect_engineer_image_list.setLayoutManager(new GridLayoutManager(this, 5));
        imageRecyclerViewAdapter = new ImageRecyclerViewAdapter(imageModels, this);
        imageRecyclerViewAdapter.setAddOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the placeholder plus k photos the size is k+1, so this asks for 3 - k more
                // photos; for example, one photo gives 3 - 2 + 1 = 2.
                showTakePhotoDialog(3 - imageModels.size() + 1);
            }
        });
        imageRecyclerViewAdapter.setDeleteOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageModel imageModel = (ImageModel) v.getTag();
                // A non-null bitmap at index 0 means the placeholder was dropped when the list
                // filled up. In that case a new list is built with a fresh placeholder first, and
                // the field is repointed to it so the add slot returns after the deletion.
                if (((ImageModel) imageModels.get(0)).bitmap != null) {
                    ArrayList<RecycleItemModel> list = new ArrayList<>();
                    list.add(new ImageModel("", null, 0));
                    imageModels.remove(imageModel);
                    list.addAll(imageModels);
                    imageModels = list;
                } else {
                    imageModels.remove(imageModel);
                }
                imageRecyclerViewAdapter.refresh(imageModels);
            }
        });
        liveData = new InspectLiveData();
        // This activity observes both live data objects and sorts their results by type in
        // onChanged; observing before detail() or accountingArea() is called ensures their results
        // are received.
        liveData.observe(this, this);
        feed_back_image_list.setAdapter(imageRecyclerViewAdapter);
        add_inspect_shop_name = findViewById(R.id.add_inspect_shop_name);
        add_inspect_address = findViewById(R.id.add_inspect_address);
        add_image_title = findViewById(R.id.add_image_title);
        add_inspect_user_name = findViewById(R.id.add_inspect_user_name);
        add_inspect_time = findViewById(R.id.add_inspect_time);
        inspect_check_count = findViewById(R.id.inspect_check_count);
        inspect_engineer_count = findViewById(R.id.inspect_engineer_count);
        inspect_check_ratio = findViewById(R.id.inspect_check_ratio);

        inspect_other_engineer_count = findViewById(R.id.inspect_other_engineer_count);
        inspect_other_check_count = findViewById(R.id.inspect_other_check_count);
        inspect_other_check_ratio = findViewById(R.id.inspect_other_check_ratio);

        inspect_technology_engineer_count = findViewById(R.id.inspect_technology_engineer_count);
        inspect_technology_check_count = findViewById(R.id.inspect_technology_check_count);
        inspect_technology_check_ratio = findViewById(R.id.inspect_technology_check_ratio);

        add_inspect_course_list = findViewById(R.id.add_inspect_course_list);
        add_inspect_course_list.setLayoutManager(new GridLayoutManager(this, 4));
        // Only new records get click handlers for editing and submitting; in view mode those views
        // stay inert, and the record is fetched and a delete button shown.
        if (id == 0) {
            centerToolbarTitle.setText("添加巡店信息");
            add_inspect_time.setOnClickListener(this);
            findViewById(R.id.inspect_training_course_title).setOnClickListener(this);
            findViewById(R.id.inspect_other_check_title).setOnClickListener(this);
            findViewById(R.id.inspect_check_title).setOnClickListener(this);
            findViewById(R.id.inspect_technology_check_title).setOnClickListener(this);
            add_inspect_shop_name.setOnClickListener(this);
            findViewById(R.id.add_inspect_submit).setOnClickListener(this);
        } else {
            centerToolbarTitle.setText("查看详情");
            createMaterialDialog("");
            liveData.detail(id);
            findViewById(R.id.inspect_del).setOnClickListener(this);
            findViewById(R.id.inspect_del).setVisibility(View.VISIBLE);
        }
        // The five course options and their type codes; a code is what gets sent for each selected
        // course on submit.
        courseModels.add(new CourseModel("增值品", false, 0));
        courseModels.add(new CourseModel("新产品", false, 2));
        courseModels.add(new CourseModel("服务政策", false, 1));
        courseModels.add(new CourseModel("系统操作", false, 3));
        courseModels.add(new CourseModel("维修技术", false, 4));
        // Prefills the inspector name from the logged-in user. The accounting-area request below
        // runs in both modes, and in view mode its address reply may arrive after the detail has
        // set the address.
        add_inspect_user_name.setText(SingleInstanceModel.getInstance().getLoginResponseModel().getData().getUserName());
        createMaterialDialog("");
        userLiveData = new UserLiveData();
        userLiveData.observe(this, this);
        userLiveData.accountingArea();
    }
}
