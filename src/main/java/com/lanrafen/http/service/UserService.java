package com.lanrafen.http.service;

import com.lanrafen.bean.TradeOrderDetail;
import com.lanrafen.bean.User;
import com.lanrafen.http.ApiResult;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Login, the logged-in user's data and orders. The user is known by the token and userId headers.
 */
public interface UserService {

    /**
     * type is what the code is for ("login"); the number is sent plain and AES-encrypted.
     */
    @FormUrlEncoded
    @POST("user/smsCode")
    Observable<ApiResult> getSmsCode(@Field("type") String type, @Field("phoneNumber") String phoneNumber,
                                     @Field("encryptPhoneNumber") String encryptPhoneNumber);

    /**
     * phoneNumber, smsCode and huaweiUnionId (null ones are left out of the JSON body).
     */
    @POST("user/loginWithSmsCode")
    Observable<ApiResult<User>> loginWithSmsCode(@Body Map<String, String> params);

    /**
     * phoneNumber and password, both AES-encrypted.
     */
    @POST("user/loginWithPassword")
    Observable<ApiResult<User>> loginWithPasswordInSign(@Body Map<String, String> params);

    @FormUrlEncoded
    @POST("user/huaweiLogin")
    Observable<ApiResult<User>> huaweiLogin(@Field("huaweiUnionId") String huaweiUnionId);

    @POST("user/setPassword")
    Observable<ApiResult> setPassword(@Body Map<String, String> params);

    @GET("user/info")
    Observable<ApiResult<User>> getInfo();

    @POST("user/update")
    Observable<ApiResult<User>> updateUserInfo(@Body User user);

    @GET("user/orders")
    Observable<ApiResult<List<TradeOrderDetail>>> orderList();

    @FormUrlEncoded
    @POST("user/aiOperation")
    Observable<ApiResult> aiOperation(@Field("operation") String operation);
}
