package com.rennetix.lib.verifone.basic;

import android.os.RemoteException;

import org.json.JSONObject;

/**
 * The callback interface to obtain a JSON response.
 */
public interface JsonCallback {
    /**
     * Called to respond execution results.
     *
     * @param json Response in JSON format.
     *
     * @throws RemoteException Thrown if the invocation of the remote method fails.
     */
    void onJsonResponse(final JSONObject json) throws RemoteException;
}
