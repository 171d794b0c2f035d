/*
 * Checks that PayoutVM.getBankList answers from the Room bank table once that table holds rows.
 * The test inserts one bank through the DAO, asks the view model for the list and runs the main
 * looper. It then expects bankListRes to hold exactly that row, with its name and id.
 */
package com.payment.dizinextpay.database

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.payment.dizinextpay.model.BankModel
import com.payment.dizinextpay.viewmodels.PayoutVM
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /** The bank picker's list comes from the Room cache once it holds banks, with no server call. */
    @Test
    fun cachedBanksServeTheBankList() {
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).getBankListDao()
        dao.insertAll(listOf(BankModel(bankName = "State Bank", bankIin = "607094", id = "11")))

        val vm = PayoutVM()
        vm.getBankList(dao)
        // The LiveData is read only after the main looper has run its queued work, so any result
        // posted to the main thread is already there.
        shadowOf(Looper.getMainLooper()).idle()

        val banks = vm.bankListRes.value!!
        assertEquals(listOf("State Bank"), banks.map { it.bankName })
        assertEquals("11", banks[0].id)
    }
}
