/*
 * Callback contract that receives an IPaySDKBaseModel on success or on failure.
 */
package welsabex.mobile.sdk.base.listeners

import welsabex.mobile.sdk.data.IPaySDKBaseModel

interface AepsResponseListener {
    fun onSuccess(response: IPaySDKBaseModel)
    fun onFailed(response: IPaySDKBaseModel)
}
