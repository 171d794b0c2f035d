/*
 * Lets a subclass start another activity and receive its result in a lambda given per launch.
 * initSDKCallBack registers one launcher whose handler forwards each result to whichever callback
 * launchSDKForResult stored last. It must run before launching, and AndroidX requires registration
 * before the activity is started.
 */
package pritelio.mobile.sdk.base

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

open class XSDKBaseActivity : AppCompatActivity() {

    var activitySDKCallBack: ActivityResultLauncher<Intent>? = null
    var resultSDKCallBack: XSDKCallBack? = null

    fun initSDKCallBack() {
        activitySDKCallBack =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                try {
                    // A result is dropped when the activity's intent is null or no callback has
                    // been stored yet.
                    if (intent != null && resultSDKCallBack != null)
                        resultSDKCallBack!!.resultCallback(result)
                } catch (e: Exception) {
                    // errors thrown by the result callback are ignored
                }
            }
    }

    fun launchSDKForResult(i: Intent, myCallback: (d: ActivityResult) -> Unit) {
        // Each launch replaces the stored callback, so overlapping launches all deliver to the
        // latest lambda.
        resultSDKCallBack = object : XSDKCallBack {
            override fun resultCallback(d: ActivityResult) {
                myCallback.invoke(d)
            }
        }
        // Does nothing if initSDKCallBack was never called.
        activitySDKCallBack?.launch(i)
    }
}
