/*
 * Gives SDK screens a shared base that shows a non-cancelable progress dialog, keeps the device's
 * latitude and longitude as text, and returns a JSON result to listeners through the default
 * EventBus. A result is only stored by finishWithResult, and onDestroy posts it after
 * super.onDestroy runs. Back presses and explicit finishes therefore both post from that single
 * place, at most once for each destroyed activity.
 */
package welsabex.mobile.sdk.base

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.location.LocationRequest
import welsabex.mobile.sdk.R
import welsabex.mobile.sdk.data.IPaySDKBaseModel
import welsabex.mobile.sdk.location.Locus
import welsabex.mobile.sdk.location.LocusResult
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Created on the first showLoading call and reused afterwards; it stays null until then, and
     * hideLoading allows for that.
     */
    var loadingDialog: Dialog? = null

    /**
     * Both fields keep their current values until a successful location callback overwrites them
     * together.
     */
    var aepsSdkLat = ""
    var aepsSdkLong = ""

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = Dialog(this, R.style.MyDialog)
            loadingDialog?.setContentView(R.layout.ipay_aeps_sdk_dialog_progress)
            loadingDialog?.setCancelable(false)
        }
        // The isShowing check means repeated calls never call show on a dialog that is already
        // visible.
        if (loadingDialog?.isShowing == false) {
            loadingDialog?.show()
        }
    }

    fun fetchLocation(isShow: Boolean = false) {
        val request = LocationRequest.create()
        Intent(this, BaseActivity::class.java).putExtra("request", request)
        // The callback runs later. On success both coordinates are replaced; on failure they keep
        // their previous values and only the error message is shown.
        Locus.getCurrentLocation(this) { locusResult: LocusResult ->
            if (locusResult.location != null) {
                // Prefixing with "" turns the Double into its decimal text, so 12.97 becomes
                // "12.97".
                aepsSdkLat = "" + locusResult.location?.latitude
                aepsSdkLong = "" + locusResult.location?.longitude
                Log.e("Location : ", "Lat " + aepsSdkLat + ", Long " + aepsSdkLong)
                if(isShow){
                    Toast.makeText(this, "Location Fetched Successfully", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(
                    this@BaseActivity,
                    "" + locusResult.error?.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    fun sendBusEvent(response: JSONObject) {
        EventBus.getDefault().post(response)
    }

    /**
     * Holds the pending result between finish and onDestroy; while it is null, nothing is posted.
     */
    private var busResult: JSONObject? = null

    /**
     * Ends the SDK with its result for the app. The app's screen listens only while it is started,
     * so the result is posted from onDestroy, when that screen is started again.
     */
    fun finishWithResult(response: JSONObject) {
        busResult = response
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        busResult?.let { sendBusEvent(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back counts as a failure. A FAILED/BackPressed model is serialized and returned like any
        // other result, in place of the default back behaviour.
        finishWithResult(IPaySDKBaseModel("FAILED", "BackPressed").toJson())
    }

}
