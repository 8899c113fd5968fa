/*
 * Exposes the order-cancellation review endpoints through one lazily created shared instance. Each
 * call is forwarded to the IExamineService proxy from getApiService, and an unexecuted Retrofit
 * Call is returned.
 */
package com.zennolor.panasonicworkorder.api;

import com.zennolor.commons.service.ApiServiceBase;
import com.zennolor.panasonicworkorder.api.response.CancellationOrderResponse;
import com.zennolor.panasonicworkorder.api.response.ExamineListResponse;

import retrofit2.Call;

public class ExamineService extends ApiServiceBase<IExamineService> {

    private static ExamineService instance;

    public static ExamineService getInstance() {
        if (ExamineService.instance == null) {
            synchronized (ExamineService.class) {
                if (ExamineService.instance == null) {
                    ExamineService.instance = new ExamineService();
                }
            }
        }

        return ExamineService.instance;
    }

    /**
     * 拒绝取消订单
     *
     * @param indexId
     * @return
     */
    public Call<CancellationOrderResponse> rejectCancellationOrder(int indexId, String pgdh) {

        // The indexId is sent as the auditId form field. The rejection reason is always this fixed
        // string, so callers cannot supply their own reason.
        return getApiService().rejectCancellationOrder(indexId, pgdh, "拒绝");
    }

    /**
     * 取消订单列表
     *
     * @return
     */
    public Call<ExamineListResponse> list() {

        return getApiService().list();
    }

    public Call<CancellationOrderResponse> acceptCancellationOrder(int indexId, String pgdh) {

        return getApiService().acceptCancellationOrder(indexId, pgdh);
    }
}
