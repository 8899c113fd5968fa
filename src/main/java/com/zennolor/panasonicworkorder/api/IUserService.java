/*
 * Declares the Retrofit endpoints for the signed-in user: profile and avatar, reminder and
 * order-capacity settings, take-order switches, messages, followed orders, app feedback, initial
 * password, accounting data, engineer search and insurance lookup. The multipart methods take part
 * maps built by the caller. serviceOrderCount returns the raw OkHttp ResponseBody, so its caller
 * parses the bytes itself and must close the body after reading.
 */
package com.zennolor.panasonicworkorder.api;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.panasonicworkorder.api.response.AccountingAreaResponse;
import com.zennolor.panasonicworkorder.api.response.AllEngineerResponse;
import com.zennolor.panasonicworkorder.api.response.AttentionCountResponse;
import com.zennolor.panasonicworkorder.api.response.AttentionListResponse;
import com.zennolor.panasonicworkorder.api.response.AttentionResponse;
import com.zennolor.panasonicworkorder.api.response.FeedBackResponse;
import com.zennolor.panasonicworkorder.api.response.InsuranceResponse;
import com.zennolor.panasonicworkorder.api.response.MessageCountResponse;
import com.zennolor.panasonicworkorder.api.response.MessageListResponse;
import com.zennolor.panasonicworkorder.api.response.ServiceShopAccountingInfoResponse;
import com.zennolor.panasonicworkorder.api.response.UserInfoResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Numeric settings such as remindHour and busyOrderCount are declared as strings, so the caller
 * formats them. updateTakeOrder pairs a string flag with an int userId, which goes out in decimal.
 * In attentionList, each status in the list becomes its own serviceOrderStatus form entry.
 */
public interface IUserService {
    //获取用户信息
    @POST("/user/info")
    Call<UserInfoResponse> getUserInfo();

    //获取当前工单数量
    @POST("/serviceOrder/currentCount")
    Call<ResponseBody> serviceOrderCount();

    //更新用户头像
    @Multipart
    @POST("/user/updateIcon")
    Call<UserInfoResponse> updateIcon(@PartMap Map<String, RequestBody> map);

    //更改工单提醒时间
    @FormUrlEncoded
    @POST("/user/updateOrderRemindHour")
    Call<UserInfoResponse> updateOrderRemindHour(@Field("remindHour") String remindHour);

    //更改最大工单接单量
    @FormUrlEncoded
    @POST("/user/updateBusyOrderCount")
    Call<UserInfoResponse> updateBusyOrderCount(@Field("busyOrderCount") String busyOrderCount);

    //更改接单状态
    @FormUrlEncoded
    @POST("/user/updateTakeOrder")
    Call<UserInfoResponse> updateTakeOrder(@Field("isTakeOder") String isTakeOder, @Field("userId") int userId);

    //获取消息统计数量
    @POST("/message/count")
    Call<MessageCountResponse> messageCount();

    //消息已读
    @FormUrlEncoded
    @POST("/message/detail")
    Call<ApiResponse> messageDetail(@Field("id") String id);

    //修改初始密码
    @FormUrlEncoded
    @POST("/user/initPwd")
    Call<ApiResponse> initPwd(@Field("phone") String phone, @Field("newPassword") String newPassword);

    //app反馈提交
    @Multipart
    @POST("/appFeedback/add")
    Call<FeedBackResponse> appFeedbackAdd(@PartMap Map<String, RequestBody> map);

    //获取关注列表
    @FormUrlEncoded
    @POST("/userAttention/list")
    Call<AttentionListResponse> attentionList(@Field("serviceOrderStatus") List<String> serviceOrderStatus, @Field("currentPage") int currentPage, @Field("pageNum") int pageNum);

    //新增一个关注
    @FormUrlEncoded
    @POST("/userAttention/add")
    Call<AttentionResponse> userAttentionAdd(@Field("pgdh") String pgdh, @Field("userId") String userId, @Field("soId") String soId);

    //删除关注订单
    @FormUrlEncoded
    @POST("/userAttention/delete")
    Call<ApiResponse> userAttentionDel(@Field("attentionId") String attentionId);

    //获取用户的关注数
    @POST("/userAttention/count")
    Call<AttentionCountResponse> userAttentionCount();

    /**
     * Has no parameters, so the request carries no form data and cannot name individual engineers.
     * The reply is the shared ApiResponse.
     */
    @POST("/user/updateAllEngineerTakeOrder")
    Call<ApiResponse> updateAllEngineerTakeOrder();

    //获取服务站结算信息
    @FormUrlEncoded
    @POST("/serviceShopAccountingInfo/findByHspqdm")
    Call<ServiceShopAccountingInfoResponse> serviceShopAccountingInfo(@Field("hspqdm") String hspqdm);

    //根据用户工号获取结算地点
    @POST("/accountingArea/listByUserCode")
    Call<AccountingAreaResponse> accountingArea();

    /**
     * Searches engineers by the userName form field. A null name leaves the field out of the body
     * entirely.
     */
    @FormUrlEncoded
    @POST("/user/findEngineers")
    Call<AllEngineerResponse> findEngineers(@Field("userName") String userName);

    /**
     * Sends sjhm and jqbh as two form fields to the product insurance path, even though it is
     * declared on this user interface.
     */
    @FormUrlEncoded
    @POST("/product/insurance")
    Call<InsuranceResponse> insurance(@Field("sjhm") String sjhm, @Field("jqbh") String jqbh);

    //用户消息列表
    @FormUrlEncoded
    @POST("/message/list")
    Call<MessageListResponse> messageList(@Field("user_id") String userId,  @Field("currentPage") int currentPage, @Field("pageNum") int pageNum);
}
