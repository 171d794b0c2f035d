/*
 * Writes a fund bank's name into the bankName text of a bank-list row binding; no other field of
 * the row is touched.
 */
package com.payment.dizinextpay.ui.fragment

import com.payment.dizinextpay.databinding.ItemBankListBinding
import com.payment.dizinextpay.model.FundBankModel


internal object HomeFragExtensionFundBankItemBinder : Function2<FundBankModel, ItemBankListBinding, Unit> {

    override fun invoke(
        item: FundBankModel,
        viewBinding: ItemBankListBinding
    ) {
        viewBinding.bankName.text = item.name
    }
}
