/*
 * Edits a count, a checked count and their ratio, together with up to three photos, and returns
 * them to the calling activity as a result. start packs the starting values, titles and photos
 * into the intent, and onCreate fills the form from them. afterTextChanged keeps the checked count
 * no larger than the count and recomputes the ratio. The photo list imageModels is handed to
 * ImageRecyclerViewAdapter. It starts with an empty ImageModel at index 0 as the add slot, which
 * is dropped once three photos are present and put back when one is deleted. Submitting checks
 * every field and returns the values under the keys start uses.
 */
package com.zennolor.panasonicworkorder.home.inspect;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.commons.utils.PictureFileHelp;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.commons.view.dialog.TakePhotoDialog;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.order.model.ImageModel;
import com.zennolor.panasonicworkorder.order.view.ImageRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.ArrayList;

public class AddEngineerCheckActivity extends LifecycleActivity implements View.OnClickListener, RecycleViewFragment.OnListFragmentInteractionListener, TextWatcher {

    public static final int ENGINEER_REQUEST_CODE = 10121;
    public static final int OTHER_REQUEST_CODE = 10122;
    public static final int TECHNOLOG_REQUEST_CODE = 10123;
    private RecyclerView feed_back_image_list;
    private EditText add_engineer_count;
    private EditText add_engineer_check_count;
    private TextView add_engineer_check_ratio;
    private TextView add_engineer_count_title;
    private TextView add_engineer_check_count_title;
    private ImageRecyclerViewAdapter imageRecyclerViewAdapter;

    /**
     * Opens the form for a result under requestCode. itemModels must be non-null, because onCreate
     * adds all of its entries to the photo list.
     */
    public static void start(AppCompatActivity activity, String countData, String checkData, String checkRatioData, ArrayList<RecycleItemModel> itemModels, String title, String countTitle, String checkTitle, int requestCode) {
        Intent intent = new Intent(activity, AddEngineerCheckActivity.class);
        intent.putExtra("engineerCount", countData);
        intent.putExtra("engineerCheckCount", checkData);
        intent.putExtra("engineerCheckRatio", checkRatioData);
        intent.putExtra("title", title);
        intent.putExtra("countTitle", countTitle);
        intent.putExtra("checkTitle", checkTitle);
        intent.putExtra("itemModels", itemModels);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_engineer_check);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView toolbar_title = ToolbarUtils.getCenterToolbarTitle(this);

        feed_back_image_list = findViewById(R.id.add_image_list);
        // The add slot is an ImageModel with an empty path, no bitmap and position 0, placed
        // before the photos passed in.
        imageModels.add(new ImageModel("", null, 0));
        imageModels.addAll((ArrayList) getIntent().getSerializableExtra("itemModels"));
        feed_back_image_list.setLayoutManager(new GridLayoutManager(this, 5));
        imageRecyclerViewAdapter = new ImageRecyclerViewAdapter(imageModels, this);
        imageRecyclerViewAdapter.setAddOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for as many photos as are still allowed. With the add slot plus one photo
                // the list has 2 entries, so 3 - 2 + 1 = 2 more may be taken.
                showTakePhotoDialog(3 - imageModels.size() + 1);
            }
        });
        imageRecyclerViewAdapter.setDeleteOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除
                ImageModel imageModel = (ImageModel) v.getTag();
                // A bitmap at index 0 means a photo sits there, because the add slot was removed
                // when the list filled. Deleting then rebuilds the list with a fresh slot in
                // front, so [a, b, c] with b deleted becomes [slot, a, c], and the field now
                // points at the new list.
                if (((ImageModel) imageModels.get(0)).bitmap != null) {
                    ArrayList<RecycleItemModel> newImageModels = new ArrayList<>();
                    newImageModels.add(new ImageModel("", null, 0));
                    imageModels.remove(imageModel);
                    newImageModels.addAll(imageModels);
                    imageModels = newImageModels;
                } else {
                    imageModels.remove(imageModel);
                }
                imageRecyclerViewAdapter.refresh(imageModels);
            }
        });
        feed_back_image_list.setAdapter(imageRecyclerViewAdapter);

        add_engineer_count = findViewById(R.id.add_engineer_count);
        // Only digits can be typed, so afterTextChanged parses both counts as integers with no
        // sign or decimal point.
        add_engineer_count.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        add_engineer_check_count = findViewById(R.id.add_engineer_check_count);
        add_engineer_check_count.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        add_engineer_check_ratio = findViewById(R.id.add_engineer_check_ratio);
        findViewById(R.id.add_business_submit_layout).setOnClickListener(this);

        toolbar_title.setText(getIntent().getStringExtra("title"));
        add_engineer_count_title = findViewById(R.id.add_engineer_count_title);
        add_engineer_count_title.setText(getIntent().getStringExtra("countTitle"));
        add_engineer_check_count_title = findViewById(R.id.add_engineer_check_count_title);
        add_engineer_check_count_title.setText(getIntent().getStringExtra("checkTitle"));

        // The watchers are attached before the fields are prefilled, so the prefill below already
        // runs afterTextChanged.
        add_engineer_count.addTextChangedListener(this);
        add_engineer_check_count.addTextChangedListener(this);

        // A saved count of 0 is left blank so it has to be entered. The extra must be a decimal
        // integer, or parseInt throws.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("engineerCount")) && Integer.parseInt(getIntent().getStringExtra("engineerCount")) != 0) {
            add_engineer_count.setText(getIntent().getStringExtra("engineerCount"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("engineerCheckCount")) && Integer.parseInt(getIntent().getStringExtra("engineerCheckCount")) != 0) {
            add_engineer_check_count.setText(getIntent().getStringExtra("engineerCheckCount"));
        }
        // Set last, so the saved ratio replaces the one afterTextChanged computed while the counts
        // were filled in.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("engineerCheckRatio"))) {
            add_engineer_check_ratio.setText(getIntent().getStringExtra("engineerCheckRatio"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // results of the photo picker
        if (requestCode == PictureFileHelp.REQUEST_TAKE_PHOTO || requestCode == TakePhotoDialog.REQUEST_CODE_CHOOSE) {
            // Four entries means the add slot plus three photos, the limit. The slot at index 0 is
            // removed and each remaining photo's position drops by one to match its new index.
            if (imageModels.size() >= 4) {
                imageModels.remove(0);
                for (RecycleItemModel imageModel : imageModels) {
                    ((ImageModel) imageModel).setPosition(((ImageModel) imageModel).getPosition() - 1);
                }
            }
            imageRecyclerViewAdapter.refresh(imageModels);
        }
    }

    @Override
    public void onListFragmentInteraction(RecycleItemModel item) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_business_submit_layout:
                // Checks run in form order and stop at the first empty field, naming its title in
                // the toast.
                if (TextUtils.isEmpty(add_engineer_count.getText().toString())) {
                    ToastUtil.show("请输入" + getIntent().getStringExtra("countTitle"));
                    return;
                }
                if (TextUtils.isEmpty(add_engineer_check_count.getText().toString())) {
                    ToastUtil.show("请输入" + getIntent().getStringExtra("checkTitle"));
                    return;
                }
                if (TextUtils.isEmpty(add_engineer_check_ratio.getText().toString())) {
                    ToastUtil.show("请输入点检率");
                    return;
                }
                // While the add slot is at index 0, fewer than two entries means no photo has been
                // chosen.
                if (imageModels.size() < 2) {
                    ToastUtil.show("请添加照片");
                    return;
                }
                // The add slot, known by no bitmap and an empty path, is stripped so only photos
                // are returned. When the list is full, index 0 is a photo and stays.
                if (!(((ImageModel) imageModels.get(0)).bitmap != null) && TextUtils.isEmpty(((ImageModel) imageModels.get(0)).path)) {
                    imageModels.remove(0);
                }
                Intent intent = new Intent();
                intent.putExtra("engineerCount", add_engineer_count.getText().toString());
                intent.putExtra("engineerCheckCount", add_engineer_check_count.getText().toString());
                intent.putExtra("engineerCheckRatio", add_engineer_check_ratio.getText().toString());
                // Photos come back under imageModels, while start sends them as itemModels.
                intent.putExtra("imageModels", (ArrayList) imageModels);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Nothing is computed until both fields hold text.
        if (add_engineer_count.getText().toString().length() > 0 && add_engineer_check_count.getText().toString().length() > 0) {
            // A checked count above the count is clamped to it. That setText runs this method
            // again, which now finds the counts equal and writes the ratio.
            if (Integer.parseInt(add_engineer_count.getText().toString()) < Integer.parseInt(add_engineer_check_count.getText().toString())) {
                add_engineer_check_count.setText(add_engineer_count.getText().toString());
                ToastUtil.show(getIntent().getStringExtra("checkTitle") + "不能大于" + getIntent().getStringExtra("countTitle"));
            }
            // The ratio is check / count * 100 rounded to a whole percent, so 2 of 3 gives 66.67
            // and shows 67%. A count of 0 clamps the check to 0, and 0 / 0 is NaN, which
            // Math.round turns into 0%.
            add_engineer_check_ratio.setText(Math.round((Float.parseFloat(add_engineer_check_count.getText().toString()) / Float.parseFloat(add_engineer_count.getText().toString())) * 100) + "%");
        }
    }
}
