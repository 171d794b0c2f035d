/*
 * Function object that inflates one image row for affiliate share content. The parent provides
 * layout params, and false leaves attaching the row to the list.
 */
package com.payment.dizinextpay.ui.affliate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.payment.dizinextpay.databinding.ItemAffiliateShareContentImageBinding

internal object AffiliateProductDetailsImageRowHolder : (ViewGroup) -> ItemAffiliateShareContentImageBinding {
    override fun invoke(parent: ViewGroup): ItemAffiliateShareContentImageBinding {
        val inflater = LayoutInflater.from(parent.context)
        return ItemAffiliateShareContentImageBinding.inflate(inflater, parent, false)
    }
}
