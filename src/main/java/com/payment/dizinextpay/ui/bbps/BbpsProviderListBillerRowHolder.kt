/*
 * Function object that inflates one biller row of the BBPS provider list, using the bank list item
 * layout. The row is sized for the parent but not attached to it.
 */
package com.payment.dizinextpay.ui.bbps

import android.view.LayoutInflater
import android.view.ViewGroup
import com.payment.dizinextpay.databinding.ItemBankListBinding

internal object BbpsProviderListBillerRowHolder : Function1<ViewGroup, ItemBankListBinding> {
    override fun invoke(parent: ViewGroup): ItemBankListBinding =
            ItemBankListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
}
