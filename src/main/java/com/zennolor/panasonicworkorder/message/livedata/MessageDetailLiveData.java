/*
 * Loads one category of messages page by page and posts each page, or an error model, to its
 * observers. The category comes from the status of the summary item given at construction: values
 * 0 to 4 choose which message-service list call runs. toRefresh goes back to page 1, and
 * toLoadMore moves on one page before requesting. Results arrive on a Retrofit callback and are
 * delivered with postValue. canLoadMore follows the server's hasNext flag and is read back through
 * isCanLoadMore.
 */
package com.zennolor.panasonicworkorder.message.livedata;

import com.zennolor.panasonicworkorder.api.MessageService;
import com.zennolor.panasonicworkorder.api.response.MessageListResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.RecycleLiveData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageDetailLiveData extends RecycleLiveData<List<RecycleItemModel>> {

    /**
     * Page sent with each request: set to 1 by refresh, raised by one on each load-more, and
     * lowered again when a request fails.
     */
    private int pageNum;

    /**
     * Taken from hasNext when a page has items, set false on an empty page, and set back to true
     * by refresh and by a failed request.
     */
    private boolean canLoadMore = true;

    /**
     * Summary item whose status picks the list call used for every page.
     */
    MessageListResponse.DataBeanX.DataBean data;

    public MessageDetailLiveData(MessageListResponse.DataBeanX.DataBean data) {
        this.data = data;
    }

    @Override
    public void search(String queryText) {

    }

    private void requestOrderList(){
        Call<MessageListResponse> call;
        // Page size is fixed at 15. For example, status 2 with pageNum 3 asks listAppointment for
        // its third page of 15 items.
        switch (data.getStatus()){
            case 0 : call = MessageService.getInstance().listTake(pageNum,15);break;
            case 1 : call = MessageService.getInstance().listSend(pageNum,15);break;
            case 2 : call = MessageService.getInstance().listAppointment(pageNum,15);break;
            case 3 : call = MessageService.getInstance().listFinish(pageNum,15);break;
            case 4 : call = MessageService.getInstance().listOther(pageNum,15);break;
            default:call = null;break;
        }

        // The request runs asynchronously, so refresh and load-more return before any value is
        // posted.
        call.enqueue(new Callback<MessageListResponse>() {
            @Override
            public void onFailure(Call<MessageListResponse> call, Throwable t) {
                // A failed request leaves paging open and undoes the increment made by toLoadMore.
                // Example: pageNum 4 fails, so it goes back to 3, and the next load-more asks for
                // page 4 again.
                canLoadMore = true;
                pageNum --;
                MessageDetailLiveData.this.postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
                return;

            }

            @Override
            public void onResponse(Call<MessageListResponse> call, final Response<MessageListResponse> response) {
                // A missing body is reported with a fixed toast text, and pageNum is left where it
                // is.
                if(response.body() == null){
                    MessageDetailLiveData.this.postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "500";
                        }
                    });
                    return;
                }

                // A non-zero result code counts as a server-side error, and the server's message
                // becomes the toast.
                if(response.body().getResultCode() != 0){
                    MessageDetailLiveData.this.postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "" + response.body().getMessage();
                        }
                    });
                    return;
                }

                // Only a non-empty page updates canLoadMore from hasNext. An empty or missing list
                // ends paging and still posts an empty list, so observers always get a value.
                if(response.body() != null && response.body().getData() != null
                        && response.body().getData().getData() != null && response.body().getData().getData().size() != 0){
                    canLoadMore = response.body().getData().isHasNext();
                    MessageDetailLiveData.this.postValue(response.body().getData().getData());
                }else{
                    canLoadMore = false;
                    MessageDetailLiveData.this.postValue(new ArrayList<RecycleItemModel>());
                }
            }
        });
    }

    @Override
    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    @Override
    public void toLoadMore(FilterData data) {
        // Advances before the request; a network failure steps it back so the same page is asked
        // for on the next attempt.
        pageNum ++;
        requestOrderList();
    }

    @Override
    public void toRefresh(FilterData data) {
        // Refresh restarts from the first page and re-enables paging before it requests.
        pageNum = 1;
        canLoadMore = true;
        requestOrderList();
    }

}
