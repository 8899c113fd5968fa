/*
 * Builds the message summary list from one message-count request. The response becomes up to five
 * summary items, added in the fixed order take, send, appointment, finish and other, and tagged
 * with status 0 to 4. Each item carries its category's count plus the title, content and creation
 * time of the message object the response holds for that category. The items reuse the list
 * response's item type, so a tapped row can be handed to MessageDetailLiveData, which reads its
 * status. The list is never paged: refresh and load-more both rerun the same request and replace
 * the whole list.
 */
package com.zennolor.panasonicworkorder.message.livedata;

import com.zennolor.panasonicworkorder.api.UserService;
import com.zennolor.panasonicworkorder.api.response.MessageCountResponse;
import com.zennolor.panasonicworkorder.api.response.MessageListResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.RecycleLiveData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageLiveData extends RecycleLiveData<List<RecycleItemModel>> {

    @Override
    public void search(String queryText) {

    }

    private void requestMessageList(){

        // The counts come from UserService, and the result is delivered asynchronously through
        // postValue.
        UserService.getInstance().messageCount().enqueue(new Callback<MessageCountResponse>() {
            @Override
            public void onFailure(Call<MessageCountResponse> call, Throwable t) {
                MessageLiveData.this.postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<MessageCountResponse> call, final Response<MessageCountResponse> response) {
                // A missing body posts an error model with a fixed toast text, and no list is
                // posted.
                if(response.body() == null){
                    MessageLiveData.this.postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "404";
                        }
                    });
                    return;
                }

                // A non-zero result code shows the server's message as the toast.
                if(response.body().getResultCode() != 0){
                    MessageLiveData.this.postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "" + response.body().getMessage();
                        }
                    });
                    return;
                }

                if(response.body() != null && response.body().getData() != null){
                    // The raw list type lets these summary items be posted as the live data's list
                    // type.
                    List data = new ArrayList<>();
                    // The count is set before the null check, but the item is added only when that
                    // category's message object exists. So a category with takeCount 3 and a null
                    // take produces no row at all.
                    MessageListResponse.DataBeanX.DataBean take = new MessageListResponse.DataBeanX.DataBean();
                    take.setCount(response.body().getData().getTakeCount());
                    if(response.body().getData().getTake() != null){
                        take.setMessageContent(response.body().getData().getTake().getMessageContent());
                        take.setMessageTitle(response.body().getData().getTake().getMessageTitle());
                        take.setCreateTime(response.body().getData().getTake().getCreateTime());
                        // Status 0 is the value that MessageDetailLiveData maps to listTake and
                        // the adapters map to the matching icon and title.
                        take.setStatus(0);
                        data.add(take);
                    }

                    MessageListResponse.DataBeanX.DataBean sends = new MessageListResponse.DataBeanX.DataBean();
                    sends.setCount(response.body().getData().getSendCount());
                    if(response.body().getData().getSend() != null){
                        sends.setMessageContent(response.body().getData().getSend().getMessageContent());
                        sends.setMessageTitle(response.body().getData().getSend().getMessageTitle());
                        // Status 1 maps to listSend in the detail list.
                        sends.setStatus(1);
                        sends.setCreateTime(response.body().getData().getSend().getCreateTime());
                        data.add(sends);
                    }

                    MessageListResponse.DataBeanX.DataBean appointment = new MessageListResponse.DataBeanX.DataBean();
                    appointment.setCount(response.body().getData().getAppointmentCount());
                    if(response.body().getData().getAppointment() != null){
                        appointment.setMessageContent(response.body().getData().getAppointment().getMessageContent());
                        appointment.setMessageTitle(response.body().getData().getAppointment().getMessageTitle());
                        appointment.setCreateTime(response.body().getData().getAppointment().getCreateTime());
                        // Status 2 maps to listAppointment in the detail list.
                        appointment.setStatus(2);
                        data.add(appointment);
                    }

                    MessageListResponse.DataBeanX.DataBean finish = new MessageListResponse.DataBeanX.DataBean();
                    finish.setCount(response.body().getData().getFinishCount());
                    if(response.body().getData().getFinish() != null){
                        finish.setMessageContent(response.body().getData().getFinish().getMessageContent());
                        finish.setMessageTitle(response.body().getData().getFinish().getMessageTitle());
                        finish.setCreateTime(response.body().getData().getFinish().getCreateTime());
                        // Status 3 maps to listFinish in the detail list.
                        finish.setStatus(3);
                        data.add(finish);
                    }

                    MessageListResponse.DataBeanX.DataBean other = new MessageListResponse.DataBeanX.DataBean();
                    other.setCount(response.body().getData().getOtherCount());
                    if(response.body().getData().getOther() != null){
                        other.setMessageContent(response.body().getData().getOther().getMessageContent());
                        other.setCreateTime(response.body().getData().getOther().getCreateTime());
                        other.setMessageTitle(response.body().getData().getOther().getMessageTitle());
                        // Status 4 maps to listOther in the detail list.
                        other.setStatus(4);
                        data.add(other);
                    }
                    // The insertion order above sets the row order. Missing categories simply
                    // shorten the list, for example to three rows.
                    MessageLiveData.this.postValue(data);
                }else{
                    // When data is absent, an empty list is still posted, so the screen stops
                    // loading.
                    MessageLiveData.this.postValue(new ArrayList<RecycleItemModel>());
                }
            }
        });


    }



    @Override
    public boolean isCanLoadMore() {
        // The summary is a single page, so the list never asks for more.
        return false;
    }

    @Override
    public void toLoadMore(FilterData data) {
        // A load-more request just reloads the whole summary.
        requestMessageList();
    }

    @Override
    public void toRefresh(FilterData data) {
        // Refresh and load-more behave the same here.
        requestMessageList();
    }

}
