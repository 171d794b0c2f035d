/*
 * Turns Bluetooth system broadcasts into BlueManager listener callbacks. A finished discovery
 * sends scanDeviceState(0, null). A found device is dropped if its address is already in the
 * manager's device list; otherwise it passes through an optional UUID filter and a name filter,
 * and a survivor is added to that list and sent as scanDeviceState(1, device). A disconnect of the
 * manager's current device sends conDeviceState(2, device), while bonding, scan mode, adapter
 * state and pairing broadcasts are only logged. The device list and current device live in
 * BlueManager and are read and changed through its static accessors.
 */
package app.bluetooth.pos;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelUuid;
import android.util.Log;

import app.crypto.pinpad.HexUtil;

import com.zenrebex.pos.library.inter.AFDevice;

import java.util.List;

/**
 * 接受扫描到设备的状态
 * 蓝牙连接状态
 */
public class DeviceReceiver extends BroadcastReceiver {
    /**
     * Holds the device from the latest found or bond-state broadcast; each such broadcast
     * overwrites it.
     */
    private BluetoothDevice device;
    private BlueManager manager;

    public DeviceReceiver(BlueManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.e("actionOnReceive", action);
        // This check stands apart from the chain below, but a discovery-finished action matches
        // none of those branches, so only this callback runs for it.
        if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
            BlueManager.getStateListener(manager).scanDeviceState(0, null);
        }

        if (BluetoothDevice.ACTION_FOUND.equals(action)) {

            //Read Device Object.
            device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            //Skip if the Device already exists.
            if (HexUtil.containsAddress(device.getAddress(), BlueManager.getDeviceList(manager)))
                return;
            HexUtil.log("BlueManager", "Found Device>>>Name::" + device.getName() + ">>>Address::getAddress::" + device.getAddress());

            boolean fFilterMatch = false;

            //Check more Device UUID.
            if (BlueManager.getNameFilterNames(manager) != null) {
                // A non-null getNameFilterNames list is matched against the device's service UUID
                // strings, ignoring case. The device passes when any UUID equals any entry, so an
                // empty list rejects every device.
                ParcelUuid[] aParcelUuid = device.getUuids();

                // While a filter is set, a device that reports no UUIDs is dropped before the name
                // and list checks.
                if(aParcelUuid == null) {
                    //No UUID return.
                    return;
                }

                for(int i=0;i<aParcelUuid.length;i++){
                    HexUtil.log("BlueManager","i::"+i + ">>>Uuid::"+aParcelUuid[i]);
                }

                for (int i=0; i<aParcelUuid.length; i++) {

                    String sUUID = aParcelUuid[i].toString();

                    boolean fTestSet = false;
                    for (String sTest : (List<String>) BlueManager.getNameFilterNames(manager)) {

                        if (sUUID.equalsIgnoreCase(sTest)) {
                            fTestSet = true;
                            break;
                        }
                    }
                    if (fTestSet) {
                        fFilterMatch = true;
                        break; //Match Filter.
                    }
                }
            } else {
                //No Need Filter.
                fFilterMatch = true;
            }

            HexUtil.log("BlueManager","fFilterMatch::"+fFilterMatch);

            if(!fFilterMatch){
                //UUID Filter not match.
                return;
            }

            if (HexUtil.containsAddress(device.getAddress(), BlueManager.getDeviceList(manager))) {
                return;
            }
            else{
                HexUtil.log("BlueManager", "onDeviceDiscovered...");
            }

            String sDeviceName = device.getName();

            //Sometimes device.getName is null.
            if(sDeviceName == null){

                //Get device name from bluetooth address.
                HexUtil.logError("BlueManager", "设备名称为空...地址::" + device.getAddress());
                // Removing the colons turns a 17-character address into a 12-character name.
                sDeviceName = device.getAddress().replace(":", "");

                HexUtil.log("BlueManager", "获得设备名称::" + sDeviceName);
            }

            AFDevice afDevice = new AFDevice(sDeviceName, device.getAddress(), "");
            // A device that fails the name filter is neither added nor reported, and since its
            // address stays out of the list it is tested again on its next found broadcast.
            if (HexUtil.matchesNameFilter(afDevice.getDeviceName(), BlueManager.getNameFilterList(manager))) {
                BlueManager.getDeviceList(manager).add(afDevice);
                BlueManager.getStateListener(manager).scanDeviceState(1, afDevice);
            }
        }
        //蓝牙连接断开
        else if(BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)){

            HexUtil.log("BlueManager","蓝牙连接断开");
            // A disconnect is reported as state 2 only when it is the current device.
            BluetoothDevice lostDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Addresses are compared ignoring case, and both the current device and the broadcast
            // device must be non-null; disconnects of other devices are ignored.
            if (BlueManager.getCurrentDevice(manager) != null && lostDevice != null
                    && lostDevice.getAddress().equalsIgnoreCase(BlueManager.getCurrentDevice(manager).getAddress())) {

                BlueManager.getStateListener(manager).conDeviceState(2, BlueManager.getCurrentDevice(manager));
            }

        }
        //蓝牙配对
        else if(BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)){

            HexUtil.log("BlueManager","ACTION_BOND_STATE_CHANGED。。。");

            device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Bond state changes are only logged; none of them starts a connect or reaches the
            // listener.
            switch (device.getBondState()) {
                case BluetoothDevice.BOND_NONE:
                    Log.i("BlueToothTestActivity", "取消配对");
                    break;
                case BluetoothDevice.BOND_BONDING:
                    Log.i("BlueToothTestActivity", "正在配对......");
                    break;
                case BluetoothDevice.BOND_BONDED:
                    Log.i("BlueToothTestActivity", "完成配对");
                    Log.i("BlueToothTestActivity","完成配对---连接设备----");
                    break;

                default:
                    break;
            }
        }
        else if(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED.equals(action)){

            HexUtil.log("BlueManager","ACTION_SCAN_MODE_CHANGED");
        }
        else if(BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)){

            // The state defaults to 0 when the broadcast carries no EXTRA_STATE.
            int bleState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            HexUtil.log("BlueManager","ACTION_STATE_CHANGED>>>bleState::"+bleState);
        }


        else if(BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action))
        {
            HexUtil.log("BlueManager","PAIRING_REQUEST...");
            
            // Integer.MIN_VALUE is logged when the variant or key extra is missing; the request is
            // not answered here.
            Log.e("BlueManager", "type:" + intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, Integer.MIN_VALUE));
            Log.e("BlueManager", "pairingKey:" + intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_KEY, Integer.MIN_VALUE));
        }
    }
}
