/*
 * Builds inspection requests and hands them to the IInspectService proxy obtained from
 * ApiServiceBase. The add method does the real work: it compresses each chosen image, packs the
 * images into four named multipart groups plus a JSON text part holding the form data, and returns
 * the Call. The other methods pass their arguments through unchanged. One shared instance is
 * created lazily by getInstance.
 */
package com.zennolor.panasonicworkorder.api;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.commons.service.ApiServiceBase;
import com.zennolor.commons.utils.PartMapUtils;
import com.zennolor.panasonicworkorder.api.request.AddInspectRequest;
import com.zennolor.panasonicworkorder.api.response.AddInspectResponse;
import com.zennolor.panasonicworkorder.api.response.InspectDetailResponse;
import com.zennolor.panasonicworkorder.api.response.InspectListResponse;
import com.zennolor.panasonicworkorder.api.response.SearchInspectResponse;
import com.zennolor.panasonicworkorder.api.response.ServiceShopResponse;
import com.zennolor.panasonicworkorder.api.response.UserRoleCountResponse;
import com.zennolor.panasonicworkorder.util.BitmapUtil;

import com.google.gson.Gson;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class InspectService extends ApiServiceBase<IInspectService> {
    /**
     * Holds the shared instance; it stays null until the first getInstance call.
     */
    private static InspectService inspectService;

    /**
     * The outer check skips locking once the instance exists. The inner check, under the class
     * lock, skips construction if another thread assigned the field while this one waited.
     */
    public static InspectService getInstance() {
        if (inspectService == null) {
            synchronized (InspectService.class) {
                if (inspectService == null)
                    inspectService = new InspectService();
            }
        }
        return inspectService;
    }

    // 图片压缩后按分类上传，文件名写在part键中
    public Call<AddInspectResponse> add(AddInspectRequest addInspectRequest, List<File> shopFaceFile, List<File> engineerFile, List<File> otherFile, List<File> techFile) {
        // Retrofit writes each key into the part header as form-data; name="KEY". Embedding the
        // quote and filename text in the key therefore produces name="shopFaceResources";
        // filename="timg0.png", which lets one map carry a file name for each part.
        Map<String, RequestBody> map = new HashMap<String, RequestBody>();
        // One counter runs across all four groups, so no file name repeats in the request and keys
        // within a group stay distinct. Without the increment, a second image would overwrite the
        // first map entry. Skipped non-image files use no number.
        int index = 0;
        // A null list is allowed and simply adds no parts.
        if (shopFaceFile != null) {
            for (File file : shopFaceFile) {
                // Only paths BitmapUtil accepts as images are sent, and the upload uses the file
                // at the path compressImage returns, not the original. Every part is labelled
                // image/png and named .png whatever the source format. Compression runs here, when
                // add is called, before any request starts.
                if (BitmapUtil.isImageFile(file.getPath())) {
                    File temp = new File(BitmapUtil.compressImage(file.getPath()));
                    map.put("shopFaceResources\"; filename=\"timg" + index + ".png", RequestBody.create(MediaType.parse("image/png"), temp));
                    index++;
                }
            }
        }
        if (engineerFile != null) {
            for (File file : engineerFile) {
                if (BitmapUtil.isImageFile(file.getPath())) {
                    File temp = new File(BitmapUtil.compressImage(file.getPath()));
                    map.put("engineerResources\"; filename=\"timg" + index + ".png", RequestBody.create(MediaType.parse("image/png"), temp));
                    index++;
                }
            }
        }
        // Tech images are added before other images even though otherFile comes before techFile in
        // the signature. With one image in each list, the names run timg0 for shop face, timg1 for
        // engineer, timg2 for tech and timg3 for other.
        if (techFile != null) {
            for (File file : techFile) {
                if (BitmapUtil.isImageFile(file.getPath())) {
                    File temp = new File(BitmapUtil.compressImage(file.getPath()));
                    map.put("techResources\"; filename=\"timg" + index + ".png", RequestBody.create(MediaType.parse("image/png"), temp));
                    index++;
                }
            }
        }
        if (otherFile != null) {
            for (File file : otherFile) {
                if (BitmapUtil.isImageFile(file.getPath())) {
                    File temp = new File(BitmapUtil.compressImage(file.getPath()));
                    map.put("otherResources\"; filename=\"timg" + index + ".png", RequestBody.create(MediaType.parse("image/png"), temp));
                    index++;
                }
            }
        }
        // Gson turns the whole request object into JSON, which is sent as the single text part
        // visitedData alongside the images.
        Gson gson = new Gson();
        String json = gson.toJson(addInspectRequest);
        map.put("visitedData", PartMapUtils.toRequestBodyOfText(json));
        // The Call is returned without running; nothing goes over the network until the caller
        // executes or enqueues it.
        return getApiService().add(map);
    }

    /**
     * Passes shopCode straight through as one string.
     */
    public Call<UserRoleCountResponse> count(String shopCode) {
        return getApiService().count(shopCode);
    }

    /**
     * delete, detail, findByProvinceAndCity, list and search each pass their arguments unchanged
     * to the proxy method of the same name, with no defaults or checks added here.
     */
    public Call<ApiResponse> delete(int id) {
        return getApiService().delete(id);
    }

    public Call<InspectDetailResponse> detail(int id) {
        return getApiService().detail(id);
    }

    public Call<ServiceShopResponse> findByProvinceAndCity(String sheng, String shi) {
        return getApiService().findByProvinceAndCity(sheng, shi);
    }

    public Call<InspectListResponse> list(int currentPage, int pageNum) {
        return getApiService().list(currentPage, pageNum);
    }

    public Call<SearchInspectResponse> search(String searchData) {
        return getApiService().search(searchData);
    }

}
