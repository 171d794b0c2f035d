/*
 * Keeps process-wide static handles to a device service and an optional limited service. bind
 * stores the given UDeviceService and listener, then either reports success at once or asks the
 * system to bind the limited service. The shared serviceConnection then stores the resulting
 * VDeviceService and reports through the same listener. unbind releases the connection only when
 * bind got as far as requesting it, and getLimitedService returns null until a connection is made
 * or after it drops.
 */
package com.brirara.apiservice.limited;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.brirara.apiservice.aidl.UDeviceService;
import com.brirara.apiservice.limited.aidl.VDeviceService;
import com.brirara.apiservice.limited.util.VersionUtil;

import java.util.Objects;

public class DeviceServiceLimited {

    private static final String TAG = "DeviceServiceLimited";
    private static final String limitedServicePackage = "com.brirara.apiservice.limited";

    public static final String servicePackage = "com.brirara.apiservice";
    public static final int minVersion = 1000;

    public interface ServiceBindListener {

        void onSuccess();

        void onFailure();
    }

    private static volatile UDeviceService deviceService;
    private static volatile VDeviceService limitedService;
    private static ServiceBindListener bindListener;
    private static volatile boolean limitedBound;

    /**
     * bind
     *
     * @param context context
     */
    public static void bind(Context context, UDeviceService deviceService, ServiceBindListener bindListener) {
        Log.d(TAG, "/// bind");
        // A null service throws NullPointerException here before anything is stored; a null
        // listener throws on the next line, after the service has already been kept.
        DeviceServiceLimited.deviceService = Objects.requireNonNull(deviceService, "UDeviceService is null");
        DeviceServiceLimited.bindListener = Objects.requireNonNull(bindListener, "ServiceBindListener is null");

        // 根据版本号，决定是否使用受限制功能
        int versionCode = VersionUtil.getVersionCode(context);
        // Below minVersion (for example a version code of 999) no bind is requested and the
        // listener gets onSuccess straight away, so this call leaves the limited handle untouched.
        if (versionCode < minVersion) {
            notifySuccess();
            return;
        }

        Intent intent = new Intent();
        intent.setAction(limitedServicePackage);
        intent.setPackage(servicePackage);
        // Set before bindService so that a later unbind calls unbindService for this request; a
        // false return from bindService is reported as onFailure.
        limitedBound = true;
        if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            notifyFailure();
        }
    }

    private static void notifySuccess() {
        if (bindListener != null) {
            synchronized (bindListener) {
                if (bindListener != null) {
                    bindListener.onSuccess();
                }
            }
        }
    }

    private static void notifyFailure() {
        if (bindListener != null) {
            synchronized (bindListener) {
                if (bindListener != null) {
                    bindListener.onFailure();
                }
            }
        }
    }

    /**
     * unbind
     *
     * @param context context
     */
    public static void unbind(Context context) {
        Log.d(TAG, "/// unbind");
        if (limitedBound) {
            limitedBound = false;
            context.unbindService(serviceConnection);
        }
    }

    public static UDeviceService getDeviceService() {
        return deviceService;
    }

    public static VDeviceService getLimitedService() {
        return limitedService;
    }

    /**
     * A single shared connection, so unbind only releases it after a bind that actually called
     * bindService.
     */
    private static ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "/// onServiceConnected | bind limited Device Service successfully");
            limitedService = VDeviceService.VDeviceServiceStub.asInterface(service);
            notifySuccess();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After a disconnect the handle is cleared and the listener gets onFailure, which can
            // follow an earlier onSuccess for the same bind.
            limitedService = null;
            notifyFailure();
        }
    };
}
