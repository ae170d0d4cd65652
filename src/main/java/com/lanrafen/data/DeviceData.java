/*
 * Keeps the current Device as a static cache backed by SharePreferencesUtils and refreshes it from
 * DeviceService. getCurrentDeviceInfo loads the stored copy on first use. getDeviceRemote saves
 * each fetched device into both the cache and storage before emitting it.
 */
package com.lanrafen.data;

import com.lanrafen.bean.Device;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.DeviceService;
import com.lanrafen.utils.SharePreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

public class DeviceData {

    private DeviceData() {
    }

    private static Device mDevice;

    public static Device getCurrentDeviceInfo() {
        if (mDevice == null) {
            mDevice = SharePreferencesUtils.getCurrentDeviceInfo();
        }
        return mDevice;
    }

    public static void init() {
        // The remote Observable already saves the device, so this subscriber saves the same object
        // a second time; errors only print a trace.
        getDeviceRemote()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<Device>) d -> DeviceData.saveDevice(d));
    }


    public static Observable<Device> getDeviceRemote() {
        // No schedulers are set here, so the caller chooses the threads.
        return Observable.create((ObservableEmitter<Device> emitter) ->
                HttpServiceGenerator.createService(DeviceService.class)
                        .getDeviceInfo()
                        .subscribe(deviceApiResult -> {
                            DeviceData.saveDevice(deviceApiResult.getData());
                            emitter.onNext(deviceApiResult.getData());
                            emitter.onComplete();
                        }, throwable -> emitter.onError(throwable)));

    }

    private static void saveDevice(Device device) {
        mDevice = device;
        SharePreferencesUtils.saveCurrentDeviceInfo(mDevice);
    }

    public static boolean isAdVip() {
        Device device = getCurrentDeviceInfo();

        if (device == null) {
            return false;
        }

        // Returns true only while the current time is before deleteAdDate; a missing device or
        // date counts as no ad privilege.
        if ((device.getDeleteAdDate() != null && new Date().before(device.getDeleteAdDate()))) {
            return true;
        }

        return false;
    }
}
