/*
 * Inflates a home-services child cell for sub-service entries, using the parent's context, and
 * returns the binding unattached to the parent.
 */
package com.payment.dizinextpay.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.payment.dizinextpay.databinding.ItemHomeServicesChildBinding


internal object HomeFragSubServiceCellHolder :
    Function1<ViewGroup, ItemHomeServicesChildBinding> {
    override fun invoke(it: ViewGroup): ItemHomeServicesChildBinding {
        return ItemHomeServicesChildBinding.inflate(
            LayoutInflater.from(it.context), it, false
        )
    }
}
