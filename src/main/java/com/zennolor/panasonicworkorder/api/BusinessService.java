/*
 * Wraps the business-trip endpoints of IBusinessService behind one lazily created shared instance,
 * so callers get a ready Retrofit Call without touching the interface proxy that ApiServiceBase
 * supplies through getApiService. Most methods pass their arguments straight through. add builds a
 * multipart part map of compressed image attachments plus text fields, and list fills in the user
 * id from the stored login data. Each returned Call does nothing until the caller executes or
 * enqueues it.
 */
package com.zennolor.panasonicworkorder.api;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.commons.service.ApiServiceBase;
import com.zennolor.commons.utils.PartMapUtils;
import com.zennolor.panasonicworkorder.api.response.BusinessDetailResponse;
import com.zennolor.panasonicworkorder.api.response.BusinessResponse;
import com.zennolor.panasonicworkorder.api.response.BusinessSearchResponse;
import com.zennolor.panasonicworkorder.api.response.BusinessSignResponse;
import com.zennolor.panasonicworkorder.api.response.SignResponse;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;
import com.zennolor.panasonicworkorder.util.BitmapUtil;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class BusinessService extends ApiServiceBase<IBusinessService> {

    private static BusinessService instance;

    public static BusinessService getInstance() {
        if (BusinessService.instance == null) {
            synchronized (BusinessService.class) {
                // Checked again under the class lock so that a thread which waited on the lock
                // does not build a second instance after another thread already created one.
                if (BusinessService.instance == null) {
                    BusinessService.instance = new BusinessService();
                }
            }
        }

        return BusinessService.instance;
    }

    /**
     * 签到列表
     *
     * @return
     */
    public Call<BusinessSignResponse> signList(String evectionId, int currentPage) {
        return getApiService().signList(evectionId, currentPage);
    }

    /**
     * 签到
     *
     * @return
     */
    public Call<SignResponse> addSign(double latitude, double longitude, String address,
                                      String evectionId) {
        return getApiService().addSign(latitude, longitude, address, evectionId);
    }

    /**
     * 搜索出差信息
     *
     * @return
     */
    public Call<BusinessSearchResponse> search(String search) {
        return getApiService().search(search);
    }

    /**
     * 删出差信息
     *
     * @return
     */
    public Call<ApiResponse> delete(String id) {
        return getApiService().delete(id);
    }

    /**
     * 增加出差信息
     *
     * @return
     */
    public Call<BusinessDetailResponse> add(String beginDate, String endDate, String cause, String
            address, String days, List<File> resources) {

        Map<String, RequestBody> objectMap = new HashMap<>();
        if (resources != null) {
            // Counts only accepted images, so attachment names stay contiguous: for three files
            // where the middle one fails isImageFile, the parts are named timg0.png and timg1.png,
            // and the rejected file is silently left out.
            int iStart = 0;
            for (File file : resources) {
                if (BitmapUtil.isImageFile(file.getPath())) {
                    //compress图片
                    file = new File(BitmapUtil.compressImage(file.getPath()));
                    // Retrofit writes the key into form-data; name="...". The embedded quotes turn
                    // it into name="resources"; filename="timg0.png", so the image is sent as a
                    // file part named resources. The index keeps the keys distinct, because a
                    // repeated key would overwrite the earlier entry in the HashMap.
                    objectMap.put("resources\"; filename=\"timg" + iStart + ".png", RequestBody.create(MediaType.parse("image/png"), file));
                    iStart += 1;
                }
            }
        }
        objectMap.put("beginDate", PartMapUtils.toRequestBodyOfText(beginDate));
        objectMap.put("endDate", PartMapUtils.toRequestBodyOfText(endDate));
        objectMap.put("cause", PartMapUtils.toRequestBodyOfText(cause));
        objectMap.put("days", PartMapUtils.toRequestBodyOfText(days));
        objectMap.put("address", PartMapUtils.toRequestBodyOfText(address));
        return getApiService().add(objectMap);
    }

    /**
     * 获取出差列表
     *
     * @return
     */
    public Call<BusinessResponse> list(int currentPage, int pageNum) {
        // The user id is read through a chain of calls on the stored login response with no null
        // checks, so this must only run after login data has been stored.
        return getApiService().list(SingleInstanceModel.getInstance().getLoginResponseModel()
                .getData().getUserId(), currentPage, pageNum);
    }

    /**
     * 出差详情
     *
     * @return
     */
    public Call<BusinessDetailResponse> detail(String id) {
        return getApiService().detail(id);
    }
}
