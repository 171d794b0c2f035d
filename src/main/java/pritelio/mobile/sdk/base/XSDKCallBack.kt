/*
 * Single-method hook that XSDKBaseActivity uses to hand an ActivityResult to a caller.
 */
package pritelio.mobile.sdk.base

import androidx.activity.result.ActivityResult

interface XSDKCallBack {
    fun resultCallback(result: ActivityResult)
}
