package com.payment.dizinextpay.ui.report

import android.view.View
import com.payment.dizinextpay.R
import com.payment.dizinextpay.databinding.IpayRecieptRowBinding
import com.payment.dizinextpay.freshStandIn
import com.payment.dizinextpay.loginThroughScreen
import com.payment.dizinextpay.ui.reciept.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rows and receipts of the statements whose fields were read under other names. */
@RunWith(RobolectricTestRunner::class)
class StatementRowsTest {

    @Before
    fun setUp() = freshStandIn()

    @Test
    fun rowsAndReceiptsShowTheirOwnFields() {
        // created_at and updated_at differ, so the asserted date shows which one the row uses.
        recordTxn("aepsWalletStatement", "success",
            """{"txnid":"AW1","aepstype":"CW","amount":"100.00","balance":"1300.00","created_at":"2024-05-01 10:00:00","updated_at":"2024-05-02 09:00:00"}""")
        // amount and balance are JSON numbers here, not strings.
        recordTxn("dmtstatement", "pending", """{"txnid":"DMT1","refno":"R77","payid":"P99","amount":1000,"balance":4000}""")
        // The charge 1.00 differs from the amount 149.00, so the remark can only match if it reads
        // the charge.
        recordTxn("mainWalletStatement", "success", """{"txnid":"MW1","amount":"149.00","charge":"1.00","profit":"0.50","balance":"4851.00"}""")
        val main = loginThroughScreen().get()

        // AEPS wallet: the row's date is its creation date; a decimal amount goes to the receipt
        val aepsWallet = openStatement(main, "Aeps Wallet Statement", AepsWalletTxnReport::class.java)
        assertEquals("2024-05-01 10:00:00", rows(aepsWallet).single().tvDateTime.text.toString())
        assertEquals("₹ 100.00", receiptOf(aepsWallet, rows(aepsWallet).single()).views().tvTopAmount.text.toString())

        // DMT: the receipt's RRN is the row's refno, and it is a DMT receipt (no micro-ATM status check)
        val dmt = openStatement(main, "Dmt Transaction", DmtTxnReport::class.java)
        val receipt = receiptOf(dmt, rows(dmt).single()).views()
        // The first receipt row is the RRN.
        val rrn = IpayRecieptRowBinding.bind(receipt.rvTransaction.getChildAt(0))
        assertEquals("RRN" to "R77", rrn.tvLbl.text.toString() to rrn.tvValue.text.toString())
        assertEquals(View.GONE, receipt.btnCheckStatus.visibility)
        // Compares the logo by the drawable resource it was made from.
        assertEquals(R.drawable.icon_banking, shadowOf(receipt.imgLogo.drawable).createdFromResId)

        // Main wallet: the remark's charge is the charge, not the amount
        val wallet = openStatement(main, "Main Wallet Statement", MainWalletTxnReport::class.java)
        assertTrue(rows(wallet).single().tvRemark.text.contains("Charge ₹1.00"))
    }
}
