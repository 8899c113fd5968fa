/*
 * Wraps the IMessageService proxy with one lazily created shared instance and five paged
 * message-list calls.
 */
package com.zennolor.panasonicworkorder.api;

import com.zennolor.commons.service.ApiServiceBase;
import com.zennolor.panasonicworkorder.api.response.MessageListResponse;

import retrofit2.Call;

public class MessageService extends ApiServiceBase<IMessageService> {
    private static MessageService messageService;
    public static MessageService getInstance() {
        if (messageService == null) {
            synchronized (MessageService.class) {
                if (messageService == null) messageService = new MessageService();
            }
        }
        return messageService;
    }

    /**
     * The five list methods differ only in which proxy method they call. pageIndex and pageSize
     * pass through unchanged, so the caller picks the page numbering and size.
     */
    public Call<MessageListResponse> listAppointment(int pageIndex, int pageSize) {
        return getApiService().listAppointment(pageIndex, pageSize);
    }

    public Call<MessageListResponse> listFinish(int pageIndex, int pageSize) {
        return getApiService().listFinish(pageIndex, pageSize);
    }

    public Call<MessageListResponse> listOther(int pageIndex, int pageSize) {
        return getApiService().listOther(pageIndex, pageSize);
    }

    public Call<MessageListResponse> listSend(int pageIndex, int pageSize) {
        return getApiService().listSend(pageIndex, pageSize);
    }

    public Call<MessageListResponse> listTake(int pageIndex, int pageSize) {
        return getApiService().listTake(pageIndex, pageSize);
    }

}
