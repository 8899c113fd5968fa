/*
 * Declares five Retrofit form POST endpoints that page through dispatch, accepted, finished,
 * appointment and other messages. All five share the currentPage and pageNum fields and the
 * MessageListResponse type and differ only in path, so the message category is chosen by which
 * method is called.
 */
package com.zennolor.panasonicworkorder.api;

import com.zennolor.panasonicworkorder.api.response.MessageListResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * No user id is sent with any of these requests, so whose messages come back is decided outside
 * this interface.
 */
public interface IMessageService {

    /**
     * 派单消息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/message/listSend")
    Call<MessageListResponse> listSend(@Field("currentPage") int currentPage,
                                       @Field("pageNum") int pageNum);

    /**
     * 接单消息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/message/listTake")
    Call<MessageListResponse> listTake(@Field("currentPage") int currentPage,
                                       @Field("pageNum") int pageNum);

    /**
     * 完成消息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/message/listFinish")
    Call<MessageListResponse> listFinish(@Field("currentPage") int currentPage,
                                         @Field("pageNum") int pageNum);

    /**
     * 预约消息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/message/listAppointment")
    Call<MessageListResponse> listAppointment(@Field("currentPage") int currentPage,
                                              @Field("pageNum") int pageNum);

    /**
     * 其他(一般维修)
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/message/listOther")
    Call<MessageListResponse> listOther(@Field("currentPage") int currentPage,
                                        @Field("pageNum") int pageNum);

}
