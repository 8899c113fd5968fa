/*
 * Declares the Retrofit form POST endpoints for account access: password reset by phone and SMS
 * code, login with device details, the permission list, sending an SMS, and a user's login log.
 */
package com.zennolor.panasonicworkorder.api;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.panasonicworkorder.api.response.LoginRecordResponse;
import com.zennolor.panasonicworkorder.api.response.PermissionListResponse;
import com.zennolor.panasonicworkorder.api.response.SendSmsResponseModel;
import com.zennolor.panasonicworkorder.api.response.UserInfoResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Form keys go out exactly as written, so deviceVesion is the key the login request carries.
 * permissionList has no fields and posts an empty body, and sendMessage sends messageType as an
 * int.
 */
public interface ILoginService {

	/**
	 * 修改密码
	 *
	 * @return
	 */
	@FormUrlEncoded
	@POST("/user/findPassword")
	Call<ApiResponse> findPassword(@Field("phone") String phone, @Field("newPassword") String newPassword,
								   @Field("phoneCode") String phoneCode);

	/**
	 * 登录
	 *
	 * @return
	 */
	@FormUrlEncoded
	@POST("/login")
	Call<UserInfoResponse> login(@Field("username") String username, @Field("password") String password, @Field
			("clientId") String clientId, @Field("deviceName") String deviceName, @Field("deviceType") String deviceType,
								 @Field("deviceVesion") String deviceVesion);

	/**
	 * 获取权限列表
	 *
	 * @return
	 */
	@POST("/permission/list")
	Call<PermissionListResponse> permissionList();

	/**
	 * 发送短信
	 *
	 * @return
	 */
	@FormUrlEncoded
	@POST("/message/sendMessage")
	Call<SendSmsResponseModel> sendMessage(@Field("phone") String phone, @Field
			("code") String code, @Field("messageType") int messageType);

	/**
	 * 登录日志
	 *
	 * @return
	 */
	@FormUrlEncoded
	@POST("/userLoginLog/list")
	Call<LoginRecordResponse> userLoginLogList(@Field("userId") int userId);
}
