/*
 * Handles the Continue tap on the add-bank bottom sheet. It checks the name, bank name, account
 * number and IFSC in that order, and the first empty one shows its toast. Only when all four are
 * filled does it dismiss the sheet and send them to the fragment's view model as one JSON body.
 */
package com.payment.dizinextpay.ui.fragment

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.dizinextpay.databinding.LayoutBottomAddBankBinding
import com.payment.dizinextpay.util.extension.getString
import com.payment.dizinextpay.util.extension.isEmpty

import org.json.JSONObject

internal class HomeFragAddBankContinueClick(
    private val dialogBinding: LayoutBottomAddBankBinding,
    private val frag: HomeFrag,
    private val bottomSheet: BottomSheetDialog
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Only the first failing check is reported; later fields are not looked at until the
        // earlier one is filled.
        when {
            dialogBinding.etName.isEmpty() -> {
                frag.showToast("Please enter name", 2)
            }

            dialogBinding.etBankName.isEmpty() -> {
                frag.showToast("Please enter bank name", 2)
            }

            dialogBinding.etAccountNumber.isEmpty() -> {
                frag.showToast("Please enter account number", 2)
            }

            dialogBinding.etIfsc.isEmpty() -> {
                frag.showToast("Please enter ifsc", 2)
            }

            else -> {
                bottomSheet.dismiss()
                // The keys name, bankname, accountnumber and ifsc form the body that addUserBank
                // receives.
                val params = JSONObject().apply {
                    put("name", dialogBinding.etName.getString())
                    put("bankname", dialogBinding.etBankName.getString())
                    put("accountnumber", dialogBinding.etAccountNumber.getString())
                    put("ifsc", dialogBinding.etIfsc.getString())
                }
                frag.viewModel.addUserBank(params)
            }
        }
    }
}
