/*
 * Fetches the order record list for one order, identified by its OrderListResponseModel row bean,
 * and posts the result or an ErrorModel to observers. Only toRefresh starts a request. The list is
 * never paged, so load-more and search do nothing and isCanLoadMore always returns false.
 */
package com.zennolor.panasonicworkorder.order.livedata;

import com.zennolor.panasonicworkorder.api.OrderService;
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;
import com.zennolor.panasonicworkorder.api.response.OrderRecordResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.RecycleLiveData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderProcessLiveData extends RecycleLiveData<List<RecycleItemModel>> {

    /**
     * Each call starts an independent request; if two overlap, whichever callback posts last
     * decides the value observers end with.
     */
    public void getOrderRecordList(OrderListResponseModel.DataBeanX.DataBean bean){
        OrderService.getInstance().getOrderRecordList(bean).enqueue(new Callback<OrderRecordResponse>() {
            @Override
            public void onFailure(Call<OrderRecordResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<OrderRecordResponse> call, Response<OrderRecordResponse> response) {
                if(response.body()==null){
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "500";
                        }
                    });
                    return;
                }


                if(response.body().getResultCode()!=0){
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return ""+response.body().getMessage();
                        }
                    });
                    return;
                }



                // On success the full response body is posted, not the inner list, so observers
                // unwrap getData().getData() themselves. A missing or empty record list is posted
                // as an ErrorModel whose toast is null; only that null toast sets it apart from
                // the other error cases.
                if(response.body()!=null && response.body().getData()!=null && response.body().getData().getData()!=null && response.body().getData().getData().size()!=0){
                    postValue(response.body());
                }else{
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return null;
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean isCanLoadMore() {
        // Record lists load in one request, so paging is always off.
        return false;
    }

    @Override
    public void search(String keyword) {

    }

    @Override
    public void toLoadMore(FilterData filterData) {

    }

    @Override
    public void toRefresh(FilterData filterData) {
        // The argument must be the order's DataBean, or the cast throws ClassCastException.
        OrderListResponseModel.DataBeanX.DataBean data  = (OrderListResponseModel.DataBeanX.DataBean) filterData;
        getOrderRecordList(data);
    }
}
