/*
 * Shows a services screen with a side menu of top-level services and a second list of the chosen
 * service's sub-services. addObservers registers default view-model handling and an observer on
 * servicesRes, then calls getServices. Each list that servicesRes emits rebuilds the side menu
 * through initServiceList. Tapping a menu entry moves the highlight and calls initServiceItemList,
 * which gives rvServiceItems a new adapter. addObservers reads the lateinit viewModel, so it
 * depends on onInit having assigned it first.
 */
package com.payment.dizinextpay.ui.services

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.payment.dizinextpay.R
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.base.BaseAdapter
import com.payment.dizinextpay.databinding.ActivityServicesBinding
import com.payment.dizinextpay.databinding.ItemHomeServicesChildBinding
import com.payment.dizinextpay.databinding.ItemServiceSideMenuBinding
import com.payment.dizinextpay.model.ServiceModel
import com.payment.dizinextpay.util.extension.loadNetworkImage
import com.payment.dizinextpay.util.extension.shouldNotHide
import com.payment.dizinextpay.util.extension.textColor
import com.payment.dizinextpay.viewmodels.HomeVM
import kotlin.LazyThreadSafetyMode

class ActivityServiceList : BaseActivity() {
    private lateinit var viewModel: HomeVM
    /**
     * With NONE mode the lazy value takes no lock, so the binding must only be touched from one
     * thread; onCreate's first access inflates it.
     */
    private val binding: ActivityServicesBinding by lazy(mode = LazyThreadSafetyMode.NONE) { ActivityServicesBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[HomeVM::class.java]
    }

    override fun setUpClicks() {

    }

    override fun addObservers() {
        viewModelDefault(viewModel, true)

        viewModel.servicesRes.observe(this) {
            // Every emission builds a new side-menu adapter, so the highlight goes back to the
            // first entry.
            initServiceList(it as MutableList<ServiceModel>)
        }

        // The request is made after the observer is registered, so the result reaches
        // initServiceList.
        viewModel.getServices()
    }

    private fun initServiceList(serviceList: MutableList<ServiceModel>) {
        // Position of the highlighted entry in the side menu
        var selectedPos = 0

        val adapter = BaseAdapter<ServiceModel>()
        adapter.setListOfItems(serviceList)
        adapter.setHolderBinding { item, position, viewBinding ->
            viewBinding as ItemServiceSideMenuBinding
            viewBinding.tvProductName.text = item.serviceName

            // Only the row whose position equals selectedPos shows these three views and the
            // primary text color; every other row gets white text.
            viewBinding.ivBottomCorner.shouldNotHide(selectedPos == position)
            viewBinding.ivTopCorner.shouldNotHide(selectedPos == position)
            viewBinding.appCompatImageView2.shouldNotHide(selectedPos == position)

            if (selectedPos == position) viewBinding.tvProductName.textColor(R.color.colorPrimary_Deep)
            else viewBinding.tvProductName.textColor(R.color.white)

            viewBinding.clParentBg.setOnClickListener {
                binding.tvServiceTitle.text = item.serviceName
                // The old row and the new row are both refreshed so the highlight moves; for
                // example, going from 0 to tapping row 3 rebinds rows 0 and 3.
                adapter.notifyItemChanged(selectedPos)
                selectedPos = position
                adapter.notifyItemChanged(position)

                // The title still changes, but a null or empty subService list fills the item list
                // with an empty adapter.
                if (item.subService.isNullOrEmpty()) {
                    initServiceItemList(arrayListOf())
                } else {
                    initServiceItemList(item.subService!!)
                }
            }
        }

        adapter.setViewHolder { viewGroup ->
            val view = ItemServiceSideMenuBinding.inflate(
                /* inflater = */ LayoutInflater.from(viewGroup.context),
                /* parent = */ viewGroup,
                /* attachToParent = */ false
            )
            return@setViewHolder view as ItemServiceSideMenuBinding
        }

        binding.rvService.adapter = adapter

        // Only the first entry gets its sub-services shown up front; if it has none, the title and
        // item list stay as they are until a tap. An empty serviceList leaves them as they are too.
        if (serviceList.isNotEmpty() && !serviceList[0].subService.isNullOrEmpty()) {
            binding.tvServiceTitle.text = serviceList[0].serviceName
            initServiceItemList(serviceList[0].subService!!)
        }
    }


    /**
     * Each call replaces the whole adapter of rvServiceItems instead of updating the one already
     * there.
     */
    fun initServiceItemList(serviceItemList: List<ServiceModel>) {
        val adapter = BaseAdapter<ServiceModel>()
        adapter.setListOfItems(serviceItemList)
        adapter.setHolderBinding { item, position, viewBinding ->
            viewBinding as ItemHomeServicesChildBinding
            viewBinding.imgIcon.loadNetworkImage(item.iconUrl)
            viewBinding.tvServiceMore.text = item.serviceName
            viewBinding.root.setOnClickListener {
            }
        }

        adapter.setViewHolder { viewGroup ->
            val view = ItemHomeServicesChildBinding.inflate(
                /* inflater = */ LayoutInflater.from(viewGroup.context),
                /* parent = */ viewGroup,
                /* attachToParent = */ false
            )
            return@setViewHolder view as ItemHomeServicesChildBinding
        }

        binding.rvServiceItems.adapter = adapter
    }

    override fun backPressedEvent(): Boolean {
        // Back closes the activity through closeActivity.
        backClickEvents()
        return false
    }

    private fun backClickEvents() {
        closeActivity()
    }
}
