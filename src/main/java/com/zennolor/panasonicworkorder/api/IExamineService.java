/*
 * Declares the Retrofit POST endpoints for reviewing order cancellations. Accept and reject both
 * send auditId and pgdh as form fields, and reject also sends a reason field.
 */
package com.zennolor.panasonicworkorder.api;

import com.zennolor.panasonicworkorder.api.response.CancellationOrderResponse;
import com.zennolor.panasonicworkorder.api.response.ExamineListResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * list carries no FormUrlEncoded annotation and no parameters, so it posts with no body fields.
 */
public interface IExamineService {

    /**
     * 拒绝订单取消
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/serviceOrder/rejectCancellationOrder")
    Call<CancellationOrderResponse> rejectCancellationOrder(@Field("auditId") int auditId,
                                                            @Field("pgdh") String pgdh,
                                                            @Field("rejectCancellationReason") String rejectCancellationReason);
    /**
     * 同意订单取消
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/serviceOrder/acceptCancellationOrder")
    Call<CancellationOrderResponse> acceptCancellationOrder(@Field("auditId") int auditId,
                                                            @Field("pgdh") String pgdh);

    /**
     * 待审核列表
     *
     * @return
     */
    @POST("/serviceOrderAudit/list")
    Call<ExamineListResponse> list();

}
