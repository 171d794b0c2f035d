/*
 * Fills a receipt row, putting the model's status in the label and its message in the value. The
 * binding must be an IpayRecieptRowBinding, or the cast throws.
 */
package com.payment.dizinextpay.ui.reciept

import androidx.viewbinding.ViewBinding

import com.payment.dizinextpay.databinding.IpayRecieptRowBinding
import com.payment.dizinextpay.model.BaseModel

internal object TransactionReceiptRowBinder : (BaseModel, Int, ViewBinding) -> Unit {
    override fun invoke(t1: BaseModel, position: Int, hBinding: ViewBinding) {
        val binding = hBinding as IpayRecieptRowBinding
        binding.tvLbl.text = t1.status
        binding.tvValue.text = t1.message
    }
}
