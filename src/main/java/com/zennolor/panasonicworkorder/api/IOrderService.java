/*
 * Declares the Retrofit endpoints for service work orders: listing and searching, taking,
 * appointing, finishing, cancelling, transferring and reassigning orders, plus arrival feedback
 * and service comments. Most calls are form-encoded POSTs, and most of them identify the order by
 * the pgdh field. The multipart calls take a map of parts that the caller has already built.
 * Retrofit turns each method into a Call that does nothing until the caller executes or enqueues
 * it. Each path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries.
 */
package com.zennolor.panasonicworkorder.api;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.panasonicworkorder.api.response.AddProductsJsonResponse;
import com.zennolor.panasonicworkorder.api.response.ArriveListResponse;
import com.zennolor.panasonicworkorder.api.response.ArriverdResponse;
import com.zennolor.panasonicworkorder.api.response.CheckRemoteStatusResponse;
import com.zennolor.panasonicworkorder.api.response.FindChangeFwlxResponse;
import com.zennolor.panasonicworkorder.api.response.FindHadAuthUserResponse;
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;
import com.zennolor.panasonicworkorder.api.response.OrderRecordResponse;
import com.zennolor.panasonicworkorder.api.response.OrderSearchResponse;
import com.zennolor.panasonicworkorder.api.response.ServiceOrderArrivedFeedbackCountSResponse;
import com.zennolor.panasonicworkorder.api.response.ServiceOrderCommentAddResponse;
import com.zennolor.panasonicworkorder.api.response.ServiceOrderFormResponse;
import com.zennolor.panasonicworkorder.api.response.ServiceOrderUnfinishedFeedbackResponse;
import com.zennolor.panasonicworkorder.api.response.ServiceResourceListResponse;
import com.zennolor.panasonicworkorder.api.response.TakeOrderResponseModel;
import com.zennolor.panasonicworkorder.api.response.UpdateAddressResponse;

import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface IOrderService {

    //工单列表
    @FormUrlEncoded
    @POST("/serviceOrder/list")
    Call<OrderListResponseModel> list(@Field("fwlx") List<String> fwlx, @Field("orderStatus") List<String> orderStatus,
                                      @Field("pgly")List<String> pgly,
                                      @Field("appointTimeType") String appointTimeType,
                                      @Field("currentPage") String pageIndex,
                                      @Field("pageNum") String pageSize,
                                      @Field("orderBy") String sortKey,
                                      @Field("isAsc") String sort);

    /**
     * Same endpoint and fields as the overload above, plus one extra field, gcsbh. Calling the
     * shorter overload sends no gcsbh at all, and passing null here does the same. Paging and
     * sorting go out as strings under the server's names: pageIndex as currentPage, pageSize as
     * pageNum, sortKey as orderBy and sort as isAsc. A caller wanting page 2 with 20 rows
     * therefore passes "2" and "20".
     */
    @FormUrlEncoded
    @POST("/serviceOrder/list")
    Call<OrderListResponseModel> list(@Field("fwlx") List<String> fwlx, @Field("orderStatus") List<String> orderStatus,
                                      @Field("pgly")List<String> pgly,
                                      @Field("appointTimeType") String appointTimeType,
                                      @Field("currentPage") String pageIndex,
                                      @Field("pageNum") String pageSize,
                                      @Field("orderBy") String sortKey,
                                      @Field("isAsc") String sort,
                                      @Field("gcsbh") String gcsbh);
    //工单搜索
    @FormUrlEncoded
    @POST("/serviceOrder/search")
    Call<OrderSearchResponse> search(@Field("searchData") String searchData);
    //查找用户是否有这个权限
    @FormUrlEncoded
    @POST("/userProductAuth/findHadAuthUser")
    Call<FindHadAuthUserResponse> findHadAuthUser(@Field("cppldm") String cppldm, @Field("fwlx") String fwlx);
    //查找可更改的服务类型
    @FormUrlEncoded
    @POST("/serviceOrder/findChangeFwlx")
    Call<FindChangeFwlxResponse> findChangeFwlx(@Field("pgdh") String pgdh, @Field("cppldm")String cppldm, @Field("fwlx") String fwlx);
    //按用户名搜索有权限的用户
    @FormUrlEncoded
    @POST("/userProductAuth/searchHadAuthUser")
    Call<FindHadAuthUserResponse> searchHadAuthUser(@Field("cppldm") String cppldm, @Field("fwlx") String fwlx, @Field("userName") String userName);

    //服务资源列表
    @FormUrlEncoded
    @POST("/serviceResource/list")
    Call<ServiceResourceListResponse> serviceResourceList(@Field("pgdh") String pgdh);

    //工单单位维护
    @FormUrlEncoded
    @POST("/productUnit/orderUnit")
    Call<ApiResponse> orderUnit(@Field("pgdh") String pgdh, @Field("machineCode")String cppldm,
                                @Field("fwlx") String fwlx, @Field("addressLabel") String addressLabel,
                                @Field("latitude") double latitude, @Field("longitude") double longitude,
                                @Field("height") String height, @Field("depth") String depth,
                                @Field("width") String width, @Field("address") String address,
                                @Field("cpxh") String cpxh, @Field("ycjl") String ycjl);

    //工单服务表单
    @FormUrlEncoded
    @POST("/serviceOrderForm/detail")
    Call<ServiceOrderFormResponse> serviceOrderForm(@Field("pgdh") String pgdh);

    //获取工单记录
    @FormUrlEncoded
    @POST("/serviceOrderRecord/list")
    Call<OrderRecordResponse> getOrderRecordList(@Field("pgdh") String pgdh);

    //工单接单
    @FormUrlEncoded
    @POST("/serviceOrder/takeOrder")
    Call<TakeOrderResponseModel> takeOrder(@Field("pgdh") String pgdh);

    //工单预约
    @FormUrlEncoded
    @POST("/serviceOrder/appointment")
    Call<TakeOrderResponseModel> appointment(@Field("pgdh") String pgdh, @Field("appointmentTime") String appointmentTime, @Field("isAcrossArea") boolean isAcrossArea);

    //完成工单
    @Multipart
    @POST("/serviceOrder/finishOrder")
    Call<TakeOrderResponseModel> finishOrder(@PartMap Map<String, RequestBody> map);

    //工单预约时间更改
    @FormUrlEncoded
    @POST("/serviceOrder/updateAppointmentTime")
    Call<TakeOrderResponseModel> updateAppointmentTime(@Field("pgdh") String pgdh, @Field("appointmentTime") String appointmentTime);

    //工单服务地址修改
    @FormUrlEncoded
    @POST("/serviceOrder/updateAddress")
    Call<UpdateAddressResponse> updateAddress(@Field("pgdh") String orderNo, @Field("address") String address);

    //取消工单
    @FormUrlEncoded
    @POST("/serviceOrder/cancelOrder")
    Call<TakeOrderResponseModel> cancelOrder(@Field("pgdh") String pgdh, @Field("cancelReason") String cancelReason);

    //修改预约时间
    @FormUrlEncoded
    @POST("/serviceOrder/modifyAppointment")
    Call<TakeOrderResponseModel> modifyAppointment(@Field("pgdh") String pgdh, @Field("appointmentTime") String appointmentTime);

    //订单转单
    @FormUrlEncoded
    @POST("/serviceOrder/transferOrder")
    Call<TakeOrderResponseModel> transferOrder(@Field("pgdh") String pgdh, @Field("transferReason") String transferReason);

    //订单改派
    @FormUrlEncoded
    @POST("/serviceOrder/sendOrder")
    Call<TakeOrderResponseModel> sendOrder(@Field("pgdh") String pgdh, @Field("userId") String userId, @Field("appointmentTime") String appointmentTime);

    //查看当前工单的远程状态
    @FormUrlEncoded
    @POST("/serviceOrder/checkRemoteStatus")
    Call<CheckRemoteStatusResponse> checkRemoteStatus(@Field("pgdh") String pgdh);

    //作废工单
    @FormUrlEncoded
    @POST("/serviceOrder/cancellationOrder")
    Call<TakeOrderResponseModel> cancellationOrder(@Field("pgdh") String pgdh, @Field("cancellationReason") String cancellationReason);

    //修改服务类型
    @FormUrlEncoded
    @POST("/serviceOrder/modifyServiceType")
    Call<TakeOrderResponseModel> modifyServiceType(@Field("pgdh") String pgdh, @Field("fwlx") String productType);

    //订单详情
    @FormUrlEncoded
    @POST("/serviceOrder/detail")
    Call<TakeOrderResponseModel> orderDetail(@Field("id") String orderId);

    //补充产品信息
    @Multipart
    @POST("/serviceOrderForm/addProductsJson")
    Call<AddProductsJsonResponse> addProductsJson(@PartMap Map<String, RequestBody> map);

    //管理员修改预约
    @FormUrlEncoded
    @POST("/serviceOrder/adminModifyAppointment")
    Call<TakeOrderResponseModel> adminModifyAppointment(@Field("pgdh") String pgdh, @Field("userId") String userId);

    //上传到位定位信息
    @FormUrlEncoded
    @POST("/serviceOrder/arrived")
    Call<ArriverdResponse> serviceOrderArrivedFeedbackAdd(@Field("pgdh") String pgdh, @Field("address") String address, @Field("latitude") double latitude, @Field("longitude") double longitude);

    //查询工单到位反馈数量
    @FormUrlEncoded
    @POST("/serviceOrderArrivedFeedback/count")
    Call<ServiceOrderArrivedFeedbackCountSResponse> serviceOrderArrivedFeedbackCount(@Field("pgdh") String pgdh);

    //根据工单号获取当前到位信息
    @FormUrlEncoded
    @POST("/serviceOrderArrivedFeedback/list")
    Call<ArriveListResponse> serviceOrderArrivedFeedbackList(@Field("pgdh") String pgdh, @Field("currentPage") int currentPage);

    //服务工单反馈
    @Multipart
    @POST("/serviceOrderComment/add")
    Call<ServiceOrderCommentAddResponse> serviceOrderCommentAdd(@PartMap Map<String, RequestBody> map);

    //服务反馈提交
    @Multipart
    @POST("/serviceOrderComment/add")
    Call<ServiceOrderUnfinishedFeedbackResponse> serviceOrderUnfinishedFeedbackAdd(@PartMap Map<String, RequestBody> map);
}
