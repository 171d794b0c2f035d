/*
 * Registration screen that collects retailer details and submits them through AuthVM. onCreate
 * sets the layout and runs the location and Firebase setup. The view model is created in onInit,
 * and addObservers and setUpClicks both use it, so onInit has to run before them or the lateinit
 * field throws. Pressing continue checks the terms box, then the field checks, and only then
 * builds the JSON request; the registration response is passed to showErrorDialog.
 */
package com.payment.dizinextpay.ui.auth

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.lifecycle.ViewModelProvider
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.databinding.ActivitySignupBinding
import com.payment.dizinextpay.util.extension.VM
import com.payment.dizinextpay.util.extension.getString
import com.payment.dizinextpay.viewmodels.AuthVM
import org.json.JSONObject

class ActivityRegister : BaseActivity() {
    /**
     * Inflated on first access, which onCreate triggers through setContentView; no locking is used
     * because it is only read from lifecycle and click callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySignupBinding.inflate(layoutInflater) }
    private lateinit var viewModel: AuthVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getLocationCoordinates()
        initFirebase()
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[AuthVM::class.java]
        binding.tvLink.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun addObservers() {
        viewModelDefault(viewModel)
        viewModel.registerRes.observe(this) {
            showErrorDialog(it, 2, true)
        }
    }

    override fun setUpClicks() {
        binding.btnContinue.setOnClickListener {
            // The terms checkbox is tested before the field checks, so an unticked box shows the
            // toast and no field errors are reported.
            if (binding.check.isChecked) {
                if (isValid()) {
                    // Each payload value is the text read from its field, except slug, which is
                    // always the fixed string retailer.
                    viewModel.userRegister(JSONObject().apply {
                        put("mobile", binding.etMobile.getString())
                        put("name", binding.etName.getString())
                        put("email", binding.etEmail.getString())
                        put("shopname", binding.etShopName.getString())
                        put("pancard", binding.etPan.getString())
                        put("aadhaarcard", binding.etAadhar.getString())
                        put("state", binding.etState.getString())
                        put("city", binding.etCity.getString())
                        put("address", binding.etAddress.getString())
                        put("pincode", binding.etPincode.getString())
                        put("slug", "retailer")
                    })
                }
            } else {
                showToast("Please accept Terms and conditions")
            }
        }
        binding.imgBack.setOnClickListener { closeActivity() }
    }

    /**
     * Returns the result of VM.isValidUtil over the ten fields listed here; the click handler
     * sends the request only when this is true.
     */
    private fun isValid() = VM.isValidUtil(arrayListOf(
        VM(binding.etMobile, "Mobile", "mobile"),
        VM(binding.etName, "Name"),
        VM(binding.etEmail, "Email"),
        VM(binding.etAadhar, "Aadhar", "aadhaar"),
        VM(binding.etPan, "Pancard", "pancard"),
        VM(binding.etShopName, "Shop Name"),
        VM(binding.etState, "State"),
        VM(binding.etCity, "City"),
        VM(binding.etPincode, "Pincode"),
        VM(binding.etAddress, "Address"),
    ), this)
}
