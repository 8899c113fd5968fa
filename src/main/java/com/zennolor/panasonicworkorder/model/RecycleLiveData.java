/*
 * Base for list live data that a client drives by refreshing, loading more or searching with a
 * filter. The client checks isCanLoadMore before asking for more pages.
 */
package com.zennolor.panasonicworkorder.model;

import com.zennolor.panasonicworkorder.api.MyMutableLiveData;

public abstract class RecycleLiveData<T> extends MyMutableLiveData {

    /**
     * 用户调用加载更多时，看是否有更多数据
     */
    public abstract boolean isCanLoadMore();

    /**
     * 客户端监听刷新操作，进行数据刷新
     */
    public abstract void toRefresh(FilterData fd);

    /**
     * 客户端监听刷新更多，进行刷新更多
     */
    public abstract void toLoadMore(FilterData fd);

    public abstract void search(String cCode);

    /**
     * 过滤条件的标识接口
     */
    public interface FilterData {

    }
}
