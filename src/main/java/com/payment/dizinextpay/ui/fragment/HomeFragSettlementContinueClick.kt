/*
 * Validates and submits the commission settlement sheet. When type holds "BANK", a bank must be
 * chosen in d; an amount is always required, and the pin must be filled and exactly four
 * characters long. The first failing check shows a toast; otherwise the sheet closes and a JSON
 * request goes to the fragment's view model.
 */
package com.payment.dizinextpay.ui.fragment

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.dizinextpay.databinding.LayoutBottomCommissionSettleBinding
import com.payment.dizinextpay.model.UserBank
import com.payment.dizinextpay.util.extension.getLength
import com.payment.dizinextpay.util.extension.getString
import com.payment.dizinextpay.util.extension.isEmpty

import java.util.concurrent.atomic.AtomicReference

import org.json.JSONObject

internal class HomeFragSettlementContinueClick(
    private val type: AtomicReference<String?>,
    private val d: AtomicReference<UserBank?>,
    private val frag: HomeFrag,
    private val dialogBinding: LayoutBottomCommissionSettleBinding,
    private val bottomSheet: BottomSheetDialog
) : (View) -> Unit {
    override fun invoke(it: View) {
        when {
            type.get() == "BANK" && d.get() == null -> {
                frag.showToast("Please select Bank", 2)
            }

            dialogBinding.etAmount.isEmpty() -> {
                frag.showToast("Please enter amount", 2)
            }

            // For example, a three-digit pin such as 123 fails here, and so does an empty pin.
            dialogBinding.etPin.isEmpty() || dialogBinding.etPin?.getLength() != 4 -> {
                frag.showToast("Please enter valid pin", 2)
            }

            else -> {

                bottomSheet.dismiss()
                val params = JSONObject().apply {
                    // type starts as wallet. Only for a BANK settlement is it overwritten with
                    // bank, together with the chosen bank's IFSC, name and account number.
                    put("type", "wallet")
                    if (type.get() == "BANK") {
                        put("ifsc", d.get()?.ifsc)
                        put("bank", d.get()?.bankName)
                        put("accountNo", d.get()?.accountNumber)
                        put("type", "bank")
                    }
                    put("amount", dialogBinding.etAmount?.getString())
                    put("pin", dialogBinding.etPin?.getString())
                }
                frag.viewModel.commissionSettlementRequest(params)
            }
        }
    }
}
