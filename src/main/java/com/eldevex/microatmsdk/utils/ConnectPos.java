/*
 * Finds a card terminal over Bluetooth, connects to it for one of fifteen screens, then hands
 * control back to that screen. Building the object casts the given context to the screen class
 * chosen by activityType, starts a Bluetooth scan and registers a receiver for found devices. Each
 * found-device broadcast is handled on its own thread. The first device whose address starts with
 * "04:23" stops the scan and is connected through Controler. Its serial number and firmware
 * version go into Globals, then returnResult unregisters the receiver and calls that screen's
 * method for the type.
 */
package com.eldevex.microatmsdk.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.eldevex.microatmsdk.ClearCapkActivity;
import com.eldevex.microatmsdk.DecryptAndLoadKekActivity;
import com.eldevex.microatmsdk.DownloadAidActivity;
import com.eldevex.microatmsdk.DownloadPukActivity;
import com.eldevex.microatmsdk.EmvAidParamsActivity;
import com.eldevex.microatmsdk.GetKeysActivity;
import com.eldevex.microatmsdk.InputPinActivity;
import com.eldevex.microatmsdk.LoadDukptActivity;
import com.eldevex.microatmsdk.LoadMainKeyActivity;
import com.eldevex.microatmsdk.RennetixStartProcessActivity;
import com.eldevex.microatmsdk.ReadCardActivity;
import com.eldevex.microatmsdk.SavePosTxnActivity;
import com.eldevex.microatmsdk.SetEmvTagActivity;
import com.eldevex.microatmsdk.SwipeCardActivity;
import com.eldevex.microatmsdk.VendorVerifyActivity;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.result.ConnectPosResult;
import com.mf.mpos.pub.result.ReadPosInfoResult;

import java.util.Set;

public class ConnectPos {
    Context context;
    /**
     * Selects the screen class. Values 1 to 15 each map to one of the fields below. Any other
     * value sets none of them, so the scan still runs but no screen is called back.
     */
    int activityType;
    /**
     * Null on hardware without Bluetooth. In that case startDiscovery throws, and the exception is
     * caught in registerReceiver, so no receiver is registered.
     */
    private BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Only the one screen field matching activityType is ever set and the rest stay null, which is
     * why returnResult checks each for null.
     */
    private SavePosTxnActivity savePosTxnActivity;
    private ReadCardActivity readCardActivity;
    private  VendorVerifyActivity vendorVerifyActivity;
    private  SetEmvTagActivity setEmvTagActivity;
    private  RennetixStartProcessActivity rennetixStartProcessActivity;
    private  LoadMainKeyActivity loadMainKeyActivity;
    private  LoadDukptActivity loadDukptActivity;
    private  InputPinActivity inputPinActivity;
    private  GetKeysActivity getKeysActivity;
    private  DownloadPukActivity downloadPukActivity;
    private  DownloadAidActivity downloadAidActivity;
    private  EmvAidParamsActivity emvAidParamsActivity;
    private  DecryptAndLoadKekActivity decryptAndLoadKekActivity;
    private ClearCapkActivity clearCapkActivity;
    private SwipeCardActivity swipeCardActivity;
    /**
     * Non-null only while listening. It is cleared after unregistering so that neither
     * returnResult nor receive unregisters it a second time.
     */
    private BluetoothReceiver bluetoothReceiver;


    /**
     * The scan begins as soon as the object is built. So context must already be the screen
     * instance of the class that activityType names, and it has to stay alive until the callback
     * comes.
     */
    public ConnectPos(Context context,int activityType) {
        this.context = context;
        this.activityType = activityType;
        registerReceiver(context,activityType);

    }


    private void registerReceiver(Context context,int activityType) {

        try {
            // A context of the wrong class throws ClassCastException here, and the catch below
            // only logs it. Because this happens before startDiscovery, no scan starts and no
            // receiver is registered; for example, activityType 6 with a SwipeCardActivity fails
            // this way.
            if(activityType==1){
                swipeCardActivity =  (SwipeCardActivity) context;
            }else if(activityType==2){
                clearCapkActivity = (ClearCapkActivity)context;

            }else if(activityType ==3){
                decryptAndLoadKekActivity = (DecryptAndLoadKekActivity)context;

            }else if(activityType==4){
                downloadAidActivity = (DownloadAidActivity)context;
            }else if(activityType==5){
                downloadPukActivity = (DownloadPukActivity)context;
            }else if(activityType==6){
                getKeysActivity = (GetKeysActivity)context;
            }else if(activityType==7){
                inputPinActivity = (InputPinActivity)context;
            }else if(activityType==8){
                loadDukptActivity = (LoadDukptActivity)context;
            }else if(activityType==9){
                loadMainKeyActivity = (LoadMainKeyActivity)context;
            }else if(activityType==10){
                rennetixStartProcessActivity = (RennetixStartProcessActivity)context;
            }else if(activityType ==11){
                setEmvTagActivity = (SetEmvTagActivity) context;
            }else if(activityType == 12){
                readCardActivity = (ReadCardActivity) context;
            }else if(activityType ==13){
                vendorVerifyActivity = (VendorVerifyActivity) context;
            }else if(activityType ==14){
                savePosTxnActivity = (SavePosTxnActivity) context;
            }else if(activityType ==15){
                emvAidParamsActivity = (EmvAidParamsActivity) context;
            }

            startDiscovery();

            Utils.logD("registerReceiver method called in getkeys");

            bluetoothReceiver = new BluetoothReceiver();

            @SuppressLint("MissingPermission")
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            Utils.logD("before registerReceiver(br, filter)");
            // Only ACTION_FOUND is listened for. So the fallback at the end of receive runs only
            // when a found event carries no device or the connect fails.
            context.registerReceiver(bluetoothReceiver, filter);


            Utils.logD("After registerReceiver(br, filter)");
        } catch (Exception e) {
            e.printStackTrace();
            Utils.logE(String.valueOf(e));
        }
    }

    /**
     * The receiver is unregistered and nulled before the callback runs. Unregistering the same
     * receiver twice throws IllegalArgumentException, and the null check in receive depends on
     * this field being cleared.
     */
    private void returnResult() {
        Utils.logD("returnResult method called");
        if(bluetoothReceiver != null){
            context.unregisterReceiver(bluetoothReceiver);
            bluetoothReceiver = null;
        }
        // The tests are separate ifs, but activityType never changes, so at most one branch runs.
        // These calls run on the worker thread started in onReceive, not the main thread, so a
        // screen method that touches views has to switch threads itself.
        if(activityType==1){
            if(swipeCardActivity!=null){
                swipeCardActivity.callSwipeTask1();
            }
        }
        if(activityType==2) {
            if(clearCapkActivity!=null){
                clearCapkActivity.callSwipeTask2();
            }
        }
        //DecryptAndLoadKek
        if(activityType ==3){
            if(decryptAndLoadKekActivity != null){
                decryptAndLoadKekActivity.callSwipeTask3();
            }
        }
        //DownloadAidParameters
        if(activityType ==4){
            if(downloadAidActivity != null){
                downloadAidActivity.callSwipeTask4();
            }
        }
        //DownloadPukActivity
        if(activityType ==5){
            if(downloadPukActivity != null){
                downloadPukActivity.callSwipeTask5();
            }
        }
        //GetKeysActivity
        if(activityType ==6){
            // Type 6 is the one case that calls getKeys rather than a numbered callSwipeTask
            // method.
            if(getKeysActivity != null){
                getKeysActivity.getKeys();
            }
        }
        //InputPin
        if(activityType ==7){
            if(inputPinActivity != null){
                inputPinActivity.callSwipeTask7();
            }
        }
        //LoadDukpt
        if(activityType ==8){
            if(loadDukptActivity != null){
                loadDukptActivity.callSwipeTask8();
            }
        }
        //LoadMainKey
        if(activityType ==9){
            if(loadMainKeyActivity != null){
                loadMainKeyActivity.callSwipeTask9();
            }
        }
        //RennetixProcessActivity
        if(activityType ==10){
            if(rennetixStartProcessActivity != null){
                rennetixStartProcessActivity.callSwipeTask10();
            }
        }
        //EmvTagActivity
        if(activityType ==11){
            if(setEmvTagActivity != null){
                setEmvTagActivity.callSwipeTask11();
            }
        }
        //ReadCardActivity
        if(activityType ==12){
            if(readCardActivity != null){
                readCardActivity.callSwipeTask12();
            }
        }
        //VendorVerify
        if(activityType ==13){
            if(vendorVerifyActivity != null){
                vendorVerifyActivity.callSwipeTask13();
            }
        }
        //SavePosTxn
        if(activityType ==14){
            if(savePosTxnActivity != null){
                savePosTxnActivity.callSwipeTask14();
            }
        }
        //EmvAidParams
        if(activityType ==15){
            if(emvAidParamsActivity != null){
                emvAidParamsActivity.callSwipeTask15();
            }
        }


    }

    /**
     * An inner class, so it can clear the outer bluetoothReceiver field and call returnResult.
     */
    class BluetoothReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Connecting blocks for seconds, so each event is handled off the main thread.
            new Thread(() -> receive(context, intent)).start();
        }

        private void receive(Context context, Intent intent) {
            try {
                Utils.logD("Scanning Devices... in getkeys");
                Utils.logD("in BluetoothReceiver");

                if(BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                    Utils.logD("BluetoothDevice.ACTION_FOUND.equals(intent.getAction()) :"+ BluetoothDevice.ACTION_FOUND.equals(intent.getAction()));

                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device != null) {
                        // Reading the device address and name needs BLUETOOTH_CONNECT on Android
                        // 12 and later. Without it the event is dropped and the receiver stays
                        // registered.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        Utils.logD(device.getAddress() + " - " + device.getName());
                        // Only addresses starting with "04:23" count as the terminal.
                        if (device.getAddress().startsWith("04:23")) {
                            Utils.logD("Morefun device found in getkeys");
                            // Cancelling the scan means no further found events arrive. So if the
                            // connect below fails, the search ends there.
                            btAdapter.cancelDiscovery();

                            // Blocks until Controler reports a result. When bConnected is false,
                            // the logged errmsg is the only trace of why.
                            ConnectPosResult ret = Controler.connectPos(device.getAddress());
                            Utils.logD("ret.bConnected = " + ret.bConnected);
                            Utils.logD("ret.errmsg = " + ret.errmsg);
                            if (ret.bConnected) {
                                Utils.logD("Device Connected in getkeys");
                                // Serial number and firmware version are copied into Globals
                                // before returnResult, so the screen callback can read them.
                                ReadPosInfoResult res = Controler.ReadPosInfo2();
                                Globals.posSerialNum = res.sn;
                                Globals.fwVersion = res.posVer;

                                returnResult();

                                // Returning skips the fallback unregister below, which
                                // returnResult has already done.
                                return;
                            }
                        } else {
                            // Another device: keep listening for the terminal.
                            return;
                        }
                    }
                }

                // Any other event that did not end in a connection stops listening: a failed
                // connect or an event without a device.
                if(bluetoothReceiver != null){
                    // Discovery was cancelled before the connect attempt, so after a failed
                    // connect nothing is listening or scanning. A new ConnectPos has to be created
                    // to search again.
                    context.unregisterReceiver(bluetoothReceiver);
                    bluetoothReceiver = null;
                }

            } catch (Exception e) {
                // Exceptions are only printed, including one from unregistering. The screen is not
                // told that the connection failed.
                e.printStackTrace();
            }
        }

    }
    @SuppressLint("MissingPermission")
    private void startDiscovery() {
        Utils.logD("startDiscovery in getkeysActivity");
        // Without BLUETOOTH_CONNECT (a runtime permission from Android 12) nothing is scanned and no
        // callback will ever come.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Bonded devices are only counted and logged. The count decides nothing, and discovery
        // starts whatever its value, even zero.
        Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();
        int count = 0;
        for (BluetoothDevice device : pairedDevices) {
            if (device.getAddress().startsWith("04:23")) {
                count++;
                Utils.logD("Morefun Device - device.getName() : " + device.getName() + ", device.getAddress() : " + device.getAddress());
            } else {
                Utils.logD("NOT Morefun Device - device.getName() : " + device.getName() + ", device.getAddress() : " + device.getAddress());
            }
        }
        Utils.logD("Count of Morefun devices found in search is " + count);
        // Discovery reports nearby devices whether or not they are paired, and each one arrives as
        // an ACTION_FOUND broadcast to BluetoothReceiver.
        btAdapter.startDiscovery();
    }

}
