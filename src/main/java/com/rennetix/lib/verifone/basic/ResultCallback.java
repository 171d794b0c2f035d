package com.rennetix.lib.verifone.basic;

import android.os.RemoteException;

/**
 * The callback interface to obtain the execution status.
 */
public interface ResultCallback {
    /**
     * Called to respond execution results.
     *
     * @param retCode Return value.
     *
     * @throws RemoteException Thrown if the invocation of the remote method fails.
     */
    void onResult(final int retCode) throws RemoteException;
}
