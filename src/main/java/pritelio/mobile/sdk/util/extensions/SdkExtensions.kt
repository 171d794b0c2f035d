package pritelio.mobile.sdk.util.extensions

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

/**
 * One Gson instance is shared by every caller of toJson and getGSon.
 */
private val gSon = Gson()

fun getGSon(): Gson = gSon

/**
 * A null receiver serialises as the text "null", not as an empty string.
 */
fun Any?.toJson(): String = gSon.toJson(this)

/** Extras are read as "" + getStringExtra(...), so an absent value arrives as the text "null". */
fun isMEmpty(value: String?): Boolean = value == null || value.trim().isEmpty() || value.trim() == "null"

fun isNetworkConnected(context: Context): Boolean {
    // Gives false when the service is unavailable, as well as when no network is active.
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    @Suppress("DEPRECATION")
    return cm.activeNetworkInfo?.isConnected == true
}

/** Shows the SDK screen as a small centred window over the caller, which stays dimmed behind it. */
fun popupWindow(activity: Activity) {
    val window = activity.window
    // Width is 90% of the screen, so 1080 px gives 972, and the height follows the content.
    window.setLayout((activity.resources.displayMetrics.widthPixels * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    window.setGravity(Gravity.CENTER)
    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    window.setDimAmount(0.5f)
}

fun sdkLog(message: String) {
    Log.d("XMatmSDK", message)
}

fun View.setupSnackbar(lifecycleOwner: LifecycleOwner, snackbarEvent: MutableLiveData<String>, timeLength: Int) {
    // A null value shows nothing. LiveData hands its last value to a new active observer, so that
    // message can show again.
    snackbarEvent.observe(lifecycleOwner) { message ->
        message?.let { Snackbar.make(this, it, timeLength).show() }
    }
}
