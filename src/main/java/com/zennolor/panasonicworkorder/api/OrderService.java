/*
 * Wraps the IOrderService API obtained through the base class: each public method turns work-order
 * data into arguments for one API call and returns the Retrofit Call without running it, so the
 * caller chooses when to execute or enqueue it. Most methods only pass the order's pgdh, sometimes
 * with other order fields or caller values. addProductsJson, finishOrder, serviceOrderCommentAdd
 * and serviceOrderUnfinishedFeedbackAdd instead build a multipart map: image files go through
 * BitmapUtil.compressImage and become numbered png parts, followed by text parts made with
 * PartMapUtils. One shared instance comes from getInstance; besides it the class holds no state,
 * though uploads may read the app cache directory or the logged-in user in SingleInstanceModel.
 */
package com.zennolor.panasonicworkorder.api;

import android.text.TextUtils;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.commons.service.ApiServiceBase;
import com.zennolor.commons.utils.FileUtils;
import com.zennolor.commons.utils.PartMapUtils;
import com.zennolor.panasonicworkorder.MyApplication;
import com.zennolor.panasonicworkorder.api.request.OrderListRequestModel;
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
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;
import com.zennolor.panasonicworkorder.util.BitmapUtil;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class OrderService extends ApiServiceBase<IOrderService>{

    /**
     * Null until the first getInstance call, then reused by every caller.
     */
    private static OrderService instance;

    public static OrderService getInstance() {
        if (instance == null) {
            synchronized (OrderService.class) {
                // Checked again inside the lock so a thread that waited on the lock does not build
                // a second instance after another thread already did.
                if (instance == null) {
                    instance = new OrderService();
                }
            }
        }

        return instance;
    }

    /**
     * Sends product data as a multipart upload: image parts first, then pgdh and fwlx from the
     * order and the caller's json text under the data key.
     */
    public Call<AddProductsJsonResponse> addProductsJson(OrderListResponseModel.DataBeanX.DataBean order,String json,List<File> fileList) {
        Map map = new HashMap();
        if (fileList != null && fileList.size() > 0) {
            // i advances only when a part is added, so names stay consecutive; for [a.jpg,
            // notes.txt, b.jpg], if notes.txt is not an image, the parts are timg0.png and
            // timg1.png and no key overwrites another.
            int i = 0;
            for (File file : fileList) {
                // Existence is checked on the source file before compression, and only files
                // BitmapUtil reports as images are sent; the part body is the compressed file
                // whose path compressImage returns.
                if (file.exists() && BitmapUtil.isImageFile(file.getPath())) {
                    File temp = new File(BitmapUtil.compressImage(file.getPath()));
                    // The key closes the name quote and appends a filename clause, so a multipart
                    // header built as name="key" reads name="resources"; filename="timg0.png".
                    map.put("resources\"; filename=\"timg" + i + ".png", RequestBody.create(MediaType.parse("image/png"), temp));
                    i++;

                }
            }
        }else{//添加空白图片
            // A null or empty list sends one blank image instead, so the request always carries a
            // resources part; a non-empty list with no qualifying image adds none.
            File file=new File(MyApplication.getInstanceApplication().getCacheDir()+"/temp.png");
            // The asset is copied only when temp.png is missing, so later calls reuse the cached
            // file.
            if(!file.exists()){
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    // A failed create is only printed; the asset copy is still attempted.
                    e.printStackTrace();
                }
                FileUtils.copyAssetFile(MyApplication.getInstanceApplication(),file.getPath(),"white.png");
            }
            map.put("resources\"; filename=\"timg" + 0 + ".png", RequestBody.create(MediaType.parse("image/png"), file));
        }
        map.put("pgdh", PartMapUtils.toRequestBodyOfText(order.getPgdh()));
        map.put("fwlx", PartMapUtils.toRequestBodyOfText(order.getFwlx()));
        map.put("data", PartMapUtils.toRequestBodyOfText(json));
        return getApiService().addProductsJson( map);
    }

    public Call<TakeOrderResponseModel> adminModifyAppointment(OrderListResponseModel.DataBeanX.DataBean order,String userId) {
        return getApiService().adminModifyAppointment( order.getPgdh(), userId);
    }

    public Call<TakeOrderResponseModel> appointment(OrderListResponseModel.DataBeanX.DataBean order,String time,boolean isAcrossArea) {
        return getApiService().appointment( order.getPgdh(), time, isAcrossArea);
    }

    public Call<TakeOrderResponseModel> cancelOrder(OrderListResponseModel.DataBeanX.DataBean order,String remark) {
        return getApiService().cancelOrder( order.getPgdh(),  remark);
    }

    public Call<TakeOrderResponseModel> cancellationOrder(OrderListResponseModel.DataBeanX.DataBean order,String remark) {
        return getApiService().cancellationOrder( order.getPgdh(),  remark);
    }

    public Call<CheckRemoteStatusResponse> checkRemoteStatus(String pgdh) {
        return getApiService().checkRemoteStatus( pgdh);
    }

    public Call<FindChangeFwlxResponse> findChangeFwlx(OrderListResponseModel.DataBeanX.DataBean order) {
        // Passes three fields of the order, in the order pgdh, cppldm, fwlx.
        return getApiService().findChangeFwlx(order.getPgdh(), order.getCppldm(), order.getFwlx());
    }

    public Call<FindHadAuthUserResponse> findHadAuthUser(String shopCode, String serviceType) {
        return getApiService().findHadAuthUser(shopCode,  serviceType);
    }

    /**
     * Reports the order as finished with the caller's address, address tag, location text and the
     * activity value as text parts, plus images built the same way as in addProductsJson.
     */
    public Call<TakeOrderResponseModel> finishOrder(OrderListResponseModel.DataBeanX.DataBean order, String exAddress,String addressTag, String exLocation, double activity,  List<File> fileList) {
        Map map = new HashMap();
        if (fileList != null && fileList.size() > 0) {
            int i = 0;
            for (File file : fileList) {
                // Unlike addProductsJson, the source file is not checked; the compressed file
                // returned by compressImage must exist for the part to be added.
                if (BitmapUtil.isImageFile(file.getPath())) {
                     File temp=new File(BitmapUtil.compressImage(file.getPath()));
                     if (temp.exists()) {
                         map.put("resources\"; filename=\"timg" + i + ".png", RequestBody.create(MediaType.parse("image/png"), temp));
                         i++;
                     }
                }
            }
        }else{//添加空白图片
            File file=new File(MyApplication.getInstanceApplication().getCacheDir()+"/temp.png");
            if(!file.exists()){
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                FileUtils.copyAssetFile(MyApplication.getInstanceApplication(),file.getPath(),"white.png");
            }
            map.put("resources\"; filename=\"timg" + 0 + ".png", RequestBody.create(MediaType.parse("image/png"), file));
        }
        map.put("pgdh", PartMapUtils.toRequestBodyOfText(order.getPgdh()));
        map.put("smdwdz", PartMapUtils.toRequestBodyOfText(exAddress));
        map.put("smdwdzbq", PartMapUtils.toRequestBodyOfText(addressTag));
        map.put("smdwjwd", PartMapUtils.toRequestBodyOfText(exLocation));
        // The double becomes text by concatenation, so 12.5 is sent as "12.5" and 3 as "3.0".
        map.put("ycjl", PartMapUtils.toRequestBodyOfText("" + activity));

        return getApiService().finishOrder( map);
    }

    public Call<OrderRecordResponse> getOrderRecordList(OrderListResponseModel.DataBeanX.DataBean order) {
        return getApiService().getOrderRecordList( order.getPgdh());
    }

    /**
     * Picks between two API overloads: gcsbh is appended as a ninth argument only when it is
     * non-empty.
     */
    public Call<OrderListResponseModel> list( OrderListRequestModel orderListRequestModel){
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the
        // eight-argument call.
        if(TextUtils.isEmpty(orderListRequestModel.gcsbh)) {
            // Paging numbers and the sort flag go out as text, e.g. currentPage 2, pageNum 20 and
            // isAsc true become "2", "20" and "true".
            return getApiService().list(orderListRequestModel.fwlx, orderListRequestModel.orderStatus, orderListRequestModel.pgly, orderListRequestModel.appointTimeType, "" + orderListRequestModel.currentPage, "" + orderListRequestModel.pageNum, orderListRequestModel.orderBy, orderListRequestModel.isAsc ? "true" : "false");
        }else{
            return getApiService().list(orderListRequestModel.fwlx, orderListRequestModel.orderStatus, orderListRequestModel.pgly, orderListRequestModel.appointTimeType, "" + orderListRequestModel.currentPage, "" + orderListRequestModel.pageNum, orderListRequestModel.orderBy, orderListRequestModel.isAsc ? "true" : "false",orderListRequestModel.gcsbh);

        }
    }

    public Call<TakeOrderResponseModel> modifyAppointment(OrderListResponseModel.DataBeanX.DataBean order,String time) {
        return getApiService().modifyAppointment( order.getPgdh(), time);
    }

    public Call<TakeOrderResponseModel> modifyServiceType(OrderListResponseModel.DataBeanX.DataBean order,String fwlx) {
        return getApiService().modifyServiceType( order.getPgdh(), fwlx);
    }

    public Call<TakeOrderResponseModel> orderDetail(OrderListResponseModel.DataBeanX.DataBean order) {
        // Identifies the order by getId rather than by pgdh as the other order calls do.
        return getApiService().orderDetail( order.getId());
    }



    //申请单位
    public Call<ApiResponse> orderUnit(String title,String name,String tel,String address,double lat,double lng,String serviceCode,String serviceTypeCode,String procuctNum,String model,String fault,String remark) {

        return getApiService().orderUnit( title,name,tel,address,lat,lng,serviceCode,serviceTypeCode,procuctNum,model,fault,remark);
    }

    //查询订单
    public Call<OrderSearchResponse> search(String searchData) {
        return getApiService().search(searchData);
    }

    //获取能派单的人员列表模糊查询
    public Call<FindHadAuthUserResponse> searchHadAuthUser( String shopCode,String serviceType, String searchKey) {
        return getApiService().searchHadAuthUser(shopCode,serviceType,searchKey);
    }

    //派单
    public Call<TakeOrderResponseModel> sendOrder(OrderListResponseModel.DataBeanX.DataBean order, FindHadAuthUserResponse.DataBean user) {
        // Sends the order's own yysj value along with the chosen user's id.
        return getApiService().sendOrder( order.getPgdh(),  user.getUserId(),  order.getYysj());
    }

    /**
     *工程师到达位置信息反馈
     */
    public Call<ArriverdResponse> serviceOrderArrivedFeedbackAdd(OrderListResponseModel.DataBeanX.DataBean order, String address,  double lat, double lng) {
        return getApiService().serviceOrderArrivedFeedbackAdd(order.getPgdh(), address, lat, lng);
    }

    /**
     * 查询工程师到达位置信息条数
     */
    public Call<ServiceOrderArrivedFeedbackCountSResponse> serviceOrderArrivedFeedbackCount(OrderListResponseModel.DataBeanX.DataBean order) {
        return getApiService().serviceOrderArrivedFeedbackCount(order.getPgdh());
    }

    /**
     * 查询工程师到达位置信息
     */
    public Call<ArriveListResponse> serviceOrderArrivedFeedbackList(String pgdh, int currentPage) {
        // Takes pgdh and the page number directly instead of an order bean.
        return getApiService().serviceOrderArrivedFeedbackList(pgdh, currentPage);
    }

    /**
     * 好评接口
     * @param order 订单
     * @param files 图片集合
     * @param coordinates 定位坐标 "经度,纬度"，作为 address 字段提交
     */
    public Call<ServiceOrderCommentAddResponse> serviceOrderCommentAdd(OrderListResponseModel.DataBeanX.DataBean order, List<File>files,String coordinates) {
        // Images here skip any existence check, and a null list sends only the text parts, with no
        // blank-image fallback.
        Map map = new HashMap();
        if(files!=null) {
            int i = 0;
            for (File file : files) {
                if (BitmapUtil.isImageFile(file.getPath())) {
                    File temp = new File(BitmapUtil.compressImage(file.getPath()));
                    map.put("resources\"; filename=\"timg" + i + ".png", RequestBody.create(MediaType.parse("image/png"), temp));
                    i++;
                }
            }
        }

        map.put("pgdh", PartMapUtils.toRequestBodyOfText(order.getPgdh()));
        map.put("address", PartMapUtils.toRequestBodyOfText(coordinates));
        // Requires a stored login response whose data has a service shop; its id is turned into
        // text by concatenation.
        map.put("shopId", PartMapUtils.toRequestBodyOfText(""+ SingleInstanceModel.getInstance().getLoginResponseModel().getData().getServiceShop().getId()));
        // The feedback part is fixed text for this call; shop and client names come from the
        // order's fwdmc and khxm fields.
        map.put("feedback", PartMapUtils.toRequestBodyOfText("好评"));
        map.put("shopName", PartMapUtils.toRequestBodyOfText( order.getFwdmc()));
        map.put("clientName", PartMapUtils.toRequestBodyOfText(order.getKhxm()));
        return getApiService().serviceOrderCommentAdd( map);
    }


    public Call<ServiceOrderFormResponse> serviceOrderForm(String pgdh) {
        return getApiService().serviceOrderForm(pgdh);
    }

    /**
     * 未修好情况上报
     * @param order 订单
     * @param exFailReason 原因描述
     * @param fileList 图片集合
     * @param coordinates 定位坐标 "经度,纬度"，作为 address 字段提交
     */
    public Call<ServiceOrderUnfinishedFeedbackResponse> serviceOrderUnfinishedFeedbackAdd(OrderListResponseModel.DataBeanX.DataBean order, String exFailReason, List<File> fileList, String coordinates) {
        // Builds its image parts like serviceOrderCommentAdd, then text parts with the caller's
        // reason as feedback.
        Map map = new HashMap<>();
        if (fileList != null) {
            int i = 0;
            for (File file : fileList) {
                if (BitmapUtil.isImageFile(file.getPath())) {
                    File temp=new File(BitmapUtil.compressImage(file.getPath()));
                    map.put("resources\"; filename=\"timg" + i + ".png", RequestBody.create(MediaType.parse("image/png"), temp));
                    i++;
                }
            }
        }
        map.put("pgdh", PartMapUtils.toRequestBodyOfText(order.getPgdh()));
        // The coordinates are carried in the address field and the text description in feedback.
        map.put("address", PartMapUtils.toRequestBodyOfText(coordinates));
        // productCode is filled from the order's cpxh field.
        map.put("productCode", PartMapUtils.toRequestBodyOfText(order.getCpxh()));

        map.put("feedback", PartMapUtils.toRequestBodyOfText(exFailReason));
        map.put("shopName", PartMapUtils.toRequestBodyOfText( order.getFwdmc()));
        map.put("clientName", PartMapUtils.toRequestBodyOfText(order.getKhxm()));
        return getApiService().serviceOrderUnfinishedFeedbackAdd( map);
    }

    /**
     * 获取维修资源
     */
    public Call<ServiceResourceListResponse> serviceResourceList(OrderListResponseModel.DataBeanX.DataBean order) {
        return getApiService().serviceResourceList(order.getPgdh());
    }

    /**
     * 接单
     */
    public Call<TakeOrderResponseModel> takeOrder(OrderListResponseModel.DataBeanX.DataBean order) {
        return getApiService().takeOrder(order.getPgdh());
    }

    /**
     * 转单
     */
    public Call<TakeOrderResponseModel> transferOrder(OrderListResponseModel.DataBeanX.DataBean order, String transferReason) {
        return getApiService().transferOrder(order.getPgdh(), transferReason);
    }

    /**
     * Takes the raw pgdh string rather than an order bean, as updateAppointmentTime does.
     */
    public Call<UpdateAddressResponse> updateAddress(String pgdh, String address) {
        return getApiService().updateAddress(pgdh, address);
    }

    public Call<TakeOrderResponseModel> updateAppointmentTime(String pgdh, String yysj) {
        return getApiService().updateAppointmentTime(pgdh, yysj);
    }



}
