/*
 * Sends a favourable-comment return for one service order: the photos picked into a grid, plus the
 * device's coordinates, through OrderStatusLiveData. The order arrives as a Parcelable extra and
 * fills the header. The address comes from the order itself, and the time is the current date when
 * the screen is created. The photo grid keeps an "add" placeholder at index 0 until nine photos
 * exist. onChanged closes the progress dialog and finishes once a ServiceOrderCommentAddResponse
 * arrives.
 */
package com.zennolor.panasonicworkorder.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.commons.utils.DateUtils;
import com.zennolor.commons.utils.PictureFileHelp;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.commons.view.dialog.TakePhotoDialog;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;
import com.zennolor.panasonicworkorder.api.response.ServiceOrderCommentAddResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.order.livedata.OrderStatusLiveData;
import com.zennolor.panasonicworkorder.order.model.ImageModel;
import com.zennolor.panasonicworkorder.order.model.OrderDetailViewModel;
import com.zennolor.panasonicworkorder.order.view.ImageRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;
import com.jalvinor.map.LocationProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Observer<Object> so the live data can deliver either a success response or an
 * ErrorModel to the same handler.
 */
public class FavourableCommentActivity extends LifecycleActivity implements View.OnClickListener, RecycleViewFragment.OnListFragmentInteractionListener, Observer<Object> {
    private TextView favourable_comment_num;
    private TextView favourable_comment_name;
    private TextView favourable_comment_engineer_name;
    private TextView favourable_comment_shop_name;
    private TextView favourable_comment_time;
    private TextView favourable_comment_address;
    private RecyclerView feed_back_image_list;
    private ImageRecyclerViewAdapter imageRecyclerViewAdapter;
    private OrderListResponseModel.DataBeanX.DataBean orderBean;
    private OrderStatusLiveData orderStatusLiveData;

    public static void start(AppCompatActivity appCompatActivity, OrderListResponseModel.DataBeanX.DataBean dataBean) {
        Intent intent = new Intent(appCompatActivity, FavourableCommentActivity.class);
        intent.putExtra("dataBean", dataBean);
        appCompatActivity.startActivity(intent);
    }


    /**
     * Runs only for successful camera or gallery results. It adds nothing itself; it only applies
     * the nine-photo cap and refreshes the grid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureFileHelp.REQUEST_TAKE_PHOTO || requestCode == TakePhotoDialog.REQUEST_CODE_CHOOSE) {
                // at the limit the leading "add" placeholder is dropped
                if (imageModels.size() >= 9) {
                    // With the placeholder and nine photos (ten entries), the placeholder is
                    // dropped and every photo's position goes down by one, for example from 1 to
                    // 0.
                    imageModels.remove(0);
                    for (RecycleItemModel itemModel : imageModels) {
                        ImageModel imageModel = (ImageModel) itemModel;
                        imageModel.setPosition(imageModel.getPosition() - 1);
                    }
                }
                imageRecyclerViewAdapter.refresh(imageModels);
            }
        }
    }

    /**
     * The progress dialog from the submit callback is closed for any value. Types other than the
     * two checked do nothing more.
     */
    @Override
    public void onChanged(Object o) {
        dismissDialog();
        if (o instanceof ServiceOrderCommentAddResponse) {
            ToastUtil.show("评价成功");
            finish();
        } else if (o instanceof ErrorModel) {
            ToastUtil.show(((ErrorModel) o).getToast());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_business_submit:
                // No text is required on this screen. Entries with a null bitmap, which means the
                // placeholder, are skipped, so a submit with zero photos is possible.
                final List<File> files = new ArrayList<>();
                for (RecycleItemModel imageModel : imageModels) {
                    ImageModel model = (ImageModel) imageModel;
                    if (model.bitmap != null)
                        files.add(new File(model.path));
                }
                // The request goes out only from the location callback, carrying that fix's
                // coordinates, and its outcome returns through onChanged.
                requestLocationPermissionAndInvokeAction(new LocationProvider.LocationListener() {
                    @Override
                    public void onReceiveLocation(LocationProvider.MapListener locationListener) {
                        createMaterialDialog("");
                        orderStatusLiveData.serviceOrderCommentAdd(orderBean, files, locationListener.getLocation().getCoordinates());
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourable_comment);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ToolbarUtils.getCenterToolbarTitle(this).setText("好评回传");
        // There is no null check, so a missing "dataBean" extra throws on the first setText below.
        orderBean = getIntent().getParcelableExtra("dataBean");
        favourable_comment_num = (TextView) findViewById(R.id.favourable_comment_num);
        favourable_comment_name = (TextView) findViewById(R.id.favourable_comment_name);
        favourable_comment_engineer_name = (TextView) findViewById(R.id.favourable_comment_engineer_name);
        favourable_comment_shop_name = (TextView) findViewById(R.id.favourable_comment_shop_name);
        favourable_comment_time = (TextView) findViewById(R.id.favourable_comment_time);
        favourable_comment_address = (TextView) findViewById(R.id.favourable_comment_address);
        favourable_comment_num.setText(orderBean.getPgdh());
        favourable_comment_name.setText(orderBean.getKhxm());
        favourable_comment_engineer_name.setText(orderBean.getGcsxm());
        favourable_comment_shop_name.setText(orderBean.getFwdmc());
        // The time shown is the date when the screen was created, not a value from the order, and
        // it is not updated later.
        favourable_comment_time.setText(DateUtils.getCurDateStr());
        favourable_comment_address.setText(orderBean.getXxdz());
        feed_back_image_list = (RecyclerView) findViewById(R.id.add_image_list);
        // This is the placeholder with a null bitmap; its presence at index 0 is what the delete
        // handler tests.
        imageModels.add(new ImageModel("", null, 0));
        feed_back_image_list.setLayoutManager(new GridLayoutManager(this, 5));
        imageRecyclerViewAdapter = new ImageRecyclerViewAdapter(imageModels, this);
        imageRecyclerViewAdapter.setAddOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests only the photos that still fit: with just the placeholder, 9 - 1 + 1 =
                // 9.
                showTakePhotoDialog(9 - imageModels.size() + 1);
            }
        });
        imageRecyclerViewAdapter.setDeleteOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageModel imageModel = (ImageModel) v.getTag();
                // the list was full, so the "add" placeholder comes back at the front
                if (((ImageModel) imageModels.get(0)).bitmap != null) {
                    List<RecycleItemModel> models = new ArrayList<>();
                    models.add(new ImageModel("", null, 0));
                    imageModels.remove(imageModel);
                    models.addAll(imageModels);
                    // The field is replaced by the new list, so the refresh below must use
                    // imageModels, not a reference taken earlier. Deleting one of nine photos
                    // leaves the placeholder plus eight.
                    imageModels = models;
                } else
                    imageModels.remove(imageModel);
                imageRecyclerViewAdapter.refresh(imageModels);
            }
        });
        feed_back_image_list.setAdapter(imageRecyclerViewAdapter);
        findViewById(R.id.add_business_submit).setOnClickListener(this);
        // Observed with this activity as lifecycle owner so the submit outcome reaches onChanged.
        orderStatusLiveData = new OrderDetailViewModel().getOrderStatusLiveData();
        orderStatusLiveData.observe(this, this);
    }


    @Override
    public void onListFragmentInteraction(RecycleItemModel item) {

    }
}
