/*
 * Shows a receipt screen for one transaction, built from the launching intent's extras: merchant
 * details from AppPref, an operator logo, a Gson-parsed list of BaseModel rows, the amount, the id
 * and a status banner. onCreate stores the extras bundle and calls setData, which fills the views
 * and passes the status to setStatusUI. setStatusUI picks the animation, colours and message, and
 * decides whether the check-status button shows. A checkStatus result from ReportVM runs
 * setStatusUI again with the new status and hides that button. Other buttons share or export the
 * invoice section, or go back to MainActivity.
 */
package com.payment.dizinextpay.ui.reciept

import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.payment.dizinextpay.R
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.base.BaseAdapter
import com.payment.dizinextpay.databinding.ActivityTxnRecieptBinding
import com.payment.dizinextpay.model.BaseModel
import com.payment.dizinextpay.ui.MainActivity
import com.payment.dizinextpay.ui.affliate.otherShareApps
import com.payment.dizinextpay.util.Print
import com.payment.dizinextpay.util.ViewSnapUtil
import com.payment.dizinextpay.util.XMLtoPDF.PdfGenerator
import com.payment.dizinextpay.util.XMLtoPDF.PdfGeneratorListener
import com.payment.dizinextpay.util.XMLtoPDF.model.FailureResponse
import com.payment.dizinextpay.util.extension.capFirstLetter
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.isBlank
import com.payment.dizinextpay.util.extension.isPendingTxn
import com.payment.dizinextpay.util.extension.isSuccessTxn
import com.payment.dizinextpay.util.extension.openActivity
import com.payment.dizinextpay.util.extension.setOperatorLogo
import com.payment.dizinextpay.util.extension.setSafeOnClickListener
import com.payment.dizinextpay.util.extension.shouldVisible
import com.payment.dizinextpay.util.extension.textColor
import com.payment.dizinextpay.util.extension.visible
import com.payment.dizinextpay.viewmodels.ReportVM

import org.json.JSONArray

class TransactionReceipt : BaseActivity() {

    private val binding: ActivityTxnRecieptBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTxnRecieptBinding.inflate(layoutInflater)
    }
    private lateinit var viewModel: ReportVM
    /**
     * Assigned in onCreate before setData; setStatusUI reads txnTypeLabel from it on every call,
     * including later calls from the status observer.
     */
    private lateinit var bundle: Bundle
    /**
     * Set in setData and read by statusCheck, so the check-status request uses the id the screen
     * was opened with.
     */
    private lateinit var transactionId: String
    private lateinit var transactionType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The extras are forced non-null, so starting this screen without extras throws a
        // NullPointerException.
        bundle = intent?.extras!!
        setData()

    }

    override fun onInit() {

        viewModel = ViewModelProvider(this)[ReportVM::class.java]
    }

    override fun addObservers() {
        viewModelDefault(viewModel)
        viewModel.checkStatusRes.observe(this) {
            binding.btnCheckStatus.gone()
            // The new status is lowercased, and no message is passed, so a non-success result
            // shows the type label followed by the capitalised status.
            setStatusUI(it.status.lowercase())
        }
    }

    override fun setUpClicks() {

        binding.btnCheckStatus.setSafeOnClickListener {
            statusCheck()
        }
        binding.btnShare.setOnClickListener {
            // Captures secInvoice as an image uri and hands it to the share chooser.
            ViewSnapUtil { uri ->
                this.otherShareApps("Transaction Invoice", uri)
            }.getViewUri(binding.secInvoice, this)
        }
        binding.btnClose.setOnClickListener {
            openActivity(MainActivity::class.java)
            // Clears this task's activities so Back does not return to the receipt after
            // MainActivity opens.
            finishAffinity()
        }
        binding.btnPdf.setOnClickListener {
            generateInvoice()
        }

        binding.imgBack.setOnClickListener { closeActivity() }

    }

    private fun setData() {
         //Set Sender Details
        val address=AppPref.getValue("address")
        val city=AppPref.getValue("city")
        val state=AppPref.getValue("state")
        val pincode=AppPref.getValue("pincode")
        val shopName=AppPref.getValue("shopname")
        val merchantNumber=AppPref.getValue("user_mobile")

        val addWithcity= "$address, $city, $state, $pincode"

        binding.tvAddress.text=addWithcity
        binding.tvShop.text=shopName
        binding.tvMerchantNumber.text=merchantNumber

        // Set Operator Logo

        val logo = "${bundle.getString("logo")}"
        Print.P("LOG : $logo")
        if (!logo.isBlank()) {
            if (logo=="BANK"){
                binding.imgLogo.setImageResource(R.drawable.icon_banking)
            }else {
                binding.imgLogo.setOperatorLogo(logo)
            }
        }


        val jsonStr = bundle.getString("response")
        transactionType = "${bundle.getString("txnType")}"
        val isSound = bundle.getString("isSound")
        //Parsing
        val jarr = JSONArray(jsonStr)
        // The parameterized List<BaseModel> type makes Gson build BaseModel objects rather than
        // generic maps.
        val listType = TypeToken.getParameterized(
            List::class.java, BaseModel::class.java
        )
        val dataList: MutableList<BaseModel> =
            Gson().fromJson<MutableList<BaseModel>>(jarr.toString(), listType.type)!!

        transactionList(dataList)
        //Setting UI
        val tAmount = "${bundle.getString("amount")}"
        // Any amount containing "NA", such as "NA" itself, hides the amount line instead of
        // showing it.
        if (tAmount.isBlank() || tAmount.contains("NA")) {
            binding.tvTopAmount.visibility = View.GONE
        } else {
            binding.tvTopAmount.text = "\u20b9 ${bundle.getString("amount")}"
            binding.tvTopAmount.visible()
        }

        transactionId = "${bundle.getString("txnId")}"
        binding.tvTxnId.text = transactionId

        val isSuccess = "${bundle.getString("status")}"
        // The sound plays only for "success", "00" or "10000", and only from setData, so a later
        // status-check result never plays it.
        if ((isSuccess == "success" || isSuccess == "00" || isSuccess == "10000") && isSound.isBlank()) {
            playSound()
        }
        val message = "${bundle.getString("message")}"

        // The initial status is passed unchanged, while the observer path lowercases it first.
        setStatusUI(isSuccess, message)

    }

    private fun setStatusUI(status: String, message: String = "") {

        binding.btnCheckStatus.shouldVisible(
            isCheckStatusPossible(
                status,
                transactionType
            )
        )
        if (isSuccessTxn(status)) {
            binding.lottie.setAnimation(R.raw.anim_success)
            binding.tvMsg.text = "${bundle.getString("txnTypeLabel")} Successful"
            // For refunded or reversed, the label is followed by the capitalised status, e.g.
            // "Reversed", instead of "Successful".
            if (status == "refunded" || status == "reversed") {
                binding.tvMsg.text =
                    "${bundle.getString("txnTypeLabel")} ${status.capFirstLetter()}"
            }
            binding.tvTopAmount.textColor(R.color.green)
        } else {
            // "999" is treated like pending. Any status not listed here falls to the failure
            // branch with red text.
            when (status) {
                "pending", "999" -> {
                    binding.lottie.setAnimation(R.raw.payment_pending_file)
                    binding.tvTopAmount.textColor(R.color.amber_A400)
                }

                "initiate", "initiated" -> {
                    binding.lottie.setAnimation(R.raw.payment_pending_file)
                    binding.tvTopAmount.textColor(R.color.gray_700)
                }

                else -> {
                    binding.lottie.setAnimation(R.raw.anim_failed)
                    binding.tvTopAmount.textColor(R.color.red_A700)
                    binding.tvMsg.textColor(R.color.red_A700)
                }
            }

            // A non-blank message from the extras replaces the label text. The success branch
            // ignores the message.
            if (message.isBlank()) {
                binding.tvMsg.text =
                    "${bundle.getString("txnTypeLabel")} ${status.capFirstLetter()}"
            } else {
                binding.tvMsg.text = message
            }

        }

        // A repeat count of 1 plays the chosen animation twice; resumeAnimation continues from its
        // current progress.
        binding.lottie.repeatCount = 1
        binding.lottie.resumeAnimation()


    }


    /**
     * Renders secInvoice into a PDF named transaction_pdf in the Transaction folder and opens it
     * afterwards. The listener callbacks are empty, so the screen itself shows no progress or
     * result.
     */
    private fun generateInvoice() {
        //Creating the instance of PdfGenerator

        PdfGenerator.getBuilder().setContext(this).fromViewSource() //Choosing source as
            // HtmlSource or ViewSource or XmlFile
            .fromView(binding.secInvoice).setFileName("transaction_pdf")
            .setFolderNameOrPath("Transaction")
            .actionAfterPDFGeneration(PdfGenerator.ActionAfterPDFGeneration.OPEN)
            .build(object : PdfGeneratorListener() {
                override fun onFailure(failureResponse: FailureResponse) {
                }

                override fun onStartPDFGeneration() {
                    /*When PDF generation begins to start*/
                }

                override fun onFinishPDFGeneration() {
                    /*When PDF generation is finished*/
                }


            })


    }

    private fun log(log: String) {
        Log.e("TAG", "LOG : $log")
    }

    /**
     * Each call creates its own player, which releases itself when playback completes.
     */
    private fun playSound() {
        // Initialize the player with the audio resource
        val player: MediaPlayer = MediaPlayer.create(this, R.raw.reciept_sound)
        // Start playback
        player.start()
        // Set up a listener to release the player when playback is complete
        player.setOnCompletionListener { player.release() }
    }


    private fun transactionList(dataList: MutableList<BaseModel>) {

        // The list, row binder and view holder are all set before the adapter is attached to
        // rvTransaction.
        val adapter = BaseAdapter<BaseModel>()
        adapter.listOfItems = dataList //required - data list
        adapter.holderBinding = TransactionReceiptRowBinder //required -  adapter ui
        adapter.viewHolder = TransactionReceiptRowHolder //required - view holder
        binding.rvTransaction.adapter = adapter


    }

    private fun statusCheck() {
        viewModel.checkStatus(transactionId, transactionType)
    }

    /**
     * Returns true only when isPendingTxn accepts the status and the type exactly matches one
     * listed value. For example, a pending status with type "dth" gives true, and the same status
     * with "DTH" or "upi" gives false.
     */
    private fun isCheckStatusPossible(status: String, txnType: String): Boolean {
        return isPendingTxn(status) && txnType in listOf(
            "payout",
            "aeps",
            "bbps",
            "mobile",
            "dth",
            "recharge",
            "matm"
        )
    }
}
