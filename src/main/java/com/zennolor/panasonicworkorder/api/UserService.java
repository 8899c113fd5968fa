/*
 * Wraps the IUserService API obtained through the base class, with a single shared instance from
 * getInstance, and returns each Retrofit Call unexecuted for the caller to run. Most methods pass
 * their arguments straight through. Some fill in values from the logged-in user held by
 * SingleInstanceModel, so they need a stored login response before they are called. The feedback
 * and icon uploads build multipart maps of file parts plus text parts made with PartMapUtils.
 */
package com.zennolor.panasonicworkorder.api;

import android.text.TextUtils;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.commons.service.ApiServiceBase;
import com.zennolor.commons.utils.PartMapUtils;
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
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;
import com.zennolor.panasonicworkorder.util.BitmapUtil;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class UserService extends ApiServiceBase<IUserService> {
    private static UserService instance;
    /**
     * Lazily creates the shared instance; the check inside the synchronized block keeps a thread
     * that waited on the lock from creating a second one.
     */
    public static UserService getInstance(){
        if(instance==null){
            synchronized (UserService.class) {
                if(instance==null){
                    instance=new UserService();
                }
            }
        }
        return instance;
    }
    //获取核算单位
    public Call<AccountingAreaResponse> accountingArea() {
        return getApiService().accountingArea();
    }
    //意见反馈
    public Call<FeedBackResponse> appFeedbackAdd(String feedbackType, String cause, String phone, List<File> mFileList) {
        // Sends feedback as a multipart upload: compressed image parts first, then phone, cause
        // and feedbackType as text.
        Map map = new HashMap();
        if (mFileList != null) {
            // i grows only for files that pass isImageFile, so part names run timg0.png, timg1.png
            // with no gaps; a null list adds no image parts.
            int i = 0;
            for (File file : mFileList) {
                if (BitmapUtil.isImageFile(file.getPath())) {
                    File temp=new File(BitmapUtil.compressImage(file.getPath()));
                    map.put("resources\"; filename=\"timg" + i + ".png", RequestBody.create(MediaType.parse("image/png"), temp));
                    i++;
                }
            }
        }

        // A null or empty phone falls back to the logged-in user's phone, so the part is filled
        // whenever a login response is stored.
        map.put("phone", PartMapUtils.toRequestBodyOfText((TextUtils.isEmpty(phone) ? (SingleInstanceModel.getInstance().getLoginResponseModel().getData().getPhone()) : phone)));

        map.put("cause", PartMapUtils.toRequestBodyOfText(cause));
        map.put("feedbackType", PartMapUtils.toRequestBodyOfText(feedbackType));
        return getApiService().appFeedbackAdd(map);
    }

    //收藏产品今日订单
    public Call<AttentionListResponse> attentionList(List<String> orderStatuses, int currentPage, int pageNum) {
        // The status list is passed through unchanged together with the paging numbers.
        return getApiService().attentionList(orderStatuses,currentPage,pageNum);
    }
    //工程师考核 等级查询
    public Call<AllEngineerResponse> findEngineers(String keyWord) {
        return getApiService().findEngineers(keyWord);
    }
    //获取用户信息
    public Call<UserInfoResponse> getUserInfo() {
        return getApiService().getUserInfo();
    }
    //初始化密码
    public Call<ApiResponse> initPwd(String phone, String newPassword) {
        return getApiService().initPwd(phone,newPassword);
    }

    public Call<InsuranceResponse> insurance(String phone, String machineNumber) {
        return getApiService().insurance(phone,machineNumber);
    }
    //消息未读条数
    public Call<MessageCountResponse> messageCount() {
        return getApiService().messageCount();
    }

    //消息详情
    public Call<ApiResponse> messageDetail(String id) {
        return getApiService().messageDetail(id);
    }

    //消息列表
    public Call<MessageListResponse> messageList(int currentPage, int pageNum) {
        // The logged-in user's id is turned into text by concatenation and sent ahead of the
        // paging numbers.
        return getApiService().messageList(""+SingleInstanceModel.getInstance().getLoginResponseModel().getData().getUserId(),currentPage,pageNum);
    }
    //订单各状态数量
    public Call<ResponseBody> serviceOrderCount() {
        // Returns the raw ResponseBody instead of a typed model, so the caller must read and parse
        // the body itself.
        return getApiService().serviceOrderCount();
    }

    //工程师账户收益
    public Call<ServiceShopAccountingInfoResponse> serviceShopAccountingInfo(String hspqdm) {
        return getApiService().serviceShopAccountingInfo(hspqdm);
    }
    //自动接单
    public Call<ApiResponse> updateAllEngineerTakeOrder() {
        return getApiService().updateAllEngineerTakeOrder();
    }

    //更新剩余工单量
    public Call<UserInfoResponse> updateBusyOrderCount(String num) {
        return getApiService().updateBusyOrderCount(num);
    }

    /**
     * Uploads the given file as the user's icon without compression or an image check, plus the
     * logged-in user's id.
     */
    public Call<UserInfoResponse> updateIcon(File file) {
        Map map= new HashMap<>();
        // The key carries a filename clause after the part name, giving one part named iconFile
        // with file name timg.png.
        map.put("iconFile\"; filename=\"timg" + ".png", RequestBody.create(MediaType.parse("image/png"), file));
        map.put("userId", PartMapUtils.toRequestBodyOfText(""+SingleInstanceModel.getInstance().getLoginResponseModel().getData().getUserId()));
        return getApiService().updateIcon(map);
    }

    public Call<UserInfoResponse> updateOrderRemindHour(String h) {
        return getApiService().updateOrderRemindHour(h);
    }


    /**
     * Unlike updateIcon, the user id comes from the caller rather than the login record.
     */
    public Call<UserInfoResponse> updateTakeOrder(String isTakeOrder, int userId) {
        return getApiService().updateTakeOrder(isTakeOrder, userId);
    }

    //关注
    public Call<AttentionResponse> userAttentionAdd(String targetId, String type) {
        // The logged-in user's id is placed between targetId and type.
        return getApiService().userAttentionAdd(targetId,""+SingleInstanceModel.getInstance().getLoginResponseModel().getData().getUserId(),type);
    }

    //查询收藏数量
    public Call<AttentionCountResponse> userAttentionCount() {
        return getApiService().userAttentionCount();
    }

    //删除收藏
    public Call<ApiResponse> userAttentionDel(String id) {
        return getApiService().userAttentionDel(id);
    }


}
