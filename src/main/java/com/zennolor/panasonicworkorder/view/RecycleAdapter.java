/*
 * Abstract RecyclerView adapter base that keeps its own list of RecycleItemModel items and an
 * interaction listener, leaving view-holder creation and binding to subclasses. The constructor
 * copies the given list. add appends to it and refresh replaces its contents, and both then redraw
 * everything with notifyDataSetChanged.
 */
package com.zennolor.panasonicworkorder.view;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 解决recyclerview adapter封装
 */
public abstract class RecycleAdapter<VM extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RecycleItemModel> recycleItemModels;

    /**
     * Open to subclasses so their view holders can pass item interactions on; it is null if the
     * caller passes none.
     */
    public final RecycleViewFragment.OnListFragmentInteractionListener mListener;



    public RecycleAdapter(List<RecycleItemModel> recycleItemModels, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        // 复制一份列表（浅拷贝）
        this.recycleItemModels=new ArrayList<>();
        // A shallow copy: later changes to the caller's list do not reach the adapter, but the
        // item objects are shared. A null argument throws NullPointerException here.
        this.recycleItemModels.addAll(recycleItemModels);
        mListener = listener;
    }


    @Override
    public int getItemCount() {
        return recycleItemModels == null ? 0 : recycleItemModels.size();
    }

    @Override
    public long getItemId(int position) {

        // Uses RecyclerView's default, which returns NO_ID, so no stable ids are given.
        return super.getItemId(position);
    }

    /**
     * 追加数据，并刷新所有item
     */
    public  void add(List<RecycleItemModel> recycleItemModel){
        if(null==recycleItemModel){
            // A null batch is ignored, and the items and display stay as they were.
            return;
        }
        if(null==recycleItemModels){
            recycleItemModels=new ArrayList<>();
        }
        this.recycleItemModels.addAll(recycleItemModel);
        notifyDataSetChanged();
    }

    /**
     * 全体刷新，更新所有item
     */
    public void refresh(List<RecycleItemModel> recycleItemModel){
        if(null==recycleItemModel){
            return;
        }
        if(null==recycleItemModels){
            recycleItemModels=new ArrayList<>();
        }
        // Clearing and refilling the same list keeps the reference returned by getData valid.
        recycleItemModels.clear();
        recycleItemModels.addAll(recycleItemModel);
        notifyDataSetChanged();
    }


    /**
     * 获取数据
     */
    public List<RecycleItemModel>  getData(){
        // Returns the internal list itself; edits made through it change the adapter's data with
        // no notify call, so callers must notify on their own.
        return recycleItemModels;
    }





}
