/*
 * Draws one service in the side menu and handles its selection. selectedPos is shared by all rows
 * and marks the chosen position: that row shows its corner and indicator images with deep primary
 * text, while other rows use white text. A tap moves the selection, redraws the old and new rows,
 * sets the screen title and hands the service's sub-services to the fragment.
 */
package com.payment.dizinextpay.ui.fragment

import androidx.viewbinding.ViewBinding
import com.payment.dizinextpay.R
import com.payment.dizinextpay.base.BaseAdapter
import com.payment.dizinextpay.databinding.ItemServiceSideMenuBinding
import com.payment.dizinextpay.model.ServiceModel
import com.payment.dizinextpay.util.extension.shouldNotHide
import com.payment.dizinextpay.util.extension.textColor
import java.util.concurrent.atomic.AtomicReference

/**
 * Binds a side-menu service row; clicking it selects the service and shows its sub-services.
 */
internal class ServiceFragServiceRowBinder(
    private val selectedPos: AtomicReference<Int?>,
    private val frag: ServiceFrag,
    private val serviceAdapter: BaseAdapter<ServiceModel>
) :
    (ServiceModel, Int, ViewBinding) -> Unit {

    override fun invoke(
        item: ServiceModel,
        position: Int,
        viewBinding: ViewBinding
    ) {
        (viewBinding as ItemServiceSideMenuBinding).apply {
            tvProductName.text = item.serviceName

            ivBottomCorner.shouldNotHide((position == selectedPos.get()))
            ivTopCorner.shouldNotHide((position == selectedPos.get()))

            appCompatImageView2.shouldNotHide((position == selectedPos.get()))

            if (position == selectedPos.get())
                tvProductName.textColor(R.color.colorPrimary_Deep)
            else
                tvProductName.textColor(R.color.white)

            clParentBg.setOnClickListener {
                frag.binding.tvServiceTitle.text = item.serviceName
                // The old row is refreshed before selectedPos changes and the new row after it.
                // selectedPos must already hold a value when tapped, since a null here throws.
                serviceAdapter.notifyItemChanged(selectedPos.get()!!)

                selectedPos.set(position)

                serviceAdapter.notifyItemChanged(selectedPos.get()!!)
                // A service without sub-services still passes an empty list, so the previous
                // service's items are replaced rather than left on screen.
                if (item.subService.isNullOrEmpty()) {
                    val list = ArrayList<ServiceModel>()
                    frag.initServiceItemList(list)
                } else {
                    frag.initServiceItemList(item.subService)
                }
            }

        }

    }
}
