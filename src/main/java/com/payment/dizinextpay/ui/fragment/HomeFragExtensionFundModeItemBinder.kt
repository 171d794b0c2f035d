/*
 * Writes a transfer mode's name into the bankName text of a bank-list row, so transfer modes reuse
 * the bank row layout.
 */
package com.payment.dizinextpay.ui.fragment

import com.payment.dizinextpay.databinding.ItemBankListBinding
import com.payment.dizinextpay.model.TransferMode


internal object HomeFragExtensionFundModeItemBinder : Function2<TransferMode, ItemBankListBinding, Unit> {

    override fun invoke(
        item: TransferMode,
        viewBinding: ItemBankListBinding
    ) {
        viewBinding.bankName.text = item.name
    }
}
