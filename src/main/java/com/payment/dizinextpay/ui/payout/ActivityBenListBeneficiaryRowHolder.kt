/*
 * Inflates one beneficiary row from the parent's context for the beneficiary list adapter, leaving
 * the view unattached to the parent.
 */
package com.payment.dizinextpay.ui.payout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.payment.dizinextpay.databinding.ItemBeneficiaryListBinding

internal object ActivityBenListBeneficiaryRowHolder : (ViewGroup) -> ItemBeneficiaryListBinding {
    override fun invoke(parent: ViewGroup) = ItemBeneficiaryListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}
