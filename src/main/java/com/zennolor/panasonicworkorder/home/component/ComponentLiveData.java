/*
 * Supplies list data for the component screen from the sample items in ComponentModelContent,
 * publishing each result after a one-second delay on a Handler so callers see it arrive like a
 * network response. Refresh replaces the held list, load-more appends another batch to it, and
 * search publishes a filtered copy without touching it.
 */
package com.zennolor.panasonicworkorder.home.component;

import android.os.Handler;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.RecycleLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟数据
 */
public class ComponentLiveData extends RecycleLiveData<List<RecycleItemModel>> {

    @Override
    public boolean isCanLoadMore() {
        // Always true, so the list keeps asking for more pages.
        return true;
    }

    @Override
    public void search(String word) {
        // The sample items whose name holds the word; an empty word keeps them all.
        final List<RecycleItemModel> found = new ArrayList<>();
        for (ComponentModelContent.Item item : ComponentModelContent.getItems()) {
            if (item.name.contains(word)) {
                found.add(item);
            }
        }
        //模拟网络请求延时
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setValue(found);
            }
        }, 1000);
    }

    /**
     * List published by refresh and load-more; null until the first of them runs.
     */
    List<ComponentModelContent.Item> data;
    /**
     * Created with the constructing thread's Looper, so posted results reach setValue on that
     * thread.
     */
    Handler handler = new Handler();

    @Override
    public void toLoadMore(FilterData filterData) {
        if (data == null) {
            data = ComponentModelContent.getItems();
        } else {
            data.addAll(ComponentModelContent.getItems());
        }
        //模拟网络请求延时
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setValue(data);
            }
        }, 1000);
    }

    @Override
    public void toRefresh(FilterData filterData) {
        data = ComponentModelContent.getItems();
        //模拟网络请求延时
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setValue(data);
            }
        }, 1000);
    }
}
