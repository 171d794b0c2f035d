/*
 * Inflates a receipt row binding with the parent's context and layout params, without attaching
 * it, so the list can attach it later.
 */
package com.payment.dizinextpay.ui.reciept

import android.view.LayoutInflater
import android.view.ViewGroup

import com.payment.dizinextpay.databinding.IpayRecieptRowBinding

internal object TransactionReceiptRowHolder : (ViewGroup) -> IpayRecieptRowBinding {
    override fun invoke(parent: ViewGroup): IpayRecieptRowBinding {
        val binding = IpayRecieptRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding
    }
}
