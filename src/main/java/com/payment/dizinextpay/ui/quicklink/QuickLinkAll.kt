/*
 * Shows a list of extra services fetched through HomeVM, each with an icon and a title, and opens
 * a service's redirect link in a custom tab when it is tapped. addObservers creates the view
 * model, subscribes to extraServiceRes and then calls getExtraService, so every list the view
 * model emits rebuilds a new adapter on the recycler view. Icons load from extraServiceLink joined
 * to the item's image path, or fall back to a bundled browser drawable when the image is blank.
 */
package com.payment.dizinextpay.ui.quicklink

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.payment.dizinextpay.R
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.base.BaseAdapter
import com.payment.dizinextpay.databinding.ActivityQuickLinkAllBinding
import com.payment.dizinextpay.databinding.ItemQuickLinkBinding
import com.payment.dizinextpay.model.ExtraService
import com.payment.dizinextpay.util.Print
import com.payment.dizinextpay.util.extension.isBlank
import com.payment.dizinextpay.util.extension.loadNetworkImage
import com.payment.dizinextpay.util.extension.setImgDrawable
import com.payment.dizinextpay.viewmodels.HomeVM
import welsabex.mobile.sdk.util.extensions.aepsSdkCustomTab

class QuickLinkAll : BaseActivity() {
    private lateinit var viewModel: HomeVM
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityQuickLinkAllBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        binding.imgBack.setOnClickListener { closeActivity() }
    }

    override fun addObservers() {

        viewModel = ViewModelProvider(this)[HomeVM::class.java]
        viewModelDefault(viewModel)
        // Each emitted list replaces the whole adapter through initExtraServiceList rather than
        // updating the existing one.
        viewModel.extraServiceRes.observe(this) { serviceList ->
            initExtraServiceList(serviceList as MutableList<ExtraService>)
        }
        viewModel.getExtraService()

    }

    private fun initExtraServiceList(serviceList: MutableList<ExtraService>) {
        val adapter = BaseAdapter<ExtraService>()
        adapter.listOfItems = serviceList
        adapter.setHolderBinding { serviceModel, _, viewBinding ->
            val bind = viewBinding as ItemQuickLinkBinding

            if (serviceModel.image.isBlank()) {
                bind.imgIcon.setImgDrawable(R.drawable.ic_browser)
            } else {
                // The base link and image path are joined with a slash, e.g. base "B" and image
                // "i.png" give "B/i.png".
                val url = "${viewModel.extraServiceLink}/${serviceModel.image}"
                Print.P("url : $url")
                bind.imgIcon.loadNetworkImage(url)
            }

            bind.tvServiceMore.text = serviceModel.title
            bind.root.setOnClickListener {
                // Tapping an item whose redirectUrl is blank does nothing.
                if (!serviceModel.redirectUrl.isBlank()) {
                    "${serviceModel.redirectUrl}".aepsSdkCustomTab(this)
                }
            }
        }
        adapter.setViewHolder { ItemQuickLinkBinding.inflate(LayoutInflater.from(it.context), it, false) }
        binding.rvServiceItems.adapter = adapter
    }

    override fun setUpClicks() {

    }

}
