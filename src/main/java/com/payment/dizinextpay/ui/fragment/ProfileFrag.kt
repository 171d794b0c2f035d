/*
 * Shows the stored user's mobile and name and offers three actions: change password, reset the
 * transaction PIN, and log out. The password and PIN actions each open a bottom sheet that checks
 * its inputs before passing a request to ProfileVM. ProfileVM's LiveData results come back through
 * observers registered in addObservers. The view model must be assigned in onViewCreated before
 * addObservers and setupEvents run, because both use it.
 */
package com.payment.dizinextpay.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.dizinextpay.R
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.base.BaseFragment
import com.payment.dizinextpay.databinding.FragmentProfileBinding
import com.payment.dizinextpay.databinding.LayoutBottomSheetResetPasswordBinding
import com.payment.dizinextpay.databinding.LayoutBottomSheetResetPinBinding
import com.payment.dizinextpay.ui.auth.ActivityLogin
import com.payment.dizinextpay.util.extension.clearNetworkToken
import com.payment.dizinextpay.util.extension.getString
import com.payment.dizinextpay.util.extension.openActivity
import com.payment.dizinextpay.util.extension.setSafeOnClickListener
import com.payment.dizinextpay.util.extension.validateFieldsCheck
import com.payment.dizinextpay.viewmodels.ProfileVM
import org.json.JSONObject

class ProfileFrag : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentProfileBinding
    lateinit var viewModel: ProfileVM

    companion object {
        @JvmStatic
        fun newInstance() = ProfileFrag()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentProfileBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes ProfileVM to the fragment, so the same instance survives
        // view recreation while the fragment lives.
        viewModel = ViewModelProvider(this)[ProfileVM::class.java]

        // Both values are read once from AppPref when the view is created and are not refreshed
        // afterwards.
        binding.tvNumber.setText(AppPref.getValue("user_mobile"))
        binding.tvName.setText(AppPref.getValue("user_name"))
        addObservers()
        setupEvents()
    }

    private fun addObservers() {
        viewModelDefault(viewModel)

        // Observing with viewLifecycleOwner detaches the observers when the view is destroyed, so
        // a recreated view does not register them twice.
        viewModel.passwordChangeRes.observe(viewLifecycleOwner) { message ->
            showErrorDialog("$message\nPlease login again in the app", 2) {
                // Any value posted to passwordChangeRes ends in logout through this callback, so
                // the user must sign in again afterwards.
                logoutApp()
            }
        }

        viewModel.tpinSendOtpRes.observe(viewLifecycleOwner) { message ->
            showToast(message, 1)
        }

        viewModel.verifyTpinRes.observe(viewLifecycleOwner) { message ->
            showToast(message, 1)
        }
    }

    private fun setupEvents() {
        binding.secPassword.setOnClickListener {
            operatorBottomSheetPasswordReset()
        }

        binding.secPin.setOnClickListener {
            operatorBottomSheetPinReset()
        }

        binding.secLogout.setOnClickListener {
            logoutApp()
        }
    }

    private fun operatorBottomSheetPinReset() {
        val dialogBinding = LayoutBottomSheetResetPinBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(
            requireActivity(),
            R.style.BottomCurvedSheetDialogTheme
        )
        bottomSheetDialog.setContentView(dialogBinding.root)
        // With cancel disabled, back press and outside taps do not close the sheet. Only imgIcon
        // or a submission that passes the checks dismisses it.
        bottomSheetDialog.setCancelable(false)

        dialogBinding.imgIcon.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        dialogBinding.tvSendOtp.setSafeOnClickListener {
            // The result arrives on tpinSendOtpRes and is shown as a toast by the observer.
            viewModel.getTpinOtp()
        }

        dialogBinding.btnContinue.setSafeOnClickListener {
            val number = AppPref.getValue("user_mobile")
            val pin = dialogBinding.etPin.getString()
            val confirmPin = dialogBinding.etPinConfirm.getString()
            // The checks run in order: PIN length, confirm length, equality, then a 6-digit OTP.
            // For example, "1234" and "1243" fail at equality, and the sheet stays open.
            if (pin.isNotEmpty() && pin.length == 4) {
                if (confirmPin.isNotEmpty() && confirmPin.length == 4) {
                    if (confirmPin != pin) {
                        showToast("Pin and Confirm Pin should be same", 2)
                    } else if (dialogBinding.otpView.getOTP().length != 6) {
                        showToast("Enter 6 digit otp", 2)
                    } else {
                        // The sheet closes before the request is sent, so if the request fails the
                        // user must reopen it and enter the values again.
                        bottomSheetDialog.dismiss()
                        val obj = JSONObject()
                        obj.put("otp", dialogBinding.otpView.getOTP())
                        obj.put("tpin", pin)
                        // The mobile comes from the stored preference, not from an input in the
                        // sheet.
                        obj.put("mobile", number)
                        obj.put("tpin_confirmation", confirmPin)
                        viewModel.changePinRequest(obj)
                    }
                } else {
                    showToast("Please enter 4 digit tpin", 2)
                }
            } else {
                showToast("Please enter 4 digit tpin", 2)
            }
        }
        bottomSheetDialog.show()
    }

    fun logoutApp() {
        // The token and preferences are cleared before the login screen opens. finishAffinity then
        // finishes the activities in this task, so Back cannot return to the profile.
        clearNetworkToken()
        AppPref.clearPref()
        openActivity(ActivityLogin::class.java)
        requireActivity().finishAffinity()
    }

    private fun operatorBottomSheetPasswordReset() {
        val dialogBinding = LayoutBottomSheetResetPasswordBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(
            requireActivity(),
            R.style.BottomCurvedSheetDialogTheme
        )
        bottomSheetDialog.setContentView(dialogBinding.root)
        dialogBinding.imgIcon.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.setCancelable(false)

        dialogBinding.btnContinue.setOnClickListener {
            // The comparison below runs only when validateFieldsCheck returns true for all three
            // fields.
            if (validateFieldsCheck(
                    dialogBinding.etOldPass, dialogBinding.etNewPassword, dialogBinding.etConfirmPassword
                )) {
                val newPass = dialogBinding.etNewPassword.getString()
                val confirmPass = dialogBinding.etConfirmPassword.getString()
                if (newPass == confirmPass) {
                    bottomSheetDialog.dismiss()
                    // The confirmation value is sent as the new password. It equals newPass,
                    // because the check above has already passed.
                    viewModel.changePassword(
                        dialogBinding.etOldPass.getString(), dialogBinding.etConfirmPassword.getString()
                    )
                } else {
                    showToast("Please enter your new password", 2)
                }
            }
        }
        bottomSheetDialog.show()
    }

}
