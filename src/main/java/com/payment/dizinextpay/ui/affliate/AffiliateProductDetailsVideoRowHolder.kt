/*
 * Function object that inflates one video row for affiliate share content. The parent supplies
 * layout params, and false leaves attaching the row to the list.
 */
package com.payment.dizinextpay.ui.affliate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.payment.dizinextpay.databinding.ItemAffiliateShareContentVideoBinding

internal object AffiliateProductDetailsVideoRowHolder : (ViewGroup) -> ItemAffiliateShareContentVideoBinding {
    override fun invoke(parent: ViewGroup): ItemAffiliateShareContentVideoBinding {
        val inflater = LayoutInflater.from(parent.context)
        return ItemAffiliateShareContentVideoBinding.inflate(inflater, parent, false)
    }
}
