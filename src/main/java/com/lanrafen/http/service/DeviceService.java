package com.lanrafen.http.service;

import com.lanrafen.bean.Device;
import com.lanrafen.http.ApiResult;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The record of this device, found by the deviceId header (ad removal date).
 */
public interface DeviceService {

    @GET("device/info")
    Observable<ApiResult<Device>> getDeviceInfo();
}
