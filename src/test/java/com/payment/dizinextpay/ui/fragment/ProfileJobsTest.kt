package com.payment.dizinextpay.ui.fragment

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import backend.StandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.dizinextpay.R
import com.payment.dizinextpay.RETAILER_MOBILE
import com.payment.dizinextpay.RETAILER_PASSWORD
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.freshStandIn
import com.payment.dizinextpay.loginThroughScreen
import com.payment.dizinextpay.startedFrom
import com.payment.dizinextpay.ui.MainActivity
import com.payment.dizinextpay.ui.auth.ActivityLogin
import com.payment.dizinextpay.waitFor
import `in`.aabhasjindal.otptextview.OtpTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    /**
     * Looked up on every read, so assertions see the backend's current record rather than a copy
     * taken at construction; the non-null assertion fails the test if the seeded retailer is
     * absent.
     */
    private val retailer get() = Backend.retailer(RETAILER_MOBILE)!!

    @Before
    fun setUp() = freshStandIn()

    /** Logs in and opens the profile from the bottom bar's "more". */
    private fun openProfile(): Pair<MainActivity, View> {
        val main = loginThroughScreen().get()
        // Setting selectedItemId goes through the bottom bar's selection listener, as a tap on the
        // item would.
        main.requireViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.more
        // The fragment change is queued on the main looper; without idling, findFragmentById would
        // still return the fragment shown before.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test at once if the "more" item shows any fragment other than
        // ProfileFrag.
        val profile = main.supportFragmentManager.findFragmentById(R.id.container) as ProfileFrag
        return main to profile.requireView()
    }

    private fun sheetWith(id: Int): Dialog {
        // Only the newest dialog is checked, so a sheet still showing beneath it cannot satisfy
        // the wait; the id tells the input sheet from the result sheet, since both are bottom
        // sheets.
        waitFor("a sheet") { ShadowDialog.getLatestDialog().let { it is BottomSheetDialog && it.isShowing && it.findViewById<View>(id) != null } }
        return ShadowDialog.getLatestDialog()
    }

    /** The logout sheet's close goes to login with the prefs cleared. */
    private fun closeGoesToLogin(main: MainActivity, sheet: Dialog) {
        sheet.requireViewById<View>(R.id.close).performClick()
        startedFrom(main, ActivityLogin::class.java)
        assertTrue(main.isFinishing)
        // After logout the logged-in flag reads as an empty string; the first test expects "YES"
        // once a new login succeeds.
        assertEquals("", AppPref.getValue("user_logged_in"))
    }

    @Test
    fun changePasswordThenLogsOutAndTheNewPasswordLogsIn() {
        val (main, profile) = openProfile()
        // The header must show the seeded retailer's name before anything is changed.
        assertEquals("Asha Verma", profile.requireViewById<TextView>(R.id.tvName).text.toString())
        profile.requireViewById<View>(R.id.secPassword).performClick()
        val sheet = sheetWith(R.id.etOldPass)
        sheet.requireViewById<EditText>(R.id.etOldPass).setText(RETAILER_PASSWORD)
        sheet.requireViewById<EditText>(R.id.etNewPassword).setText("Newer@789")
        // The confirmation box is still empty at this point, so the sheet must refuse the submit
        // with a "Required Field" error on that box.
        sheet.requireViewById<View>(R.id.btnContinue).performClick()
        assertEquals("Required Field", sheet.requireViewById<EditText>(R.id.etConfirmPassword).error?.toString())

        sheet.requireViewById<EditText>(R.id.etConfirmPassword).setText("Newer@789")
        sheet.requireViewById<View>(R.id.btnContinue).performClick()
        // The result is a different sheet, found by its remark view, which replaces the input
        // sheet once the server accepts the change.
        val done = sheetWith(R.id.tvRemark)
        assertTrue(done.requireViewById<TextView>(R.id.tvRemark).text.startsWith("Password changed successfully"))
        closeGoesToLogin(main, done)

        // A fresh login with the new password proves that the backend stored it, not only that the
        // app reported success.
        loginThroughScreen(password = "Newer@789")
        assertEquals("YES", AppPref.getValue("user_logged_in"))
    }

    @Test
    fun resetTpinWithTheOtpSetsTheTpinPaymentsCheck() {
        val (_, profile) = openProfile()
        profile.requireViewById<View>(R.id.secPin).performClick()
        val sheet = sheetWith(R.id.etPinConfirm)
        // The log size taken before the tap, so that only SMS entries caused by this tap count.
        val sent = StandIn.log.size
        sheet.requireViewById<View>(R.id.tvSendOtp).performClick()
        waitFor("the OTP") { StandIn.log.drop(sent).any { it.startsWith("SMS to $RETAILER_MOBILE:") } }

        sheet.requireViewById<EditText>(R.id.etPin).setText("2580")
        sheet.requireViewById<EditText>(R.id.etPinConfirm).setText("2580")
        sheet.requireViewById<OtpTextView>(R.id.otpView).setOTP(StandIn.lastCode(RETAILER_MOBILE))
        sheet.requireViewById<View>(R.id.btnContinue).performClick()
        // Success is shown only as a toast, so the wait reads the toast's message text.
        waitFor("the new TPIN") { toastText() == "TPIN changed successfully" }
        // The backend record itself must hold the new TPIN, since later payments are checked
        // against it.
        assertEquals("2580", retailer.tpin)
    }

    @Test
    fun logoutEndsTheSessionAndOpensLogin() {
        val (main, profile) = openProfile()
        profile.requireViewById<View>(R.id.secLogout).performClick()
        startedFrom(main, ActivityLogin::class.java)
        assertTrue(main.isFinishing)
        // The local token is already empty while the server's logout may still be running.
        assertEquals("", AppPref.getToken())
        waitFor("the server's logout") { retailer.token == null }
    }

    @Test
    fun anEndedSessionOrA401LogsOut() {
        // status UNAUTHORIZED: the session has ended on the server (the password was reset on another phone)
        var (main, profile) = openProfile()
        // Dropping only the server's token, while the app keeps its own, makes the next request
        // come back as UNAUTHORIZED.
        retailer.token = null
        profile.requireViewById<View>(R.id.secPin).performClick()
        // Sending the OTP is the first request after the change, so it is the one that meets the
        // ended session.
        sheetWith(R.id.etPinConfirm).requireViewById<View>(R.id.tvSendOtp).performClick()
        var sheet = sheetWith(R.id.tvRemark)
        assertEquals("Session expired, please log in again", sheet.requireViewById<TextView>(R.id.tvRemark).text.toString())
        closeGoesToLogin(main, sheet)

        // HTTP 401: the request carries no session token
        openProfile().let { main = it.first; profile = it.second }
        // Blanking the stored token makes the next request carry no session token at all.
        AppPref.setValue("app_token", "")
        profile.requireViewById<View>(R.id.secPin).performClick()
        sheetWith(R.id.etPinConfirm).requireViewById<View>(R.id.tvSendOtp).performClick()
        sheet = sheetWith(R.id.tvRemark)
        // The two cases show different remarks, yet both must end on the login screen with the
        // flag cleared.
        assertEquals("Please log in to continue", sheet.requireViewById<TextView>(R.id.tvRemark).text.toString())
        closeGoesToLogin(main, sheet)
    }

    /**
     * Returns an empty string when no toast has been shown or it lacks a message view, so a
     * waited-for condition reads as false instead of throwing.
     */
    private fun toastText(): String =
        ShadowToast.getLatestToast()?.view?.requireViewById<TextView>(R.id.message)?.text?.toString() ?: ""
}
