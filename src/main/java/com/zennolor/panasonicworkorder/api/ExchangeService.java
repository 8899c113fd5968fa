/*
 * Wraps the business-exchange endpoints of IExchangeService behind one lazily created shared
 * instance. Simple calls pass their arguments straight to the proxy from getApiService. list adds
 * the user id from the stored login response, and add assembles a multipart map of compressed
 * images and text fields. The Call each method returns runs only when the caller executes or
 * enqueues it.
 */
package com.zennolor.panasonicworkorder.api;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.commons.service.ApiServiceBase;
import com.zennolor.commons.utils.PartMapUtils;
import com.zennolor.panasonicworkorder.api.response.AddExchangeResponse;
import com.zennolor.panasonicworkorder.api.response.ExchangeDetailResponse;
import com.zennolor.panasonicworkorder.api.response.ExchangeListResponse;
import com.zennolor.panasonicworkorder.api.response.ExchangeSearchResponse;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;
import com.zennolor.panasonicworkorder.util.BitmapUtil;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ExchangeService extends ApiServiceBase<IExchangeService> {

    private static ExchangeService instance;

    public static ExchangeService getInstance() {
        if (ExchangeService.instance == null) {
            synchronized (ExchangeService.class) {
                if (ExchangeService.instance == null) {
                    ExchangeService.instance = new ExchangeService();
                }
            }
        }

        return ExchangeService.instance;
    }

    /**
     * 获取列表
     *
     * @return
     */
    public Call<ExchangeListResponse> list(int currentPage, int pageNum) {
        // Requires login data to be stored first, since the user id comes from an unchecked call
        // chain on it.
        return getApiService().list(SingleInstanceModel.getInstance().getLoginResponseModel()
                .getData().getUserId(), currentPage, pageNum);
    }

    /**
     * 详情
     *
     * @return
     */
    public Call<ExchangeDetailResponse> detail(String id) {
        return getApiService().detail(id);
    }

    /**
     * 搜索
     *
     * @return
     */
    public Call<ExchangeSearchResponse> search(String search) {
        return getApiService().search(search);
    }

    /**
     * 新增
     *
     * @return
     */
    public Call<AddExchangeResponse> add(String bizDate, String cause, String address, String bizItem, List<File> resources) {
        Map<String, RequestBody> objectMap = new HashMap<>();
        if (resources != null) {
            // Advances only for files that pass isImageFile, so part names run timg0.png,
            // timg1.png and so on without gaps, and each HashMap key stays distinct.
            int iStart = 0;
            for (File file : resources) {
                if (BitmapUtil.isImageFile(file.getPath())) {
                    //compress图片
                    file = new File(BitmapUtil.compressImage(file.getPath()));
                    // The quotes inside the key close the part name that Retrofit places in the
                    // Content-Disposition header and add a filename, so each image goes up as a
                    // file part named resources.
                    objectMap.put("resources\"; filename=\"timg" + iStart + ".png", RequestBody.create(MediaType.parse("image/png"), file));
                    iStart += 1;
                }
            }
        }
        objectMap.put("bizDate", PartMapUtils.toRequestBodyOfText(bizDate));
        objectMap.put("address", PartMapUtils.toRequestBodyOfText(address));
        objectMap.put("cause", PartMapUtils.toRequestBodyOfText(cause));
        objectMap.put("bizItem", PartMapUtils.toRequestBodyOfText(bizItem));
        return getApiService().add(objectMap);
    }

    /**
     * 删除
     *
     * @return
     */
    public Call<ApiResponse> delete(String id) {
        return getApiService().delete(id);
    }
}
