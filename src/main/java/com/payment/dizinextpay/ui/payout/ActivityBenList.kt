/*
 * Runs the payout beneficiary screen on top of PayoutVM. onInit reads the remitter mobile and
 * requests the list, and addObservers reacts to the list, verification, add and payout replies.
 * setUpClicks wires the focus backgrounds, the bank pick and the Verify and Continue buttons. Both
 * buttons validate the form and call addBeneficiary, each with its own mode string. remmiterName,
 * remmiterMobile and transferAmount feed the receipt that opens after a payout reply.
 */
package com.payment.dizinextpay.ui.payout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.dizinextpay.R
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.base.BaseAdapter
import com.payment.dizinextpay.databinding.ActivityBenListBinding
import com.payment.dizinextpay.databinding.ItemBeneficiaryListBinding
import com.payment.dizinextpay.databinding.LayoutPayoutBottomSheetBinding
import com.payment.dizinextpay.model.BaseModel
import com.payment.dizinextpay.model.BeneListItem
import com.payment.dizinextpay.model.WalletBalanceModel
import com.payment.dizinextpay.ui.bank.BankList
import com.payment.dizinextpay.ui.reciept.TransactionReceipt
import com.payment.dizinextpay.util.extension.GSon
import com.payment.dizinextpay.util.extension.SHOWING_DATE_FORMAT4
import com.payment.dizinextpay.util.extension.formatCurrency
import com.payment.dizinextpay.util.extension.getString
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.isBlank
import com.payment.dizinextpay.util.extension.onFocusChange
import com.payment.dizinextpay.util.extension.openActivity
import com.payment.dizinextpay.util.extension.setSafeOnClickListener
import com.payment.dizinextpay.util.extension.setupActiveBg
import com.payment.dizinextpay.util.extension.toArrayString
import com.payment.dizinextpay.util.extension.validateFieldsCheck
import com.payment.dizinextpay.util.extension.visible
import com.payment.dizinextpay.viewmodels.PayoutVM
import org.json.JSONObject
import java.util.Date

/**
 * Payout beneficiaries of one remitter (extra "mobile"): the list, where a tap opens the transfer
 * sheet, and the add form, which verifies the account and then adds the beneficiary. The bank is
 * picked on BankList.
 */
class ActivityBenList : BaseActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips synchronisation, so the binding must be read only on the
     * main thread; onCreate touches it first for setContentView.
     */
    val binding: ActivityBenListBinding by lazy(LazyThreadSafetyMode.NONE, ActivityBenListBindingInflater(this))
    lateinit var viewModel: PayoutVM
    /**
     * The receipt shows this as the amount; within this class it is only read, never assigned.
     */
    var transferAmount = ""
    var remmiterMobile = ""
    var remmiterName = ""
    /**
     * Empty until a bank is picked on BankList; isValidBeneficiary rejects the form while it is
     * blank.
     */
    private var bankId = ""
    /** The add form's fields: all must be filled, and they are cleared once the beneficiary is added. */
    private val beneficiaryFields by lazy(LazyThreadSafetyMode.NONE) {
        listOf(binding.etMobile, binding.etFName, binding.etLName, binding.etIfscCode, binding.etAccountNumber)
    }
    private var bankName = ""

    init {
        // Runs when the activity object is constructed, ahead of onCreate and of any click
        // handler.
        initCallBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[PayoutVM::class.java]
        // Concatenating onto an empty string keeps this non-null: a missing extra becomes the
        // literal text null.
        remmiterMobile = "" + intent.getStringExtra("mobile")
        binding.tvRefLbl.text = remmiterMobile
        // The verified-name section stays hidden until a verification reply arrives.
        binding.secVerification.gone()
        viewModel.getBenList(remmiterMobile)
    }

    override fun addObservers() {
        viewModelDefault(viewModel)
        viewModel.benListRes.observe(this) {
            // Each list reply also refreshes the remitter name used on the receipt, and a missing
            // beneficiaries list is treated as empty.
            remmiterName = "" + it.name
            iniBenList(it.beneficiaries.orEmpty())
        }
        // The account holder's name as the bank has it, shown before the beneficiary is added.
        viewModel.verifyBenRes.observe(this) {
            binding.tvRealName.text = it.status
            binding.secVerification.visible()
            showToast(it.message, 1)
        }
        viewModel.addBenRes.observe(this) {
            showToast(it, 1)
            // After a successful add, the form is cleared, the verified name is hidden and the
            // list is reloaded so the new beneficiary appears.
            beneficiaryFields.forEach { et -> et.setText("") }
            binding.secVerification.gone()
            viewModel.getBenList(remmiterMobile)
        }
        viewModel.payoutTxnRes.observe(this) {
            // A blank RRN is shown as NA, and Date Time comes from the device clock at the moment
            // the reply is handled.
            val responseList = arrayListOf(
                BaseModel("RRN", if (isBlank(it.rrn)) "NA" else "" + it.rrn),
                BaseModel("Remitter", "$remmiterName ($remmiterMobile)"),
                BaseModel("Date Time", SHOWING_DATE_FORMAT4.format(Date()))
            )
            val bundle = Bundle()
            bundle.putString("status", it.txnStatus)
            bundle.putString("txnTypeLabel", "Payout")
            bundle.putString("txnType", "payout")
            bundle.putString("logo", "BANK")
            bundle.putString("txnId", "" + it.payid)
            bundle.putString("amount", transferAmount)
            bundle.putString("message", it.message)
            bundle.putString("response", responseList.toArrayString())
            openActivity(TransactionReceipt::class.java, bundle)
            // Finishing right after opening the receipt removes this screen from the back stack.
            finish()
        }
    }

    override fun setUpClicks() {
        // One shared lambda toggles the active background; each field's wrapper passes its own
        // EditText to it.
        val onFocusChangeListener: (EditText, Boolean) -> Unit = { et, hasFocus -> et.setupActiveBg(hasFocus) }
        binding.etMobile.onFocusChange(ActivityBenListMobileFocusChange(onFocusChangeListener, this))
        binding.etFName.onFocusChange(ActivityBenListFirstNameFocusChange(onFocusChangeListener, this))
        binding.etLName.onFocusChange(ActivityBenListLastNameFocusChange(onFocusChangeListener, this))
        binding.etIfscCode.onFocusChange(ActivityBenListIfscFocusChange(onFocusChangeListener, this))
        binding.etAccountNumber.onFocusChange(ActivityBenListAccountNumberFocusChange(onFocusChangeListener, this))

        binding.ivBackPD.setOnClickListener { closeActivity() }

        binding.secBankInfo.setOnClickListener {
            // The callback is replaced on every tap. Only a RESULT_OK reply with data updates
            // bankId and bankName, so a cancelled pick keeps the previous bank.
            resultCallBack = com.payment.dizinextpay.base.callback.ResultCallB { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    bankId = "" + result.data!!.getStringExtra("bankId")
                    bankName = "" + result.data!!.getStringExtra("bankName")
                    binding.tvBankName.text = bankName
                }
            }
            activityCallBack?.launch(Intent(this, BankList::class.java))
        }

        // Both buttons run the same checks and send the same body; only the mode differs,
        // accountverification to verify and add to save.
        binding.btnVerify.setSafeOnClickListener {
            if (isValidBeneficiary()) viewModel.addBeneficiary(beneficiaryParams(), "accountverification")
        }
        binding.btnContinue.setSafeOnClickListener {
            if (isValidBeneficiary()) viewModel.addBeneficiary(beneficiaryParams(), "add")
        }
    }

    /**
     * Field filling is checked before the bank, so when both are missing only the fill message
     * shows.
     */
    private fun isValidBeneficiary(): Boolean {
        if (!validateFieldsCheck(*beneficiaryFields.toTypedArray())) {
            showToast("Please fill all the details", 2)
            return false
        }
        if (isBlank(bankId)) {
            showToast("Please select bank", 2)
            return false
        }
        return true
    }

    /**
     * Builds the body from the remitter mobile plus the beneficiary's mobile, names, IFSC, account
     * and chosen bank id and name, all read at call time.
     */
    private fun beneficiaryParams() = JSONObject().apply {
        put("mobile", remmiterMobile)
        put("beneMobile", binding.etMobile.getString())
        put("beneFName", binding.etFName.getString())
        put("beneLName", binding.etLName.getString())
        put("beneIfsc", binding.etIfscCode.getString())
        put("beneAccount", binding.etAccountNumber.getString())
        put("beneBankId", bankId)
        put("beneBankName", bankName)
    }

    /**
     * A new adapter is built on every list reply, and the section is hidden when there are no
     * beneficiaries; tapping a row opens the transfer sheet for that beneficiary.
     */
    private fun iniBenList(list: List<BeneListItem>) {
        if (list.isEmpty()) binding.secBenList.gone() else binding.secBenList.visible()
        val adapter = BaseAdapter<BeneListItem>()
        adapter.setListOfItems(list)
        adapter.setHolderBinding { item, _, viewBinding ->
            val row = viewBinding as ItemBeneficiaryListBinding
            row.tvName.text = "${item.beneFName} ${item.beneLName}"
            row.tvAccount.text = item.beneAccountNo
            row.tvBankName.text = item.beneBankName
            row.tvIfsc.text = item.beneIfsc
            row.root.setOnClickListener { paymentDialog(item) }
        }
        adapter.setViewHolder(ActivityBenListBeneficiaryRowHolder)
        binding.rvBenList.adapter = adapter
    }

    private fun paymentDialog(model: BeneListItem) {
        val beBinding = LayoutPayoutBottomSheetBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this, R.style.BottomCurvedSheetDialogTheme)
        dialog.setContentView(beBinding.root)
        // Back presses and outside touches cannot close the sheet; Cancel dismisses it explicitly.
        dialog.setCancelable(false)
        beBinding.tvBeneName.text = "${model.beneFName} ${model.beneLName}"
        beBinding.tvBankName.text = model.beneBankName
        beBinding.tvAccountNumber.text = model.beneAccountNo
        // The main wallet balance from the last balance call saved by the home screen.
        val balanceJson = AppPref.getValue("wallet_balance")
        // Without a saved balance, the wallet line keeps whatever text the layout gives it.
        if (!isBlank(balanceJson)) {
            val balance: WalletBalanceModel = GSon.fromJson(balanceJson, ActivityBenListWalletBalanceType().type)
            beBinding.tvWalletBalance.text = formatCurrency("" + balance.mainWallet)
        }
        beBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        // The send handler receives the sheet binding, this activity, the dialog and the tapped
        // beneficiary.
        beBinding.sendNow.setSafeOnClickListener(ActivityBenListTransferClick(beBinding, this, dialog, model))
        dialog.show()
    }
}
