/*
 * Keeps three kinds of popup apart. A loader dialog is held in dialog, and there is a custom-view
 * toast. The logout, no-internet and error dialogs share the isDialogShowing flag, so only one of
 * them shows at a time. viewModelDefault routes observed view-model state into these popups. The
 * location permission launcher is registered when the object is built, and showLocationResult
 * carries the caller's isShow across the permission request.
 */
package com.payment.dizinextpay.base

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.payment.dizinextpay.R
import com.payment.dizinextpay.app.AppController
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.base.callback.ResultCallB
import com.payment.dizinextpay.databinding.DialogCustomToastBinding
import com.payment.dizinextpay.databinding.DialogErrorCustomBinding
import com.payment.dizinextpay.databinding.DialogNoInternetBinding
import com.payment.dizinextpay.model.BaseModel
import com.payment.dizinextpay.ui.auth.ActivityLogin
import com.payment.dizinextpay.util.extension.createDialog
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.openActivity
import com.payment.dizinextpay.util.extension.visible

/**
 * Base of every app screen. onCreate runs onInit, addObservers and setUpClicks once, in that
 * order; back goes through backPressedEvent (true: the default back). It also holds the toast,
 * error sheet and loader the screens share, and fetches the device location and the push token
 * that every request carries (prefs device_latitude/device_longitude, app_firebase_token).
 */
abstract class BaseActivity : AppCompatActivity() {
    var dialog: Dialog? = null
    /**
     * Set when one of the three dialogs shows and cleared only by its close button; while it is
     * set, later dialogs are dropped, not queued.
     */
    private var isDialogShowing = false
    var toast: Toast? = null

    var appLocationLat = ""
    var appLocationLong = ""
    /**
     * The permission callback reads this, so the retry after a grant reports its outcome the way
     * the first call asked.
     */
    private var showLocationResult = false

    /**
     * Registered in a property initializer during construction, because registerForActivityResult
     * must run before the activity starts; a grant of either fine or coarse access retries the
     * fetch, and denying both ends it without a message.
     */
    private val locationPermission: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.values.any { it }) getLocationCoordinates(showLocationResult)
        }

    /**
     * Stays null until initCallBack runs.
     */
    var activityCallBack: ActivityResultLauncher<Intent>? = null
    var resultCallBack: ResultCallB? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this activity's lifecycle, so the callback goes away when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When backPressedEvent returns false, the screen stays open and the press counts
                // as handled.
                if (backPressedEvent()) closeActivity()
            }
        })
        // Subclasses can rely on onInit having run before their observers and click handlers are
        // set up.
        onInit()
        addObservers()
        setUpClicks()
    }

    open fun onInit() {}

    open fun addObservers() {}

    abstract fun setUpClicks()

    /**
     * Called on back; returns true to leave the screen, false when the screen handled it.
     */
    open fun backPressedEvent(): Boolean = true

    fun closeActivity() {
        finish()
    }

    /**
     * Registers the activity-result launcher; call it before the screen starts (e.g. from init).
     */
    fun initCallBack() {
        // A result goes to whatever resultCallBack holds when it arrives, and is dropped while
        // that is null.
        activityCallBack =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                resultCallBack?.resultCallback(result)
            }
    }

    fun showToast(message: String?, type: Int = 0) { // 1 -> Success, 2 -> Warning, else -> Failed
        if (message == null) return
        // Any message containing UNAUTHORIZED opens the logout sheet with the session-expired
        // string instead of showing a toast.
        if (message.contains("UNAUTHORIZED")) {
            showLogoutError(resources.getString(R.string.session_expired))
            return
        }
        val toastBinding = DialogCustomToastBinding.inflate(LayoutInflater.from(this))
        when (type) {
            1 -> toastBinding.imgError.setImageResource(R.drawable.ic_success)
            2 -> toastBinding.imgError.setImageResource(R.drawable.ic_warning)
            else -> toastBinding.imgError.setImageResource(R.drawable.ic_failed)
        }
        toastBinding.message.text = message
        toast = Toast(this).apply { duration = Toast.LENGTH_SHORT }
        // Gravity.FILL stretches the toast in both directions around the custom view.
        toast?.setGravity(Gravity.FILL, 0, 0)
        toast?.view = toastBinding.root
        toast?.show()
    }

    fun viewModelDefault(viewModel: BaseViewModel, isForceClose: Boolean = false) {
        // The observers follow this activity's lifecycle; isForceClose reaches showErrorDialog, so
        // a generic error closes the screen once its sheet is dismissed.
        viewModel.errorMessage.observe(this) { showError(it, isForceClose) }
        viewModel.errorValidation.observe(this) { showToast(it, 0) }
        viewModel.loading.observe(this) { flag -> if (flag) showLoading() else hideLoading() }
    }

    fun showError(baseModel: BaseModel, isFinish: Boolean = false) {
        // UNAUTHORIZED shows the model's message in the logout sheet, Internet shows the
        // no-internet dialog, and any other status shows the failed-style error sheet.
        when (baseModel.status) {
            "UNAUTHORIZED" -> showLogoutError(baseModel.message)
            "Internet" -> showNoInternet()
            else -> showErrorDialog(baseModel.message, 1, isFinish)
        }
    }

    private fun showLogoutError(msg: String?) {
        // Pending requests are cancelled before the guard, so this happens even when another
        // dialog is already up.
        AppController.getInstance().cancelPendingRequests()
        if (isDialogShowing) return
        val dialogBinding = DialogErrorCustomBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this, R.style.BottomCurvedSheetDialogTheme)
        // The sheet can't be cancelled, so its close button is the only way out: it clears the
        // prefs, opens the login screen and uses finishAffinity to end this activity and those
        // below it in the task.
        dialog.setCancelable(false)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.image.visible()
        dialogBinding.image.setImageResource(R.drawable.ic_failed)
        dialogBinding.close.setOnClickListener {
            dialog.dismiss()
            isDialogShowing = false
            AppPref.clearPref()
            openActivity(ActivityLogin::class.java)
            finishAffinity()
        }
        dialogBinding.tvRemark.text = msg
        dialog.show()
        isDialogShowing = true
    }

    private fun showNoInternet() {
        if (isDialogShowing) return
        val dialogBinding = DialogNoInternetBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.close.setOnClickListener {
            isDialogShowing = false
            dialog.dismiss()
        }
        dialog.show()
        isDialogShowing = true
    }

    /**
     * When another dialog is showing, the call does nothing at all, and the callback does not run
     * either.
     */
    fun showErrorDialog(remark: String, alertType: Int = 1, isForceClose: Boolean = false, callback: (() -> Unit)? = null) {
        if (isDialogShowing) return
        val dialogBinding = DialogErrorCustomBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this, R.style.BottomCurvedSheetDialogTheme)
        dialog.setCancelable(false)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.close.setOnClickListener {
            dialog.dismiss()
            isDialogShowing = false
            // finish runs before the callback, so the callback already sees the activity as
            // finishing.
            if (isForceClose) finish()
            if (callback != null) callback()
        }
        // 1 failed, 2 success, 3 warning, anything else no image (as in BaseFragment)
        when (alertType) {
            1 -> dialogBinding.image.setImageResource(R.drawable.ic_failed)
            2 -> dialogBinding.image.setImageResource(R.drawable.ic_success)
            3 -> dialogBinding.image.setImageResource(R.drawable.ic_warning)
            else -> dialogBinding.image.gone()
        }
        dialogBinding.tvRemark.text = remark
        dialog.show()
        isDialogShowing = true
    }

    fun showLoading() {
        // Dismisses any previous loader first so repeated calls never stack dialogs; the new one
        // replaces it in dialog.
        hideLoading()
        dialog = createDialog(this).apply {
            setContentView(R.layout.dialog_progress)
            window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            show()
        }
    }

    fun hideLoading() {
        // Only dismisses; dialog keeps the reference until the next showLoading replaces it.
        if (dialog?.isShowing == true) dialog?.dismiss()
    }

    /**
     * Fetches the current location into appLocationLat/appLocationLong and the prefs that every
     * request sends; asks for the permission first when it is missing. isShow tells the user the
     * outcome.
     */
    fun getLocationCoordinates(isShow: Boolean = false) {
        showLocationResult = isShow
        // Either fine or coarse permission is enough to go on.
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) {
            locationPermission.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            // Stops here; the launcher's callback calls this method again once a permission is
            // granted.
            return
        }
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // the passive provider is always enabled but never asks for a fix itself
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).firstOrNull { manager.isProviderEnabled(it) }
        // Null when GPS and network are both off; when both are on, GPS wins because it comes
        // first in the list.
        if (provider == null) {
            if (isShow) showToast("Please turn on location", 2)
            return
        }
        // Asks for one fresh fix with no cancellation signal; the result arrives on the main
        // thread, where the fields, prefs and toasts are written.
        LocationManagerCompat.getCurrentLocation(manager, provider, null as android.os.CancellationSignal?, ContextCompat.getMainExecutor(this)) { location ->
            if (location != null) {
                // Coordinates are kept as the Double's string form, so a latitude of 12.9716 is
                // stored as "12.9716".
                appLocationLat = "" + location.latitude
                appLocationLong = "" + location.longitude
                // Stored in prefs so the last fix outlives this activity.
                AppPref.setValue("device_latitude", appLocationLat)
                AppPref.setValue("device_longitude", appLocationLong)
                if (isShow) showToast("Location Fetched Successfully", 1)
            } else if (isShow) {
                showToast("Unable to fetch location, please try again", 2)
            }
        }
    }

    /**
     * Stores this installation's push token under app_firebase_token, which login and logout
     * send.
     */
    fun initFirebase() {
        // The token arrives asynchronously; a failed task leaves any token stored earlier
        // unchanged.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) AppPref.setValue("app_firebase_token", task.result)
        }
    }
}
