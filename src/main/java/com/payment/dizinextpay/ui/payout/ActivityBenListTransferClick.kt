/*
 * Handles the transfer tap in the payout bottom sheet. It reads the pin and amount from the sheet
 * and shows a toast for bad input, or closes the sheet and sends a JSON request built from the
 * list's remitter data and the chosen beneficiary to the list's view model.
 */
package com.payment.dizinextpay.ui.payout

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.dizinextpay.databinding.LayoutPayoutBottomSheetBinding
import com.payment.dizinextpay.model.BeneListItem
import com.payment.dizinextpay.util.extension.getString
import com.payment.dizinextpay.util.extension.isBlank
import org.json.JSONObject

internal class ActivityBenListTransferClick(private val beBinding: LayoutPayoutBottomSheetBinding,private val list: ActivityBenList,private val dialog: BottomSheetDialog,private val model: BeneListItem) : (View) -> Unit {
    /**
     * Validates the pin and amount, then submits the payout transfer.
     */
    override fun invoke(it: View) {
        val pin = beBinding.etPin.getString()
        // Stored on the list before the checks, so it holds the entered text even when a check
        // below rejects it.
        list.transferAmount = beBinding.etAmount.getString()
        // The pin must be exactly four characters, so "123" fails, and four spaces also fail
        // because they are blank.
        if (pin.isBlank() || pin.length != 4) {
            list.showToast("Please enter valid pin to proceed")
            return
        }
        // Text that doesn't parse counts as 0.0 and is rejected; "0.5" is rejected and "1" passes.
        if (list.transferAmount.isBlank() || (list.transferAmount.toDoubleOrNull() ?: 0.0) < 1) {
            list.showToast("Amount should be greater than 1")
            return
        }
        // Dismissed only after both checks pass, so rejected input leaves the sheet open for
        // correction.
        dialog.dismiss()
        val jsonObject = JSONObject()
        jsonObject.put("mobile", list.remmiterMobile)
        jsonObject.put("name", list.remmiterName)
        jsonObject.put("beneAccount", model.beneAccountNo)
        jsonObject.put("beneIfsc", model.beneIfsc)
        jsonObject.put("beneMobile", model.beneMobile)
        jsonObject.put("beneName", model.beneFName + " " + model.beneLName)
        jsonObject.put("amount", list.transferAmount)
        jsonObject.put("pin", pin)

        list.viewModel.payoutTransfer(jsonObject)
    }
}
