/*
 * Extension functions that build a home fragment's receipts, bottom sheets and report menu. The
 * two receipt builders turn a JSON transaction reply into a list of label/value rows plus a Bundle
 * of header fields, then open TransactionReceipt with both. The remitter sheet and the fund
 * request sheet collect input, check it, dismiss themselves and only then pass the data on, to a
 * HomeVM call or to the caller's callback. The report sheet maps each menu key to a report screen
 * and passes the key and label along as extras. Each sheet is non-cancelable, so it closes only
 * through its own buttons or after a successful submit.
 */
package com.payment.dizinextpay.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.dizinextpay.R
import com.payment.dizinextpay.base.BaseAdapter
import com.payment.dizinextpay.base.BaseFragment
import com.payment.dizinextpay.base.SpinnerBaseAdapter
import com.payment.dizinextpay.databinding.ItemBankListBinding
import com.payment.dizinextpay.databinding.ItemBottomSheetReportBinding
import com.payment.dizinextpay.databinding.LayoutBottomFundRequestBinding
import com.payment.dizinextpay.databinding.LayoutBottomSheetRemitterCheckBinding
import com.payment.dizinextpay.model.BaseModel
import com.payment.dizinextpay.model.FundBankModel
import com.payment.dizinextpay.model.GiblModel
import com.payment.dizinextpay.model.TransferMode
import com.payment.dizinextpay.ui.LoadWalletQR
import com.payment.dizinextpay.ui.reciept.TransactionReceipt
import com.payment.dizinextpay.ui.webview.GiblWebViewActivity
import com.payment.dizinextpay.ui.report.AepsTxnReport
import com.payment.dizinextpay.ui.report.AepsWalletTxnReport
import com.payment.dizinextpay.ui.report.BBPSTxnReport
import com.payment.dizinextpay.ui.report.DmtTxnReport
import com.payment.dizinextpay.ui.report.LoadWalletFundReport
import com.payment.dizinextpay.ui.report.MainWalletTxnReport
import com.payment.dizinextpay.ui.report.MatmTxnReport
import com.payment.dizinextpay.ui.report.PayoutTxnReport
import com.payment.dizinextpay.ui.report.RechargeTxnReport
import com.payment.dizinextpay.util.extension.API_DATE_FORMAT
import com.payment.dizinextpay.util.extension.SHOWING_DATE_FORMAT
import com.payment.dizinextpay.util.extension.SHOWING_DATE_FORMAT4
import com.payment.dizinextpay.util.extension.convertDate
import com.payment.dizinextpay.util.extension.copyText
import com.payment.dizinextpay.util.extension.dateDialogStartDate
import com.payment.dizinextpay.util.extension.getStringValNA
import com.payment.dizinextpay.util.extension.getTypeLabel
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.getString
import com.payment.dizinextpay.util.extension.isBlank
import com.payment.dizinextpay.util.extension.isEmpty
import com.payment.dizinextpay.util.extension.onFocusChange
import com.payment.dizinextpay.util.extension.onItemClick
import com.payment.dizinextpay.util.extension.openActivity
import com.payment.dizinextpay.util.extension.setupActiveBg
import com.payment.dizinextpay.util.extension.shouldVisible
import com.payment.dizinextpay.util.extension.toArrayString
import com.payment.dizinextpay.util.extension.validateFieldsCheckWithHint
import com.payment.dizinextpay.util.extension.visible
import com.payment.dizinextpay.viewmodels.HomeVM
import java.util.Date
import org.json.JSONObject
import androidx.fragment.app.Fragment

/**
 * Builds the AEPS receipt from the service reply. Rows go into the list that `with` makes the
 * receiver, so the `add` calls inside the Bundle's apply block still reach that list, because
 * Bundle has no `add` of its own. Each value is read with getStringValNA. The Date Time row takes
 * the device's current time, not a field from the reply.
 */
fun Fragment.openAepsReceiptExt(responseObj: JSONObject, status: String, message: String) {
    with(ArrayList<BaseModel>()) {
        add(BaseModel("RRN No", responseObj.getStringValNA("rrn")))
        add(BaseModel("Bank", responseObj.getStringValNA("transactionBank")))
        add(BaseModel("Aadhaar No", responseObj.getStringValNA("aadhaarNo")))
        add(BaseModel("Mobile No", responseObj.getStringValNA("mobileNo")))
        add(BaseModel("Date Time", SHOWING_DATE_FORMAT4.format(Date())))
        // The Order Ref row is added only when the key is present. It therefore sits after Date
        // Time and before any Balance row.
        if (responseObj.has("orderRefId")) add(
            BaseModel(
                "Order Ref", responseObj.getStringValNA("orderRefId")
            )
        )

        // The transaction type code picks both the header label and which reply field is shown as
        // the amount.
        val balIsLoading = responseObj.getStringValNA("transactionType")
        val bundle = Bundle().apply {
            putString("status", status)
            putString("txnTypeLabel", getTypeLabel(balIsLoading))
            putString("txnType", "aeps")
            putString("logo", "AEPS")
            putString("txnId", responseObj.getStringValNA("clientRefId"))
            // Balance enquiries show the bank balance as the amount
            if (balIsLoading == "BAL" || balIsLoading == "BE") {
                putString("amount", responseObj.getStringValNA("bankAccountBalance"))
            } else {
                putString("amount", responseObj.getStringValNA("transactionAmount"))
                // For non-balance transactions the balance is still shown, as a trailing row. For
                // example, a withdrawal reply with transactionAmount 500 and bankAccountBalance
                // 1200 gives an amount of 500 and a Balance row of 1200.
                add(
                    BaseModel(
                        "Balance", responseObj.getStringValNA("bankAccountBalance")
                    )
                )
            }
            putString("message", message)
            // The rows are serialized only after the optional Balance row has been added. This
            // must therefore stay the last step that touches the list, or that row would be lost.
            putString("response", this@with.toArrayString())
        }
        openActivity(TransactionReceipt::class.java, bundle)
    }
}

/**
 * Uses the same receipt flow as the AEPS builder, but reads a micro ATM reply whose keys differ
 * (rrnno, txnAmount, bankamount, bankmessage). The card number, card type and invoice rows appear
 * only when their keys exist. The receipt message comes from the reply's bankmessage rather than
 * from a parameter.
 */
fun Fragment.openMatmReceiptExt(
    obj: JSONObject, status: String
) {
    with(ArrayList<BaseModel>()) {
        add(BaseModel("RRN No", obj.getStringValNA("rrnno")))
        add(BaseModel("Txn Id", obj.getStringValNA("txnId")))
        add(BaseModel("Merchant Code", obj.getStringValNA("merchantCode")))
        if (obj.has("cardno")) add(BaseModel("Card No", obj.getStringValNA("cardno")))
        if (obj.has("cardtype")) add(BaseModel("Card Type", obj.getStringValNA("cardtype")))
        add(BaseModel("Date Time", SHOWING_DATE_FORMAT4.format(Date())))
        add(BaseModel("Bank", obj.getStringValNA("bankname")))
        if (obj.has("invoiceno")) add(BaseModel("Invocie NO", obj.getStringValNA("invoiceno")))

        val isBalEnq = obj.getStringValNA("transType")
        val bundle = Bundle().apply {
            putString("status", status)
            putString("txnTypeLabel", getTypeLabel(isBalEnq))
            putString("txnType", "matm")
            putString("logo", "BANK")
            putString("txnId", obj.getStringValNA("clientRefId"))
            // BAL or BE shows bankamount as the amount. Any other type shows txnAmount and appends
            // bankamount as the last row, labelled Balance.
            if (isBalEnq == "BAL" || isBalEnq == "BE") {
                putString("amount", obj.getStringValNA("bankamount"))
            } else {
                putString("amount", obj.getStringValNA("txnAmount"))
                add(BaseModel("Balance", obj.getStringValNA("bankamount")))
            }
            putString("message", obj.getStringValNA("bankmessage"))
            putString("response", this@with.toArrayString())
        }
        openActivity(TransactionReceipt::class.java, bundle)
    }
}

/**
 * Resets all four remitter fields to the gray inactive background. The focus handler calls this
 * first and then lets setupActiveBg restyle the field whose focus changed.
 */
private fun disableAllInput(dialogBinding: LayoutBottomSheetRemitterCheckBinding) {
    listOf(
        dialogBinding.etMobile, dialogBinding.etFName, dialogBinding.etLName, dialogBinding.etOtp
    ).forEach {
        it.setBackgroundResource(R.drawable.bg_gray_radius_semi_border)
    }
}

/**
 * Shows the remitter sheet in one of two modes. With isInfoShow false, only the mobile number is
 * used and Continue fetches the beneficiary list. With it true, the sheet becomes remitter
 * registration: the mobile m is prefilled and locked, and Continue sends the names and OTP to
 * registerRemitter. Both buttons require exactly 10 characters in the mobile field first.
 */
fun BaseFragment.openPayoutDialogExt(isInfoShow: Boolean = false, m: String = "", vm: HomeVM) {
    with(LayoutBottomSheetRemitterCheckBinding.inflate(layoutInflater)) {
        // A single handler serves all four fields, so the reset-then-highlight order stays the
        // same for each of them.
        val onFocusChangeListener = { editText: EditText, hasFocus: Boolean ->
            disableAllInput(this)
            editText.setupActiveBg(hasFocus)
        }
        etMobile.onFocusChange {
            onFocusChangeListener.invoke(etMobile, it)
        }

        etFName.onFocusChange {
            onFocusChangeListener.invoke(etFName, it)
        }
        etLName.onFocusChange {
            onFocusChangeListener.invoke(etLName, it)
        }
        etOtp.onFocusChange {
            onFocusChangeListener.invoke(etOtp, it)
        }

        val dialog = BottomSheetDialog(requireContext(), R.style.BottomCurvedSheetDialogTheme)
        dialog.setContentView(root)
        // The extra info section is visible only in registration mode.
        secInfo.shouldVisible(isInfoShow)

        if (isInfoShow) {
            etMobile.setText(m)
            tvTitle.text = "Remitter Registration"
            tvSubtitle.text = "Please enter below details for remitter registration"
            // The mobile field is locked in registration mode, so the number sent to
            // registerRemitter is always the prefilled m.
            etMobile.isEnabled = false
        }
        imgIcon.setOnClickListener {
            dialog.dismiss()
        }

        tvRetry.setOnClickListener {
            val rem_mobile = etMobile.getString()
            // Only the length is checked. A 10-character entry passes, while 9 or 11 characters
            // show the toast and leave the sheet open.
            if (rem_mobile.length != 10) {
                "Please enter valid number".showToast(2)
            } else {
                // The reply (CNF again, with a new OTP) opens a fresh sheet, so this one closes first.
                dialog.dismiss()
                vm.getBenList(rem_mobile)
            }
        }

        // Back presses and outside taps do not close this sheet. imgIcon is the only way out
        // without submitting.
        dialog.setCancelable(false)
        btnContinue.setOnClickListener {
            val rem_mobile = etMobile.getString()
            if (rem_mobile.length != 10) {
                "Please enter valid number".showToast(2)
            } else {
                if (isInfoShow) {
                    // In registration mode, every field must pass the hint-based check before the
                    // sheet closes. On failure the sheet stays open and keeps its input.
                    if (validateFieldsCheckWithHint(
                            etMobile, etFName, etLName, etOtp
                        )
                    ) {
                        dialog.dismiss()
                        val json = JSONObject().apply {
                            put("mobile", rem_mobile)
                            put("fName", etFName.getString())
                            put("lName", etLName.getString())
                            put("otp", etOtp.getString())
                            put("mobile", rem_mobile)
                        }
                        // The mobile number is passed a second time, alongside the JSON body.
                        vm.registerRemitter(json, rem_mobile)
                    }
                } else {
                    dialog.dismiss()
                    vm.getBenList(rem_mobile)
                }
            }
        }
        dialog.show()
    }
}

/**
 * Shows the report menu. Each entry stores the report key in status and the readable label in
 * message. Tapping an entry closes the sheet and opens the matching report screen with both values
 * as extras.
 */
fun Fragment.showReportListBottomSheetExt() {
    val readableNameList = ArrayList<BaseModel>().apply {
        add(BaseModel("aepsStatement", "Aeps Statement"))
        add(BaseModel("aepsWalletStatement", "Aeps Wallet Statement"))
        add(BaseModel("dmtstatement", "Dmt Transaction"))
        add(BaseModel("rechargeStatement", "Recharge Statement"))
        add(BaseModel("billPayStatement", "Bill Pay Statement"))
        add(BaseModel("matmStatement", "MicroATM Statement"))
        add(BaseModel("payoutStatement", "Payout Statement"))
        add(BaseModel("mainWalletStatement", "Main Wallet Statement"))
        add(BaseModel("commissionWalletStatement", "Commission Wallet Statement"))
        add(BaseModel("loadWalletRequest", "Load Wallet Request"))
    }
    val binding = ItemBottomSheetReportBinding.inflate(layoutInflater)
    val sDialog = BottomSheetDialog(requireActivity(), R.style.BottomCurvedSheetDialogTheme)
    sDialog.setCancelable(false)
    sDialog.setContentView(binding.root)
    binding.imgBack.setOnClickListener {
        sDialog.dismiss()
    }
    with(BaseAdapter<BaseModel>()) {
        setListOfItems(readableNameList)
        setHolderBinding { item, _, binding ->
            binding as ItemBankListBinding
            // The label goes into the row's hint rather than its text.
            binding.bankName.hint = item.message
            binding.root.setOnClickListener {
                sDialog.dismiss()
                // Keys not listed here, which among the menu entries is only aepsStatement, fall
                // through to the AEPS report. The main wallet and commission wallet entries open
                // the same screen, which can tell them apart only by the type extra.
                val intent = when (item.status) {
                    "aepsWalletStatement" -> Intent(
                        requireActivity(), AepsWalletTxnReport::class.java
                    )

                    "dmtstatement" -> Intent(
                        requireActivity(), DmtTxnReport::class.java
                    )

                    "payoutStatement" -> Intent(
                        requireActivity(), PayoutTxnReport::class.java
                    )

                    "commissionWalletStatement" -> Intent(
                        requireActivity(), MainWalletTxnReport::class.java
                    )

                    "matmStatement" -> Intent(
                        requireActivity(), MatmTxnReport::class.java
                    )

                    "loadWalletRequest" -> {
                        Intent(
                            requireActivity(), LoadWalletFundReport::class.java
                        )
                    }

                    "billPayStatement" -> Intent(
                        requireActivity(), BBPSTxnReport::class.java
                    )

                    "mainWalletStatement" -> Intent(
                        requireActivity(), MainWalletTxnReport::class.java
                    )

                    "rechargeStatement" -> Intent(
                        requireActivity(), RechargeTxnReport::class.java
                    )

                    else -> Intent(requireActivity(), AepsTxnReport::class.java)
                }
                intent.putExtra("type", item.status)
                intent.putExtra("label", item.message)
                startActivity(intent)
            }
        }
        // Creates the row views; each row is filled by the holder binding set above.
        setViewHolder { parent ->
            ItemBankListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        binding.rvReportList.adapter = this
    }

    sDialog.show()
}

/**
 * Shows the fund request form. data.first lists the banks to pay into and data.second lists the
 * transfer modes, and the first item of each is preselected. When both lists are non-empty, a
 * submit therefore works without touching the spinners. On a valid submit the sheet closes and the
 * request JSON goes to onClick; nothing is sent from here.
 */
fun BaseFragment.loadFundRequestDialogExt(
    data: Pair<List<FundBankModel>, List<TransferMode>>,
    qrString: String?,
    onClick: (JSONObject) -> Unit
) {
    // Local state captured and shared by the spinner, copy, QR and submit listeners. An empty
    // string means nothing has been chosen, which the submit checks reject.
    var selectedFundBankId: String = ""
    var selectedFundMode: String = ""
    var selectedAccountNo: String = ""
    var details: String = ""
    var qrImageEndPoint: String = ""

    with(LayoutBottomFundRequestBinding.inflate(layoutInflater)) {
        val sDialog =
            BottomSheetDialog(requireContext(), R.style.BottomCurvedSheetDialogTheme)
        sDialog.setContentView(root)
        btnCancel.setOnClickListener {
            sDialog.dismiss()
        }
        // Bank details stay hidden until a bank is picked, or until the first bank is preselected
        // further down.
        secBankDetails.gone()
        etBank.setAdapter(
            SpinnerBaseAdapter(
                requireContext(),
                data.first,
                HomeFragExtensionFundBankItemInflater,
                HomeFragExtensionFundBankItemBinder
            )
        )

        etBank.onItemClick {
            val f = data.first.get(it)
            selectedFundBankId = "" + f.id
            secBankDetails.visible()
            details =
                "Account: ${f.account}\nIfsc: ${f.ifsc}\nBranch: ${f.branch}"
            tvAccountDetails.text = details
            selectedAccountNo = "" + f.account
            // The QR button shows only when the chosen bank has a non-blank fund_qr path.
            imgQR.shouldVisible((f.fund_qr.isBlank().not()))
            qrImageEndPoint = "" + f.fund_qr

        }

        imgCopy.setOnClickListener {
            copyText(selectedAccountNo, "Account no. copied")
        }
        etMode.setAdapter(
            SpinnerBaseAdapter(
                requireContext(),
                data.second,
                HomeFragExtensionFundModeItemInflater,
                HomeFragExtensionFundModeItemBinder
            )
        )
        etMode.onItemClick {
            val f = data.second.get(it)
            selectedFundMode = "" + f.name
        }
        // Preselects the first mode after the listener is set. If there are no modes,
        // selectedFundMode stays empty and a submit shows Please select Mode.
        if (data.second.isNotEmpty()) {
            selectedFundMode = "" + data.second.get(0).name
        }

        // Preselects the first bank in the same way. It fills the details text, which here also
        // includes the name, along with the copy target and the QR path. With an empty bank list,
        // the submit check shows Please select Bank.
        if (data.first.isNotEmpty()) {
            val f = data.first[0]
            selectedFundBankId = "" + f.id
            secBankDetails.visible()
            details =
                "Account: ${f.account}\nIfsc: ${f.ifsc}\nBranch: ${f.branch}\nName: ${f.name}"
            tvAccountDetails.text = details
            selectedAccountNo = "" + f.account
            imgQR.shouldVisible((f.fund_qr.isBlank().not()))
            qrImageEndPoint = "" + f.fund_qr
        }
        imgQR.setOnClickListener {
            sDialog.dismiss()
            Intent(requireActivity(), LoadWalletQR::class.java).apply {
                putExtra("accountDetails", details)
                // The QR address joins qrString and the bank's fund_qr with a slash. For example,
                // a base of abc and a path of q.png give abc/q.png.
                putExtra("qrUrl", "$qrString/$qrImageEndPoint")
            }.also { startActivity(it) }
        }

        etPayDate.setOnClickListener {
            dateDialogStartDate(requireContext(), etPayDate)
        }

        btnContinue.setOnClickListener {
            // Checks run in order and stop at the first failure, so each tap shows at most one
            // toast. The sheet closes only when all six checks pass.
            if (selectedFundBankId.isBlank()) {
                "Please select Bank".showToast(2)
            } else if (selectedFundMode.isBlank()) {
                "Please select Mode".showToast(2)
            } else if (etRefNo.isEmpty()) {
                "Please enter ref no".showToast(2)
            } else if (etPayDate.isEmpty()) {
                "Please enter pay date".showToast(2)
            } else if (etRemark.isEmpty()) {
                "Please enter remark".showToast(2)
            } else if (etAmount.isEmpty()) {
                "Please enter amount".showToast(2)
            } else {
                sDialog.dismiss()
                val json = JSONObject().apply {
                    put("fundBankId", selectedFundBankId)
                    put("payMode", selectedFundMode)
                    put("amount", etAmount.getString())
                    put("refNo", etRefNo.getString())
                    put("remarks", etRemark.getString())
                    // The pay date is picked in display format and converted to the API format
                    // before it is sent.
                    put(
                        "payDate", convertDate(
                            SHOWING_DATE_FORMAT,
                            API_DATE_FORMAT,
                            etPayDate.getString()
                        )
                    )
                }
                // Runs after dismiss, so the caller acts with the sheet already closed.
                onClick.invoke(json)
            }
        }
        sDialog.setCancelable(false)
        sDialog.show()
    }
}

/** Opens the GIBL partner page that `geturl/gibl` answered; the page posts the answer's data to its url. */
fun BaseFragment.openGiblPage(gibl: GiblModel) {
    startActivity(
        Intent(requireActivity(), GiblWebViewActivity::class.java)
            .putExtra("url", gibl.data.url)
            .putExtra("data", gibl.data.ret_data)
    )
}
