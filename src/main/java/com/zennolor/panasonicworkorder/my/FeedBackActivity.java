/*
 * Lets the user send feedback: pick one of four feedback types, type a message, optionally enter a
 * phone number and attach up to three photos. The four type buttons share one click handler that
 * marks a single button as selected and stores the matching label in feedType. Photos live in the
 * inherited imageModels list, whose first entry is an empty add tile while there is still room.
 * Submitting checks the type and message, shows a progress dialog and hands the data to
 * UserLiveData. That live data reports back through onChanged, which closes the screen on success
 * or shows the error text.
 */
package com.zennolor.panasonicworkorder.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.FeedBackResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.my.livedata.UserLiveData;
import com.zennolor.panasonicworkorder.order.model.ImageModel;
import com.zennolor.panasonicworkorder.order.view.ImageRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 意见反馈
 */
public class FeedBackActivity extends LifecycleActivity
        implements View.OnClickListener, RecycleViewFragment.OnListFragmentInteractionListener,
        Observer {

    private EditText feed_back_input, feed_back_phone;

    /**
     * An empty string means no type has been chosen yet; submit refuses to send until one of the
     * four type buttons has set it.
     */
    private String feedType = "";

    private Button feed_feel, feed_error, feed_new, feed_other;
    private RecyclerView feed_back_image_list;
    private ImageRecyclerViewAdapter imageRecyclerViewAdapter;

    private UserLiveData userLiveData;

    /**
     * Called with false before one button is selected, so exactly one type button looks selected
     * at a time.
     */
    private void resetSelect(boolean select) {
        feed_other.setSelected(select);
        feed_error.setSelected(select);
        feed_feel.setSelected(select);
        feed_new.setSelected(select);
    }

    public static void start(AppCompatActivity context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TakePhotoDialog.REQUEST_CODE_CHOOSE:
                case PictureFileHelp.REQUEST_TAKE_PHOTO:
                    imageRecyclerViewAdapter.refresh(imageModels);
                    break;
            }
        }
    }

    @Override
    public void onChanged(Object o) {
        dismissDialog();
        if (o instanceof FeedBackResponse) {
            ToastUtil.show("感谢您的反馈");
            finish();
        } else if (o instanceof ErrorModel) {
            ErrorModel errorModel = (ErrorModel) o;
            ToastUtil.show(errorModel.getToast());
        }
    }

    @Override
    public void onListFragmentInteraction(RecycleItemModel item) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feed_feel:
                resetSelect(false);
                feed_feel.setSelected(true);
                feedType = "体验问题";
                break;
            case R.id.feed_error:
                resetSelect(false);
                feed_error.setSelected(true);
                feedType = "功能异常";
                break;
            case R.id.feed_new:
                resetSelect(false);
                feed_new.setSelected(true);
                feedType = "新功能建议";
                break;
            case R.id.feed_other:
                resetSelect(false);
                feed_other.setSelected(true);
                feedType = "其他";
                break;
            case R.id.feed_back_submit:
                // Checks run in order, so a missing type is reported before a missing message. The
                // phone field is never checked and may be sent empty.
                if (TextUtils.isEmpty(feedType)) {
                    ToastUtil.show("请选择反馈类型");
                    return;
                }
                if (TextUtils.isEmpty(feed_back_input.getText().toString())) {
                    ToastUtil.show("请输入反馈内容");
                    return;
                }
                // Stays visible until onChanged receives the server's answer.
                createMaterialDialog("");

                // Only entries with a bitmap are real photos, so the add tile (null bitmap) is
                // skipped. Each photo is sent as a File built from its stored path.
                List<File> fileList = new ArrayList<>();
                for (RecycleItemModel m : imageModels) {
                    ImageModel imageModel = (ImageModel) m;
                    if (imageModel.bitmap != null) {
                        fileList.add(new File(imageModel.path));
                    }
                }
                userLiveData.appFeedbackAdd(feedType, feed_back_input.getText().toString(),
                        fileList,
                        feed_back_phone.getText().toString());

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);

        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView title = ToolbarUtils.getCenterToolbarTitle(this);
        title.setText("意见反馈");

        feed_back_image_list = findViewById(R.id.feed_back_image_list);
        // The add tile: empty path, null bitmap, so submit skips it and the adapter can tell it
        // apart from photos.
        imageModels.add(new ImageModel("", null, 0));
        feed_back_image_list.setLayoutManager(new GridLayoutManager(this, 5));
        imageRecyclerViewAdapter = new ImageRecyclerViewAdapter(imageModels, this);
        imageRecyclerViewAdapter.setAddOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for at most as many photos as there is room for under a limit of three.
                // With only the add tile in the list (size 1) that is 3 - 1 + 1 = 3; with two
                // photos plus the tile (size 3) it is 1.
                showTakePhotoDialog(3 - imageModels.size() + 1);
            }
        });
        imageRecyclerViewAdapter.setDeleteOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button's tag carries the ImageModel of the tile it belongs to.
                ImageModel imageModel = (ImageModel) v.getTag();
                // A photo at index 0 means the add tile is not in the list, because all three
                // slots are full. The list is rebuilt with a fresh add tile in front, so after one
                // photo is deleted the user can add again. Otherwise the tile is already there and
                // the photo is simply removed.
                if (((ImageModel) imageModels.get(0)).bitmap != null) {
                    ArrayList<RecycleItemModel> imageLists = new ArrayList<>();
                    imageLists.add(new ImageModel("", null, 0));
                    imageModels.remove(imageModel);
                    imageLists.addAll(imageModels);
                    imageModels = imageLists;
                } else {
                    imageModels.remove(imageModel);
                }
                imageRecyclerViewAdapter.refresh(imageModels);
            }
        });
        feed_back_image_list.setAdapter(imageRecyclerViewAdapter);
        feed_feel = findViewById(R.id.feed_feel);
        feed_error = findViewById(R.id.feed_error);
        feed_new = findViewById(R.id.feed_new);
        feed_other = findViewById(R.id.feed_other);
        feed_back_phone = findViewById(R.id.feed_back_phone);
        feed_feel.setOnClickListener(this);
        feed_error.setOnClickListener(this);
        feed_new.setOnClickListener(this);
        feed_other.setOnClickListener(this);

        feed_back_input = findViewById(R.id.feed_back_input);
        findViewById(R.id.feed_back_submit).setOnClickListener(this);

        // Observing with the activity as lifecycle owner ties delivery of the submit result to
        // this screen's lifecycle.
        userLiveData = new UserLiveData();
        userLiveData.observe(this, this);
    }
}
