/*
 * Connects to a device address on behalf of BlueManager, taking the classic path or the BLE path
 * according to BlueManager.isBleMode. On the classic path it reports the outcome through the
 * manager's state listener: 1 for connected, and 0 for failed or thrown. On the BLE path it only
 * starts the connect and reports nothing itself.
 */
package app.bluetooth.pos;

import android.content.Context;

import app.crypto.pinpad.HexUtil;

public final class ConnectTask implements Runnable {
    private String address;
    private long timeout;
    private BlueManager manager;

    public ConnectTask(BlueManager manager, String address, long timeout) {
        this.manager = manager;
        this.address = address;
        this.timeout = timeout;
    }

    @Override
    public final void run() {
        try {

            if(!BlueManager.isBleMode(manager)) {
                BlueManager.getConnectDevice(manager).connect(address, (Context) BlueManager.getContextRef().get(),timeout);

                // The result comes from isConnected after connect returns, not from connect
                // itself; on success the connected device is stored as the manager's current
                // device before state 1 is sent, so the listener receives it.
                if (BlueManager.getConnectDevice(manager).isConnected()) {

                    HexUtil.log("BlueManager","connect success:"+address);

                    BlueManager.setCurrentDevice(manager,BlueManager.getConnectDevice(manager).getDevice());

                    BlueManager.getStateListener(manager).conDeviceState(1, BlueManager.getCurrentDevice(manager));

                }
                else{
                    HexUtil.log("BlueManager","connect failed:"+address);
                    // The failure report carries whatever device is already stored as current,
                    // possibly null, because it is not updated on failure.
                    BlueManager.getStateListener(manager).conDeviceState(0, BlueManager.getCurrentDevice(manager));
                }
            } else {

                HexUtil.log("BlueManager","BLE connect >>> ");

                BlueManager.getBleDevice(manager).connect(address);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // An exception reports failure only in classic mode, in line with the BLE branch,
            // which sends no state here.
            if(!BlueManager.isBleMode(manager)) {
                HexUtil.log("BlueManager","connect failed:"+address);
                BlueManager.getStateListener(manager).conDeviceState(0, BlueManager.getCurrentDevice(manager));
            }
        }

    }
}
