/*
 * Gives fragments one shared layer for user feedback: a custom full-screen toast, a progress
 * dialog the user cannot cancel, and dialogs for errors, expired sessions and lost connections.
 * Subclasses call one wiring method after creating their view model, and it routes the view
 * model's error, validation and loading live data into these helpers. Any "UNAUTHORIZED" message
 * or status clears the saved preferences and sends the user to login, finishing the whole task.
 * The error, logout and no-internet dialogs share the isDialogShowing flag, so only one of them is
 * open at a time. The loader is tracked separately, in the dialog field.
 */
package com.payment.dizinextpay.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.dizinextpay.R
import com.payment.dizinextpay.app.AppController
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.databinding.DialogCustomToastBinding
import com.payment.dizinextpay.databinding.DialogErrorCustomBinding
import com.payment.dizinextpay.databinding.DialogNoInternetBinding
import com.payment.dizinextpay.model.BaseModel
import com.payment.dizinextpay.ui.auth.ActivityLogin
import com.payment.dizinextpay.util.Print
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.openActivity
import com.payment.dizinextpay.util.extension.printException
import com.payment.dizinextpay.util.extension.tryCatchBlock
import com.payment.dizinextpay.util.extension.visible
import java.util.HashMap

abstract class BaseFragment : Fragment() {
    var dialog: Dialog? = null
    /**
     * Set when an error, logout or no-internet dialog opens, and cleared only by that dialog's
     * close button. While it is true, further dialogs of these kinds are dropped, not queued.
     */
    private var isDialogShowing = false
    var loaderMsg: String? = null
    var toast: Toast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Print.P("Previous request cancelled if any in last fragment")
        // Runs on every fragment creation, so requests started by an earlier screen are cancelled
        // before this one begins its own.
        AppController.getInstance().cancelPendingRequests()
    }

    fun showToast(
        message: String?,
        type: Int, // 1 -> Success, 2 -> Warning, else -> Failed
    ) {
        // A null message is ignored silently, so observers can pass nullable values straight in.
        if (message == null) return
        // This is a substring match, so a text such as "401 UNAUTHORIZED" opens the
        // session-expired dialog instead of a toast.
        if (message.contains("UNAUTHORIZED")) {
            val sessionExpireMsg = resources.getString(R.string.session_expired)
            showLogoutError(sessionExpireMsg)
        } else {
            val toastBinding = DialogCustomToastBinding.inflate(LayoutInflater.from(activity))

            // Type 0, which the validation observers pass, falls to the failed icon.
            when (type) {
                1 -> toastBinding.imgError.setImageResource(com.payment.dizinextpay.R.drawable.ic_success) // Success
                2 -> toastBinding.imgError.setImageResource(com.payment.dizinextpay.R.drawable.ic_warning) // Warning
                else -> toastBinding.imgError.setImageResource(com.payment.dizinextpay.R.drawable.ic_failed) // Failed
            }

            toastBinding.message.text = message

            // A new Toast is made on each call and stored in toast, so hideToast cancels only the
            // latest one.
            toast = Toast(requireActivity()).apply {
                duration = Toast.LENGTH_SHORT
            }
            // FILL gravity with zero offsets stretches the custom view across the screen.
            toast?.setGravity(
                Gravity.FILL, 0, 0
            )

            toast?.view = toastBinding.root
            toast?.show()
        }
    }

    /**
     * The extension has the same JVM signature as the member showToast(String?, Int), so it needs
     * a different JVM name to compile.
     */
    @JvmName("showToastOf")
    fun String.showToast(type: Int) = showToast(this, type)

    /*
    * On api call failed, view model will receive error in errorMessage and
    * errorValidation live data. To handle the error with showError and showToast of base fragment,
    * implement this common function in onViewCreated after vm initialization
    */
    fun vmErrorAndValidation(
        viewModel: BaseViewModel,
        isForceClose: Boolean = false
    ) {

        viewModel.errorMessage.observe(this) {
            showError(it, isForceClose)
        }

        // Used for validation
        viewModel.errorValidation.observe(this) {
            showToast(it, 0)
        }

    }

    /**
     * Does the same wiring as vmErrorAndValidation and adds a loading observer that opens or
     * closes the progress dialog.
     */
    fun viewModelDefault(viewModel: BaseViewModel, isForceClose: Boolean = false) {

        viewModel.errorMessage.observe(this) {
            showError(it, isForceClose)
        }

        // Used for validation
        viewModel.errorValidation.observe(this) {
            showToast(it, 0)
        }

        viewModel.loading.observe(this) { flag ->
            if (flag) {
                showLoading()
            } else {
                hideLoading()
            }
        }

    }

    private fun hideToast() {
        try {
            toast?.cancel()
        } catch (e: Exception) {
            e.printException("hideToast")
        }
    }

    // Show Dialog & move user to login screen.
    private fun showLogoutError(msg: String?) {
        // Requests are cancelled before the isDialogShowing check, so they are dropped even when
        // another dialog blocks this one.
        AppController.getInstance().cancelPendingRequests()

        if (isDialogShowing) return

        val dialogBinding = DialogErrorCustomBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomCurvedSheetDialogTheme)
        dialog.setCancelable(false)
        dialog.setContentView(dialogBinding.root)

        dialogBinding.image.visible()
        dialogBinding.image.setImageResource(com.payment.dizinextpay.R.drawable.ic_failed)

        // On close, saved preferences are cleared, login opens and every activity in the task
        // finishes, so Back cannot return to signed-in screens.
        dialogBinding.close.setOnClickListener {
            dialog.dismiss()
            isDialogShowing = false

            AppPref.clearPref()

            openActivity(ActivityLogin::class.java)
            requireActivity().finishAffinity()
        }

        dialogBinding.tvRemark.text = msg
        dialog.show()
        isDialogShowing = true
    }

    fun setupDialog(dialog: Dialog, beBinding: ViewBinding) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.setContentView(beBinding.root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full-screen layout with a transparent background leaves the binding's root to decide
        // what is visible.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun showLoading() {
        loader()
    }

    /**
     * Lets a plain boolean drive the loader, the same way the loading observer in viewModelDefault
     * does.
     */
    fun setupApiLoader(isShown: Boolean) {
        if (isShown) {
            loader()
        } else {
            hideLoading()
        }
    }

    private fun loader() {
        // The dialog field is overwritten below, so any loader already showing is dismissed first.
        // Without this, it would stay on screen with no reference left to close it.
        hideLoading()
        dialog = Dialog(requireActivity())
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window!!.setGravity(Gravity.CENTER)
        // It cannot be cancelled, so only hideLoading or removePendingRequest closes it.
        dialog!!.setCancelable(false)
        dialog!!.setContentView(R.layout.dialog_progress)
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog!!.show()
    }

    fun showError(baseModel: BaseModel, isFinish: Boolean = false) {
        tryCatchBlock {
            // Status "Internet" opens the retry dialog. Any other status shows the message with
            // the failed icon and finishes the activity on close when isFinish is true.
            when (baseModel.status) {
                "UNAUTHORIZED" -> showLogoutError(baseModel.message)

                "Internet" -> showNoInternet()
                else -> showErrorDialog(baseModel.message, 1, isFinish)
            }
        }
    }

    //no internet dialog
    private fun showNoInternet() {
        if (isDialogShowing) return

        val dialogBinding = DialogNoInternetBinding.inflate(layoutInflater)

        val dialog = Dialog(requireActivity())
        dialog.setCancelable(false)
        setupDialog(dialog, dialogBinding)
        dialogBinding.close.setOnClickListener {
            isDialogShowing = false
            dialog.dismiss()
            // Calls onNetworkRetry after dismissal; that method does nothing unless a subclass
            // overrides it.
            onNetworkRetry()
        }

        dialog.show()
        isDialogShowing = true
    }

    open fun onNetworkRetry() {}

    /**
     * alertType 1 shows the failed icon, 2 success, 3 warning, and any other value hides the
     * image. When the dialog closes, callback runs after dismissal and after any finish request.
     */
    fun showErrorDialog(remark: String, alertType: Int = 1, isForceClose: Boolean = false, callback: (() -> Unit)? = null) {
        if (isDialogShowing) return

        val dialogBinding = DialogErrorCustomBinding.inflate(layoutInflater)

        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomCurvedSheetDialogTheme)
        dialog.setCancelable(false)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.close.setOnClickListener {
            dialog.dismiss()
            isDialogShowing = false
            if (isForceClose) requireActivity().finish()
            if (callback != null) callback()
        }

        when (alertType) {
            1 -> dialogBinding.image.setImageResource(com.payment.dizinextpay.R.drawable.ic_failed)
            2 -> dialogBinding.image.setImageResource(com.payment.dizinextpay.R.drawable.ic_success)
            3 -> dialogBinding.image.setImageResource(com.payment.dizinextpay.R.drawable.ic_warning)
            else -> dialogBinding.image.gone()
        }

        dialogBinding.tvRemark.text = remark
        dialog.show()
        isDialogShowing = true
    }

    fun hideLoading() {
        // Only dismisses the loader; the field keeps its reference until the next loader call
        // replaces it.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * Cancels pending requests through AppController and closes the loader, so the screen is not
     * left blocked by a progress dialog that cannot be cancelled.
     */
    fun removePendingRequest() {
        AppController.getInstance().cancelPendingRequests()
        hideLoading()
    }

    fun recordAnalyticsEvent(eventType: String?) {

    }

    fun recordAnalyticsEventAfterLogin(eventType: String?) {

    }

    open fun recordAnalyticsEventOrder(eventType: String?, eventPayload: HashMap<String, String>) {
    }


}
