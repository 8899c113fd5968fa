/*
 * Feeds the push list with an empty list. Refresh replaces data with a new empty list and
 * publishes it one second later through a Handler. Load-more and search do nothing, and paging is
 * always off.
 */
package com.zennolor.panasonicworkorder.message.livedata;

import android.os.Handler;

import com.zennolor.panasonicworkorder.api.response.MessageListResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.RecycleLiveData;

import java.util.ArrayList;
import java.util.List;

public class PushLiveData extends RecycleLiveData<List<RecycleItemModel>> {
    /**
     * A Handler built without a Looper is bound to the thread that creates this object. setValue
     * therefore runs on that thread, and setValue is required to run on the main thread.
     */
    Handler handler = new Handler();

    List<MessageListResponse.DataBeanX.DataBean> data;
    @Override
    public boolean isCanLoadMore() {
        return false;
    }

    @Override
    public void toLoadMore(FilterData data) {

    }

    @Override
    public void toRefresh(FilterData data) {
        this.data = new ArrayList<>();
        // The value is published after a 1000 ms delay, so observers get the empty list one second
        // after refresh.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PushLiveData.this.setValue(PushLiveData.this.data);
            }
        },1000);
    }

    @Override
    public void search(String queryText) {

    }


}
