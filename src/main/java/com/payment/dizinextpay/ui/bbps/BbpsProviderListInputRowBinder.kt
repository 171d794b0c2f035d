/*
 * Binds one biller input row: the hint shows the parameter's name, and text typed afterwards is
 * stored in that BBPSValueModel's value. The list items themselves therefore carry what the user
 * entered.
 */
package com.payment.dizinextpay.ui.bbps

import androidx.viewbinding.ViewBinding
import com.payment.dizinextpay.databinding.ItemBbpsProviderInputBinding
import com.payment.dizinextpay.model.BBPSValueModel
import com.payment.dizinextpay.util.extension.afterTextChanged

internal object BbpsProviderListInputRowBinder : Function3<BBPSValueModel, Int, ViewBinding, Unit> {
    override fun invoke(item: BBPSValueModel, index: Int, viewBinding: ViewBinding) {
        // The cast throws ClassCastException if the row was inflated from any other layout.
        val binding = viewBinding as ItemBbpsProviderInputBinding
        binding.etInput.hint = item.name
        binding.etInput.afterTextChanged { item.value = it }
    }
}
