/*
 * Function object that inflates one attribute row of the affiliate product details list. Passing
 * the parent with false gives the row matching layout params and leaves adding it to the list.
 */
package com.payment.dizinextpay.ui.affliate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.payment.dizinextpay.databinding.ItemAffliliateProductDetailsAttributesBinding

internal object AffiliateProductDetailsAttributeRowHolder : (ViewGroup) -> ItemAffliliateProductDetailsAttributesBinding {
    override fun invoke(parent: ViewGroup): ItemAffliliateProductDetailsAttributesBinding {
        val inflater = LayoutInflater.from(parent.context)
        return ItemAffliliateProductDetailsAttributesBinding.inflate(inflater, parent, false)
    }
}
