/*
 * Creates a home-services child cell for sub-services using the parent's context; the view stays
 * unattached so the list adds it.
 */
package com.payment.dizinextpay.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.payment.dizinextpay.databinding.ItemHomeServicesChildBinding

internal object ServiceFragSubServiceCellHolder : (ViewGroup) -> ItemHomeServicesChildBinding {
    override fun invoke(parent: ViewGroup) = ItemHomeServicesChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}
