/*
 * Binds a grid of ImageModel items, each shown as an add tile, a picture loaded from a path, or an
 * in-memory bitmap. Tapping a picture opens ImageBrowserActivity with every picture in the
 * adapter. The host must supply the add and delete listeners through the setters before items are
 * bound, because each bind attaches whichever listener is stored at that moment. The needDel and
 * isShowName flags are read on every bind, so changing them only affects items bound afterwards.
 */
package com.zennolor.panasonicworkorder.order.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.home.ImageBrowserActivity;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.order.model.ImageModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class ImageRecyclerViewAdapter extends RecycleAdapter<ImageRecyclerViewAdapter.ViewHolder> {
    /**
     * Stays null until setAddOnClickListener is called; add tiles bound before then get a null
     * listener, so tapping them does nothing.
     */
    private View.OnClickListener addOnClickListener;
    /**
     * Set through setDeleteOnClickListener and attached only to picture tiles while needDel is
     * true.
     */
    private View.OnClickListener deleteOnClickListener;

    public boolean isShowName() {
        return isShowName;
    }

    /**
     * False by default, so names stay hidden until setShowName(true) is called.
     */
    private boolean isShowName;

    /**
     * Leaves needDel at its default of true, so picture tiles show the delete cross.
     */
    public ImageRecyclerViewAdapter(List<RecycleItemModel> list, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(list, listener);
    }

    public ImageRecyclerViewAdapter(List<RecycleItemModel> list, RecycleViewFragment.OnListFragmentInteractionListener listener, boolean needDel) {
        super(list, listener);
        this.needDel = needDel;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        ViewHolder myholder = (ViewHolder) holder;
        ImageModel imageModel = (ImageModel) getData().get(i);
        // The add tile is shown only when there is no bitmap and TextUtil.isEmpty accepts the path; the add
        // and delete views carry the model as their tag so the shared listeners can tell which
        // item was clicked.
        if (imageModel.bitmap == null && TextUtil.isEmpty(imageModel.path)) {
            myholder.item_image_add.setVisibility(View.VISIBLE);
            myholder.item_image_delete.setVisibility(View.GONE);
            myholder.item_image.setVisibility(View.GONE);
            myholder.item_image_add.setTag(imageModel);
            myholder.item_image_add.setOnClickListener(addOnClickListener);
        } else {
            if (imageModel.bitmap == null) {
                myholder.item_image.setVisibility(View.VISIBLE);
                myholder.item_image_add.setVisibility(View.GONE);
                // A path naming an existing local file is loaded directly. Any other path is
                // appended to a fixed remote image base; for example, /a.jpg with no such local
                // file becomes the base followed by /a.jpg.
                File file = new File(imageModel.path);
                if (file.exists()) {
                    com.bumptech.glide.Glide.with(myholder.item_image.getContext())
                            .load(imageModel.path)
                            .into(myholder.item_image);
                } else {
                    com.bumptech.glide.Glide.with(myholder.item_image.getContext())
                            .load("https://images.example/img" + imageModel.path)
                            .into(myholder.item_image);
                }

                // Hidden only for now; the needDel check below sets the cross's final visibility
                // for both picture forms.
                myholder.item_image_delete.setVisibility(View.GONE);
            } else {
                myholder.item_image.setVisibility(View.VISIBLE);
                myholder.item_image_add.setVisibility(View.GONE);
                myholder.item_image.setImageBitmap(imageModel.bitmap);
            }

            // Reached for path and bitmap tiles but never for the add tile, which has already
            // hidden the cross.
            if (needDel) {
                myholder.item_image_delete.setVisibility(View.VISIBLE);
                myholder.item_image_delete.setTag(imageModel);
                myholder.item_image_delete.setOnClickListener(deleteOnClickListener);
            } else {
                myholder.item_image_delete.setVisibility(View.GONE);
            }


        }
        // Set in both branches on every bind, so a recycled holder never keeps the previous item's
        // marker.
        if (imageModel.isMust()) {
            myholder.image_must.setVisibility(View.VISIBLE);
        } else {
            myholder.image_must.setVisibility(View.GONE);
        }

        // A name appears only when setShowName(true) was called and the model has a non-empty
        // name; otherwise the label is hidden.
        if (!TextUtils.isEmpty(imageModel.getImageName()) && isShowName) {
            myholder.image_name.setVisibility(View.VISIBLE);
            myholder.image_name.setText(imageModel.getImageName());
        } else {
            myholder.image_name.setVisibility(View.GONE);
        }

        // Attached for every item, including the add tile whose image is hidden. The browser
        // receives the whole adapter's picture list and no position is passed.
        myholder.item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the same local-or-remote rule as the loading above. Items with an empty
                // path, such as add tiles, are left out, and a bitmap item that has a path passes
                // that path unchanged.
                ArrayList<String> l = new ArrayList<>();
                for (RecycleItemModel item :
                        getData()) {
                    ImageModel m = (ImageModel) item;
                    if (m.bitmap == null && !TextUtils.isEmpty(m.path)) {
                        File file = new File(m.path);
                        if (file.exists()) {
                            l.add(m.path);
                        } else {
                            l.add("https://images.example/img" + m.path);
                        }
                    } else {
                        if (!TextUtils.isEmpty(m.path))
                            l.add(m.path);
                    }
                }

                ImageBrowserActivity.start(v.getContext(), l);
            }
        });
    }

    public void setAddOnClickListener(View.OnClickListener addOnClickListener) {
        this.addOnClickListener = addOnClickListener;
    }

    public void setDeleteOnClickListener(View.OnClickListener deleteOnClickListener) {
        this.deleteOnClickListener = deleteOnClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView item_image;
        public final RelativeLayout item_image_add;
        public final ImageView item_image_delete;
        public final TextView image_must;
        public final TextView image_name;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            item_image = view.findViewById(R.id.item_image);
            item_image_add = view.findViewById(R.id.item_image_add);
            item_image_delete = view.findViewById(R.id.item_image_delete);
            image_must = view.findViewById(R.id.image_must);
            image_name = view.findViewById(R.id.image_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_image, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setShowName(boolean showName) {
        isShowName = showName;
    }

    /**
     * 用于判断图片的显示方式
     * true：需要黑的那个删除的叉，可点击
     * false：不需要黑色的叉，不可点击
     */
    private boolean needDel = true;

    /**
     * Only tiles bound after this call change; visible tiles keep their cross until they are bound
     * again.
     */
    public void setNeedDel(boolean needDel) {
        this.needDel = needDel;
    }
}
