/*
 * Shows an affiliate product image with the user's name and mobile number (both read from AppPref)
 * laid over it in secFrame, and lets the user share that composite. The binding is inflated lazily
 * and set as the content view in onCreate, and onInit then fills it from intent extras. Each share
 * click snapshots secFrame through ViewSnapUtil and hands the resulting Uri, together with
 * shareContent, to either another app or WhatsApp. The back icon and the system back action both
 * close the activity.
 */
package com.payment.dizinextpay.ui.affliate

import android.os.Bundle

import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.databinding.ActivityImagePreviewBinding
import com.payment.dizinextpay.util.ViewSnapUtil
import com.payment.dizinextpay.util.extension.loadNetworkImage

import kotlin.LazyThreadSafetyMode

class AffiliateProductImagePreview : BaseActivity() {
    private var shareContent: String = ""
    /**
     * The binding is lazy with no synchronisation, so only the main thread may touch it;
     * setContentView in onCreate forces the inflation.
     */
    private val binding: ActivityImagePreviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityImagePreviewBinding.inflate(layoutInflater)
    }

    override fun addObservers() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        val imgUrl = intent.getStringExtra("imageUrl")
        // Concatenating with a string turns the nullable extra into a non-null String, which the
        // field's type requires.
        shareContent = "" + intent.getStringExtra("shareContent")
        binding.secFrame.imgBanner.loadNetworkImage(imgUrl)
        binding.secFrame.tvName.text = AppPref.getValue("user_name")
        binding.secFrame.tvContact.text = AppPref.getValue("user_mobile")
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener {
            backClickEvents()
        }
     binding.imgOtherShare.setOnClickListener {
            // A new ViewSnapUtil is made per click; it captures secFrame.root, so the shared image
            // includes the banner plus the name and contact text.
            ViewSnapUtil { viewUri ->
                this.otherShareApps(shareContent, viewUri)
            }.getViewUri(
                binding.secFrame.root,
                this
            )

        }
        binding.imgWShare.setOnClickListener {
            ViewSnapUtil { viewUri ->
                this.openWhatsApp("", shareContent, viewUri)
            }.getViewUri(
                binding.secFrame.root,
                this
            )

        }

    }

    override fun backPressedEvent(): Boolean {
        backClickEvents()
        return false
    }

    /**
     * Both the back icon and backPressedEvent route through here, so the exit behaviour is changed
     * in one place.
     */
    private fun backClickEvents() {
        closeActivity()
    }

}
