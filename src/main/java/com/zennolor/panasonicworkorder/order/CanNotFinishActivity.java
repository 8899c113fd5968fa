/*
 * Collects a "cannot finish" report for one service order: a required text message, up to nine
 * photos and the device's coordinates, sent through OrderStatusLiveData. The order arrives as a
 * Parcelable extra and fills the header views. The address line is filled by reverse geocoding the
 * current location, once in onCreate and again from the location button. The photo grid keeps an
 * "add" placeholder at index 0 until nine photos exist, and onActivityResult and the delete
 * handler move it out and back in. The submit result comes back to onChanged, which closes the
 * progress dialog and finishes on success.
 */
package com.zennolor.panasonicworkorder.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.commons.utils.PictureFileHelp;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.commons.view.dialog.TakePhotoDialog;
import com.zennolor.panasonicworkorder.MyApplication;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;
import com.zennolor.panasonicworkorder.api.response.ServiceOrderUnfinishedFeedbackResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.order.livedata.OrderStatusLiveData;
import com.zennolor.panasonicworkorder.order.model.ImageModel;
import com.zennolor.panasonicworkorder.order.model.OrderDetailViewModel;
import com.zennolor.panasonicworkorder.order.view.ImageRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;
import com.jalvinor.map.LocationProvider;
import com.jalvinor.map.MapProvider;
import com.jalvinor.map.ReverseGeocoder;
import com.jalvinor.map.GeoPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CanNotFinishActivity extends LifecycleActivity implements View.OnClickListener, ReverseGeocoder.ReverseGeoCodeListener, RecycleViewFragment.OnListFragmentInteractionListener, Observer<Object> {
    private TextView can_not_finish_num;
    private TextView can_not_finish_name;
    private TextView can_not_finish_engineer_name;
    private TextView can_not_finish_address;
    private EditText can_not_finish_msg;
    private RecyclerView feed_back_image_list;
    private ImageRecyclerViewAdapter imageRecyclerViewAdapter;
    private MapProvider iMap;
    private ReverseGeocoder geoCoder;
    private OrderListResponseModel.DataBeanX.DataBean orderBean;
    private OrderStatusLiveData orderStatusLiveData;

    public static void start(AppCompatActivity appCompatActivity, OrderListResponseModel.DataBeanX.DataBean dataBean) {
        Intent intent = new Intent(appCompatActivity, CanNotFinishActivity.class);
        intent.putExtra("dataBean", dataBean);
        appCompatActivity.startActivity(intent);
    }


    /**
     * Only successful camera or gallery results are handled, and nothing is added to imageModels
     * here; this step only applies the nine-photo cap and redraws the grid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureFileHelp.REQUEST_TAKE_PHOTO || requestCode == TakePhotoDialog.REQUEST_CODE_CHOOSE) {
                // at the limit the leading "add" placeholder is dropped
                if (imageModels.size() >= 9) {
                    // Example: the placeholder plus nine photos is ten entries. Index 0 goes, and
                    // each photo's position drops by one as it moves one slot forward, leaving
                    // nine photos and no add slot.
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
     * Any emission closes the progress dialog first. A ServiceOrderUnfinishedFeedbackResponse ends
     * the screen, an ErrorModel only shows its message, and any other value is ignored.
     */
    @Override
    public void onChanged(Object o) {
        dismissDialog();
        if (o instanceof ServiceOrderUnfinishedFeedbackResponse) {
            ToastUtil.show("反馈成功");
            finish();
        } else if (o instanceof ErrorModel) {
            ToastUtil.show(((ErrorModel) o).getToast());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.can_not_location:
                reverseGeoCode();
                break;
            case R.id.can_not_finish_submit:
                // TextUtils.isEmpty rejects only a zero-length string, so a message made of spaces
                // is accepted.
                if (TextUtils.isEmpty(can_not_finish_msg.getText().toString())) {
                    ToastUtil.show("请填写反馈信息");
                    return;
                }
                // The placeholder has a null bitmap and is skipped, so only real photos become
                // files, and the list may be empty. The list is final because the location
                // callback below captures it.
                final List<File> files = new ArrayList<>();
                for (RecycleItemModel imageModel : imageModels) {
                    ImageModel model = (ImageModel) imageModel;
                    if (model.bitmap != null)
                        files.add(new File(model.path));
                }
                // Submission waits for a location fix. The message is read again inside the
                // callback, so any text edited before the fix arrives is what gets sent.
                requestLocationPermissionAndInvokeAction(new LocationProvider.LocationListener() {
                    @Override
                    public void onReceiveLocation(final LocationProvider.MapListener locationListener) {
                        createMaterialDialog("");
                        orderStatusLiveData.serviceOrderUnfinishedFeedbackAdd(orderBean, can_not_finish_msg.getText().toString(), files, locationListener.getLocation().getCoordinates());
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_can_not_finish);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ToolbarUtils.getCenterToolbarTitle(this).setText("无法完成反馈");
        // There is no null check here: starting this screen without the "dataBean" extra makes the
        // setText calls below throw a NullPointerException.
        orderBean = getIntent().getParcelableExtra("dataBean");
        can_not_finish_num = (TextView) findViewById(R.id.can_not_finish_num);
        can_not_finish_name = (TextView) findViewById(R.id.can_not_finish_name);
        can_not_finish_engineer_name = (TextView) findViewById(R.id.can_not_finish_engineer_name);
        can_not_finish_address = (TextView) findViewById(R.id.can_not_finish_address);
        can_not_finish_num.setText(orderBean.getPgdh());
        can_not_finish_name.setText(orderBean.getCpxh());
        can_not_finish_engineer_name.setText(orderBean.getGcsxm());
        findViewById(R.id.can_not_location).setOnClickListener(this);
        iMap = MyApplication.getInstanceApplication().getMap(this);
        geoCoder = iMap.getReverseGeocoder();
        // This listener is registered before reverseGeoCode runs at the end of onCreate, so the
        // first result already reaches onGetReverseGeoCodeResult.
        geoCoder.setOnGetGeoCodeResultListener(this);
        feed_back_image_list = (RecyclerView) findViewById(R.id.add_image_list);
        // The index-0 entry with a null bitmap is the "add" placeholder. The other handlers test
        // the bitmap at index 0 to tell whether it is still present.
        imageModels.add(new ImageModel("", null, 0));
        feed_back_image_list.setLayoutManager(new GridLayoutManager(this, 5));
        imageRecyclerViewAdapter = new ImageRecyclerViewAdapter(imageModels, this);
        imageRecyclerViewAdapter.setAddOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for as many photos as still fit, counting the placeholder as no photo: with
                // the placeholder and three photos, 9 - 4 + 1 = 6.
                showTakePhotoDialog(9 - imageModels.size() + 1);
            }
        });
        imageRecyclerViewAdapter.setDeleteOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view carries its ImageModel as its tag, and List.remove below matches
                // it by equals.
                ImageModel imageModel = (ImageModel) v.getTag();
                // the list was full, so the "add" placeholder comes back at the front
                if (((ImageModel) imageModels.get(0)).bitmap != null) {
                    List<RecycleItemModel> models = new ArrayList<>();
                    models.add(new ImageModel("", null, 0));
                    imageModels.remove(imageModel);
                    models.addAll(imageModels);
                    // imageModels now points at a new list, so the adapter is refreshed with the
                    // field rather than with any older reference. For example, deleting one of
                    // nine photos gives the placeholder plus eight, which is nine entries.
                    imageModels = models;
                } else
                    imageModels.remove(imageModel);
                imageRecyclerViewAdapter.refresh(imageModels);
            }
        });
        can_not_finish_msg = (EditText) findViewById(R.id.can_not_finish_msg);
        feed_back_image_list.setAdapter(imageRecyclerViewAdapter);
        findViewById(R.id.can_not_finish_submit).setOnClickListener(this);
        // Observing with this activity as owner ties delivery to its lifecycle and routes the
        // submit result to onChanged.
        orderStatusLiveData = new OrderDetailViewModel().getOrderStatusLiveData();
        orderStatusLiveData.observe(this, this);
        reverseGeoCode();
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeocoder.AddressInfo addressInfo, List<GeoPoint> nearbyPlaces) {
        // Closes the dialog opened in reverseGeoCode once the address is known.
        dismissDialog();
        // The city and the place name are joined with no separator between them.
        can_not_finish_address.setText(addressInfo.getCity() + addressInfo.getName());
    }

    /**
     * Shared by onCreate and the location button. It shows a progress dialog only after a location
     * fix arrives, and onGetReverseGeoCodeResult dismisses it.
     */
    public void reverseGeoCode() {
        requestLocationPermissionAndInvokeAction(new LocationProvider.LocationListener() {
            @Override
            public void onReceiveLocation(LocationProvider.MapListener locationListener) {
                createMaterialDialog("正在获取当前定位");
                geoCoder.reverseGeocode(locationListener.getLocation());
            }
        });
    }

    @Override
    public void onListFragmentInteraction(RecycleItemModel item) {

    }
}
