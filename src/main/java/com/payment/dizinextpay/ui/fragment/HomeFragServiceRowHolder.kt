/*
 * Produces a home-services row binding for the parent list, inflating with the parent's context
 * and not attaching the view to it.
 */
package com.payment.dizinextpay.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.payment.dizinextpay.databinding.ItemHomeServicesBinding


internal object HomeFragServiceRowHolder : Function1<ViewGroup, ItemHomeServicesBinding> {
    override fun invoke(it: ViewGroup): ItemHomeServicesBinding {
        return ItemHomeServicesBinding.inflate(
            LayoutInflater.from(it.context), it, false
        )
    }
}
