/*
 * Shows a fund-request QR screen: the address, shop name and mobile come from AppPref, and the
 * account details and QR image URL come from the launching intent. onInit fills the views and
 * keeps a loader up until the image callback runs; setUpClicks wires sharing a snapshot of the
 * invoice section, and going back.
 */
package com.payment.dizinextpay.ui

import android.os.Bundle
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.databinding.ActivityLoadWalletQrBinding
import com.payment.dizinextpay.ui.affliate.otherShareApps
import com.payment.dizinextpay.util.ViewSnapUtil
import com.payment.dizinextpay.util.extension.loadImageWithCallback

class LoadWalletQR : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLoadWalletQrBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        val add = AppPref.getValue("address")
        val city = AppPref.getValue("city")
        val state = AppPref.getValue("state")
        val pin = AppPref.getValue("pincode")
        val shopName = AppPref.getValue("shopname")
        val userMobile = AppPref.getValue("user_mobile")

        // Joins the four parts with commas, so address A, city B, state C and pincode 1 give A, B,
        // C, 1.
        val address = "$add, $city, $state, $pin"
        binding.tvAddress.text = address
        binding.tvShop.text = shopName
        binding.tvMerchantNumber.text = userMobile
        binding.tvAccountDetails.text = intent.getStringExtra("accountDetails")

        showLoading()
        // The empty-string prefix turns a missing qrUrl extra into the text null rather than a
        // null argument, and the callback's hideLoading closes the loader opened just before.
        binding.imgQRCode.loadImageWithCallback(("" + intent.getStringExtra("qrUrl"))) {
            hideLoading()
        }
    }

    override fun setUpClicks() {
        val instance = this@LoadWalletQR as LoadWalletQR
        binding.btnShare.setOnClickListener {
            // ViewSnapUtil turns the invoice section into a URI and hands it to the share sheet
            // under the title Fund Request QR.
            ViewSnapUtil { uri ->
                instance.otherShareApps("Fund Request QR", uri)
            }.getViewUri(binding.secInvoice, instance)
        }

        binding.imgBack.setOnClickListener {
           instance.closeActivity()
        }
    }

    override fun addObservers() {
    }
}
