/*
 * Fills the commission settlement sheet once the user's saved banks arrive. The bank spinner gets
 * one row per bank, and the chosen bank is stored in the AtomicReference d supplied by the caller.
 * Picking a row, or receiving at least one bank, shows that bank's account, IFSC, name and status.
 */
package com.payment.dizinextpay.ui.fragment

import com.payment.dizinextpay.base.SpinnerBaseAdapter
import com.payment.dizinextpay.databinding.ItemBankListBinding
import com.payment.dizinextpay.databinding.LayoutBottomCommissionSettleBinding
import com.payment.dizinextpay.model.UserBank
import com.payment.dizinextpay.util.extension.onItemClick
import com.payment.dizinextpay.util.extension.shouldVisible
import com.payment.dizinextpay.util.extension.visible

import java.util.concurrent.atomic.AtomicReference

internal class HomeFragSettlementBanksObserver(
    private val dialogBinding: LayoutBottomCommissionSettleBinding,
    private val frag: HomeFrag,
    private val d: AtomicReference<UserBank?>
) : (List<UserBank>) -> Unit {
    override fun invoke(banks: List<UserBank>) {
        // The add-bank button is offered only while fewer than three banks are saved
        dialogBinding.imgAddBank.shouldVisible(banks.size < 3)
        dialogBinding.etBank.adapter = SpinnerBaseAdapter(
            frag.requireContext(),
            banks,
            { inflater, group -> ItemBankListBinding.inflate(inflater, group, false) },
            { item, viewBinding -> viewBinding.bankName.text = item.bankName }
        )
        dialogBinding.etBank.onItemClick {
            // The clicked position indexes banks directly, so the spinner adapter must hold
            // exactly this list in this order.
            d.set(banks[it])
            dialogBinding.secBankDetails.visible()
            dialogBinding.tvAccountDetails.text = "Account: ${d.get()?.accountNumber}\n" + "IFSC: ${d.get()?.ifsc}\n" + "Bank: ${d.get()?.bankName}\n" + "Status: ${d.get()?.status}"
        }
        // With banks present, the first one is preselected and shown without any tap; with an
        // empty list, d keeps whatever it held before.
        if (banks.isNotEmpty()) {
            d.set(banks[0])
            val str =
                "Account: ${d.get()?.accountNumber}\n" + "IFSC: ${d.get()?.ifsc}\n" + "Bank: ${d.get()?.bankName}\n" + "Status: ${d.get()?.status}"
            dialogBinding.secBankDetails.visible()
            dialogBinding.tvAccountDetails.text = str
        }
    }
}
