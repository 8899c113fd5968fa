/*
 * Form screen for a business exchange record that either creates a new one or, when started with
 * an id, shows an existing one read-only with a delete option. Results of every request arrive in
 * onChanged through the observed ExchangeLiveData and are told apart by type: a detail bean locks
 * and fills the form, an ErrorModel shows its message, another ApiResponse means the delete
 * succeeded and closes the screen, and anything else strips the placeholder from the image grid.
 * The imageModels list feeds the grid; a placeholder entry with empty path and null bitmap sits at
 * index 0 until the list reaches four entries, and the photo result, the delete handler and submit
 * all edit that list.
 */
package com.zennolor.panasonicworkorder.home.exchange;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.zennolor.panasonicworkorder.api.response.ExchangeDetailResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.order.model.ImageModel;
import com.zennolor.panasonicworkorder.order.view.ImageRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加沟通
 */
public class AddExchangeActivity extends LifecycleActivity implements View.OnClickListener, RecycleViewFragment.OnListFragmentInteractionListener, Observer {

    private RecyclerView feed_back_image_list;
    private ImageRecyclerViewAdapter imageRecyclerViewAdapter;
    private TextView add_exchange_type;
    private TextView add_exchange_end_time;
    private EditText add_exchange_address;
    private EditText add_exchange_reason;
    private TextView add_exchange_submit;
    private LinearLayout add_exchange_submit_layout;
    private TextView exchange_del;
    private ExchangeLiveData exchangeLiveData;
    private String id;
    private LinearLayout exchange_add_image_title;

    /**
     * An empty id opens a blank form for a new record; a non-empty id opens that record's details.
     */
    public static void start(AppCompatActivity context, String id) {
        Intent starter = new Intent(context, AddExchangeActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results are both treated as image-picking results. Once the list holds four
        // entries the first one is dropped and each remaining position shifts down by one, keeping
        // the count bounded.
        if (resultCode == Activity.RESULT_OK && (requestCode == PictureFileHelp.REQUEST_TAKE_PHOTO || requestCode == TakePhotoDialog.REQUEST_CODE_CHOOSE)) {
            if (imageModels.size() >= 4) {
                imageModels.remove(0);
                for (RecycleItemModel model : imageModels) {
                    ImageModel model1 = (ImageModel) model;
                    model1.setPosition(model1.getPosition() - 1);
                }
            }
            // The grid is redrawn from the list after each photo result, whether or not an entry
            // was dropped.
            imageRecyclerViewAdapter.refresh(imageModels);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_exchange);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView textView = ToolbarUtils.getCenterToolbarTitle(this);
        // TextUtils.isEmpty below treats both a missing extra (null) and an empty string as a new
        // record.
        id = getIntent().getStringExtra("id");
        feed_back_image_list = (RecyclerView) findViewById(R.id.add_image_list);
        // The grid starts with just the placeholder entry; the delete handler and onChanged test
        // index 0 for it.
        imageModels.add(new ImageModel("", null, 0));


        feed_back_image_list.setLayoutManager(new GridLayoutManager(this, 5));
        imageRecyclerViewAdapter = new ImageRecyclerViewAdapter(imageModels, this);
        // Photos still allowed are 3 minus the entries beyond the placeholder: with only the
        // placeholder, size 1 gives 3; with two photos, size 3 gives 1.
        imageRecyclerViewAdapter.setAddOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //执行快速拍照方法
                showTakePhotoDialog(3 - imageModels.size() + 1);
            }
        });
        // The tapped cell's tag holds its ImageModel. If index 0 has a bitmap there is no
        // placeholder, so after removal a fresh placeholder is put back in front through a new
        // list that replaces imageModels; otherwise the entry is just removed and the placeholder
        // stays first.
        imageRecyclerViewAdapter.setDeleteOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageModel tag = (ImageModel) v.getTag();
                if (((ImageModel) imageModels.get(0)).bitmap != null) {
                    ArrayList<RecycleItemModel> tempModels = new ArrayList<>();
                    tempModels.add(new ImageModel("", null, 0));
                    imageModels.remove(tag);
                    tempModels.addAll(imageModels);
                    imageModels = tempModels;
                } else {
                    imageModels.remove(tag);
                }
                imageRecyclerViewAdapter.refresh(imageModels);

            }
        });
        feed_back_image_list.setAdapter(imageRecyclerViewAdapter);


        // Observed with this activity as lifecycle owner, so onChanged runs only while the
        // activity is at least started.
        exchangeLiveData = new ExchangeViewModel().getExchangeLiveData();
        exchangeLiveData.observe(this, this);
        add_exchange_type = (TextView) findViewById(R.id.add_exchange_type);
        add_exchange_address = (EditText) findViewById(R.id.add_exchange_address);
        add_exchange_reason = (EditText) findViewById(R.id.add_exchange_reason);
        add_exchange_end_time = (TextView) findViewById(R.id.add_exchange_end_time);
        exchange_add_image_title = (LinearLayout) findViewById(R.id.exchange_add_image_title);

        add_exchange_submit = (TextView) findViewById(R.id.add_exchange_submit);
        add_exchange_submit_layout = (LinearLayout) findViewById(R.id.add_exchange_submit_layout);

        add_exchange_end_time.setOnClickListener(this);
        exchange_del = (TextView) findViewById(R.id.exchange_del);
        exchange_del.setOnClickListener(this);
        add_exchange_submit.setOnClickListener(this);
        // For an existing record the dialog from createMaterialDialog opens and the detail is
        // requested; onChanged dismisses that dialog first thing when any result arrives.
        if (TextUtils.isEmpty(id)) {
            textView.setText("添加业务交流");
        } else {
            textView.setText("查看详情");
            createMaterialDialog("");
            exchangeLiveData.detail(id);
        }
        add_exchange_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通过AlertDialog.Builder这个类来实例化我们的一个AlertDialog的对象
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(AddExchangeActivity.this);
                //设置Title的内容
                builder.setTitle("请选择交流事项");
                // Option 0 is shown as checked, but the field text changes only when an option is
                // tapped.
                final String[] items = {"营销沟通", "用户沟通", "待建店沟通"};
                //设置一个单选的列表选择项
                DialogInterface.OnClickListener singleListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                        add_exchange_type.setText(items[which]);
                    }

                };
                builder.setSingleChoiceItems(items, 0, singleListener);
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog = builder.create();
                //显示出该对话框
                alertDialog.show();
            }
        });
    }

    /**
     * Image cell taps need no handling here; the grid only uses the add and delete listeners.
     */
    @Override
    public void onListFragmentInteraction(RecycleItemModel item) {

    }


    /**
     * Takes every result of the live data and branches on its type; the dialog opened before each
     * request is dismissed first.
     */
    @Override
    public void onChanged(Object data) {
        dismissDialog();
        if (data instanceof ExchangeDetailResponse.DataBean) {
            //全部设置为不可操作
            add_exchange_type.setEnabled(false);
            add_exchange_address.setEnabled(false);
            add_exchange_reason.setEnabled(false);
            add_exchange_reason.setBackground(null);
            add_exchange_end_time.setEnabled(false);
            imageRecyclerViewAdapter.setNeedDel(false);
            add_exchange_submit_layout.setVisibility(View.GONE);
            // isAdd is set only by submit, so the success toast appears when a detail arrives
            // after this screen submitted a record, not when an existing record is opened.
            if (isAdd) {
                ToastUtil.show("添加成功");
            }
            exchange_del.setVisibility(View.VISIBLE);
            ExchangeDetailResponse.DataBean dataBean = (ExchangeDetailResponse.DataBean) data;
            add_exchange_type.setText(dataBean.getBizItem());
            add_exchange_address.setText(dataBean.getAddress());
            add_exchange_reason.setText(dataBean.getCause());
            // The record's creation time, formatted by DateUtils, fills the date field.
            add_exchange_end_time.setText(DateUtils.getDate(dataBean.getCreateTime()));

            // Clearing also removes the placeholder, so the grid shows only the server image
            // paths, each with a null bitmap.
            imageModels.clear();
            if (!(dataBean.getResources() == null)) {
                for (ExchangeDetailResponse.DataBean.ResourcesBean resources :
                        dataBean.getResources()) {
                    imageModels.add(new ImageModel(resources.getTplj(), null, 0));
                }
            }
            //没有图片时隐藏图片区域
            if (imageModels.size() == 0) {
                exchange_add_image_title.setVisibility(View.GONE);
                feed_back_image_list.setVisibility(View.GONE);
            }
            imageRecyclerViewAdapter.setNeedDel(false);
            imageRecyclerViewAdapter.refresh(imageModels);
        } else if (data instanceof ErrorModel) {
            ToastUtil.show(((ErrorModel) data).getToast());
        } else if (data instanceof ApiResponse) {
            ToastUtil.show("删除成功");
            finish();
        } else {
            // Any other value drops the placeholder if it is still first, and turns off deleting
            // in the grid.
            if (((ImageModel) imageModels.get(0)).bitmap == null && TextUtils.isEmpty(((ImageModel) imageModels.get(0)).path)) {
                imageModels.remove(0);
            }
            imageRecyclerViewAdapter.setNeedDel(false);
            imageRecyclerViewAdapter.refresh(imageModels);
        }
    }

    /**
     * Type picker dialog, held in a field so its item and cancel listeners can dismiss the dialog
     * created after them.
     */
    private androidx.appcompat.app.AlertDialog alertDialog;

    private boolean isAdd = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_exchange_end_time:
                // Picker runs from today to twelve months ahead in year-month-day mode; the chosen
                // time is reformatted by DateUtils into the field.
                org.feezu.liuli.timeselector.TimeSelector timeSelector = new org.feezu.liuli.timeselector.TimeSelector(this, new org.feezu.liuli.timeselector.TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        add_exchange_end_time.setText(DateUtils.getFormatDate(time));
                    }
                }, DateUtils.getCurDateStr(), DateUtils.nextMonthByDate(DateUtils.getCurDateStr("yyyyMMdd"), 12));
                timeSelector.setMode(org.feezu.liuli.timeselector.TimeSelector.MODE.YMD);
                timeSelector.show();
                break;
            case R.id.add_exchange_submit:
                // Fields are checked in order address, type, date, content; the first empty one
                // shows its prompt and nothing is sent.
                if (TextUtils.isEmpty(add_exchange_address.getText())) {

                    ToastUtil.show("请输入地址");
                } else if (TextUtils.isEmpty(add_exchange_type.getText())) {
                    ToastUtil.show("请输入交流事项");
                } else if (TextUtils.isEmpty(add_exchange_end_time.getText())) {
                    ToastUtil.show("请选择时间");
                } else if (TextUtils.isEmpty(add_exchange_reason.getText().toString())) {
                    ToastUtil.show("请输入沟通内容");
                } else {

                    //提交
                    createMaterialDialog("");
                    // Only entries with a bitmap are uploaded, as files at their path; the
                    // placeholder and server images have null bitmaps and are skipped.
                    List<File> files = new ArrayList<>();
                    for (RecycleItemModel model :
                            imageModels) {
                        ImageModel imageModel = (ImageModel) model;
                        if (imageModel.bitmap != null) {
                            files.add(new File(imageModel.path));
                        }

                    }
                    // Set before the request so the next detail bean delivered to onChanged
                    // triggers the success toast.
                    isAdd = true;
                    exchangeLiveData.add(add_exchange_end_time.getText().toString(), add_exchange_reason.getText().toString(), add_exchange_address.getText().toString(), add_exchange_type.getText().toString(), files);
                }

                break;
            case R.id.exchange_del:
                // Asks for confirmation first; only the positive button starts the delete, whose
                // result is handled in onChanged.
                new MaterialDialogBuilder()
                        .content("确认删除?")
                        .activity(this)
                        .positiveText("是")
                        .negativeText("否")
                        .onPositive(new IMaterialDialogBuilder.SingleButtonCallback() {
                            @Override
                            public void onClick(IMaterialDialog dialog) {
                                createMaterialDialog("");
                                exchangeLiveData.delete(id);
                            }
                        })
                        .build().show();
                break;

        }
    }
}
