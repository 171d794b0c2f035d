/*
 * Binds one device service and hands out binders for its modules. connect starts the binding and
 * stores a callback; the ServiceConnection fills the volatile deviceService field when the binder
 * arrives and clears it when the service dies. disconnect unbinds and clears the field too. The
 * getters build a task and call its run, which checks deviceService, makes one service call and
 * turns a RemoteException into null. A getter called before onConnected has run therefore returns
 * null, so callers check each result.
 */
package com.rennetix.lib.dx8000;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.brirara.apiservice.aidl.UDeviceService;
import com.brirara.apiservice.aidl.UExtendedService;
import com.brirara.apiservice.aidl.UModuleLookup;
import com.brirara.apiservice.limited.DeviceServiceLimited;

/**
 * Binds the smart-POS device service and fetches the binder of each of its modules. Each module is
 * fetched by its own BinderTask (the DeviceConnector*Task classes); a fetch gives null while the service is
 * not bound, or when the service call fails.
 */
public class DeviceConnector {

    private static final String TAG = "DeviceConnector";

    private final Context context;
    /**
     * Replaced by each connect call; it runs on the main thread whenever the connection reports
     * the service bound, which can happen again after a rebind.
     */
    private Runnable onConnected;
    /**
     * True only while bindService has succeeded and disconnect hasn't run, so disconnect never
     * unbinds a connection that isn't registered, which would throw.
     */
    private boolean bound;
    /**
     * Written by the connection callbacks and disconnect, read by the tasks and isConnected; null
     * means no usable service.
     */
    volatile UDeviceService deviceService;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface turns the raw binder into the typed service interface, as a local object
            // or a proxy.
            deviceService = UDeviceService.Stub.asInterface(service);
            if (onConnected != null) {
                onConnected.run();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the service process dies; the binding stays, so bound remains true and
            // the system may connect again later.
            deviceService = null;
        }
    };

    public DeviceConnector(Context context) {
        // Keeping the application context keeps the binding from being tied to an activity that
        // may be destroyed.
        this.context = context.getApplicationContext();
    }

    /**
     * Binds the device service of the service app (whose limited service answers
     * "com.brirara.apiservice.limited"); onConnected, if given, runs once it is bound. False when
     * the service can't be bound.
     */
    public boolean connect(Runnable onConnected) {
        this.onConnected = onConnected;
        // The same string serves as the action and the target package, and setPackage gives
        // bindService the package it needs for an intent without a component.
        Intent intent = new Intent(DeviceServiceLimited.servicePackage);
        intent.setPackage(DeviceServiceLimited.servicePackage);
        // True only means binding has started; deviceService stays null until onServiceConnected
        // runs.
        bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        return bound;
    }

    public void disconnect() {
        if (bound) {
            context.unbindService(connection);
            bound = false;
        }
        // Cleared here because unbindService does not call onServiceDisconnected.
        deviceService = null;
    }

    public boolean isConnected() {
        // Follows the service binder, not the bound flag, so it turns false when the service dies
        // even though the binding remains.
        return deviceService != null;
    }

    /**
     * These helpers dereference deviceService without a check; BinderTask.run checks it before any
     * task calls them.
     */
    UExtendedService getExtendedService() throws RemoteException {
        return UExtendedService.Stub.asInterface(deviceService.getExtendedService());
    }

    UModuleLookup getModuleLookup() throws RemoteException {
        return UModuleLookup.Stub.asInterface(deviceService.getModuleLookup());
    }

    UModuleLookup getExternalModuleLookup() throws RemoteException {
        return UModuleLookup.Stub.asInterface(deviceService.getExternalModuleLookup());
    }

    /**
     * Fetches one module's binder from the bound service.
     */
    abstract class BinderTask {

        /**
         * Each task implements this to make the single service call for its module.
         */
        abstract IBinder getBinder() throws RemoteException;

        /**
         * Returns null both when no service is connected and when the remote call fails, so
         * callers can't tell the two apart; any other exception passes through.
         */
        IBinder run() {
            if (deviceService == null) {
                return null;
            }
            try {
                return getBinder();
            } catch (RemoteException e) {
                Log.e(TAG, "module fetch failed", e);
                return null;
            }
        }
    }

    /**
     * The device of type 1, 2, 4, 6 or 7 (type 3 is getCardDevice); null for another type.
     */
    public IBinder getDevice(int type) {
        // Types 3 and 5 and values outside 1 to 7 return null without calling the service.
        switch (type) {
            case 1: return new DeviceConnectorDeviceType1Task(this).run();
            case 2: return new DeviceConnectorDeviceType2Task(this).run();
            case 4: return new DeviceConnectorDeviceType4Task(this).run();
            case 6: return new DeviceConnectorDeviceType6Task(this).run();
            case 7: return new DeviceConnectorDeviceType7Task(this).run();
            default: return null;
        }
    }

    public IBinder getCardDevice(int cardType) {
        // The card type travels in a Bundle to the service's getDevice with type 3.
        return new DeviceConnectorCardDeviceTask(this, cardType).run();
    }

    public IBinder getDeviceByName(String deviceName, int deviceType) {
        // The name travels in a Bundle, and the type goes as the first argument of
        // getDeviceByName.
        return new DeviceConnectorDeviceByNameTask(this, deviceName, deviceType).run();
    }

    public IBinder getSettingsManager() {
        return new DeviceConnectorSettingsManagerTask(this).run();
    }

    public IBinder getInfoManager() {
        return new DeviceConnectorInfoManagerTask(this).run();
    }

    public IBinder getTerminalManager() {
        return new DeviceConnectorTerminalManagerTask(this).run();
    }

    public IBinder getUtilityManager() {
        return new DeviceConnectorUtilityManagerTask(this).run();
    }

    public IBinder getPrinter() {
        return new DeviceConnectorPrinterTask(this).run();
    }

    public IBinder getLedController() {
        return new DeviceConnectorLedControllerTask(this).run();
    }

    /**
     * Fetched straight from the device service, while the cash drawer, customer display,
     * contactless reader and camera go through the extended service.
     */
    public IBinder getBeeper() {
        return new DeviceConnectorBeeperTask(this).run();
    }

    public IBinder getScanner() {
        return new DeviceConnectorScannerTask(this).run();
    }

    /**
     * The Mifare manager of the named contactless device.
     */
    public IBinder getMifareManager(String rfDeviceName) {
        return new DeviceConnectorRfMifareManagerTask(this, rfDeviceName).run();
    }

    public IBinder getMifareManager() {
        return new DeviceConnectorMifareManagerType1Task(this).run();
    }

    public IBinder getDock(String dockName) {
        return new DeviceConnectorDockTask(this, dockName).run();
    }

    public IBinder findModule(String moduleName) {
        return new DeviceConnectorFindModuleTask(this, moduleName).run();
    }

    public IBinder openModule(String moduleName) {
        return new DeviceConnectorOpenModuleTask(this, moduleName).run();
    }

    public IBinder openExternalModule(String moduleName) {
        return new DeviceConnectorOpenExternalModuleTask(this, moduleName).run();
    }

    public IBinder getCashDrawer() {
        return new DeviceConnectorCashDrawerTask(this).run();
    }

    public IBinder getCustomerDisplay() {
        return new DeviceConnectorCustomerDisplayTask(this).run();
    }

    public IBinder getSerialPort() {
        return new DeviceConnectorSerialPortTask(this).run();
    }

    public IBinder getUsbPort() {
        return new DeviceConnectorUsbPortTask(this).run();
    }

    public IBinder getMagReader() {
        return new DeviceConnectorMagReaderTask(this).run();
    }

    public IBinder getIcReader() {
        return new DeviceConnectorIcReaderTask(this).run();
    }

    public IBinder getContactlessReader() {
        return new DeviceConnectorContactlessReaderTask(this).run();
    }

    public IBinder getExternalPrinter() {
        return new DeviceConnectorExternalPrinterTask(this).run();
    }

    public IBinder getPinPad() {
        return new DeviceConnectorPinPadTask(this).run();
    }

    public IBinder getKeyManager() {
        return new DeviceConnectorKeyManagerTask(this).run();
    }

    public IBinder getCamera() {
        return new DeviceConnectorCameraTask(this).run();
    }

    public IBinder getFingerprintReader() {
        return new DeviceConnectorFingerprintReaderTask(this).run();
    }

    public IBinder getIdCardReader() {
        return new DeviceConnectorIdCardReaderTask(this).run();
    }
}
