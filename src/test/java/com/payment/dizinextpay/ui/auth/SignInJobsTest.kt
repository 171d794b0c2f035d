/*
 * Drives the login screen's jobs through its views: an OTP-confirmed login with a resend, a
 * rejected password, the forgot-password reset, and registration followed by a first sign-in. The
 * helpers open the screen, find the newest bottom sheet holding a given view, and count the SMS
 * lines StandIn.log records for a mobile, which tells a test that a new code was issued. Each code
 * a step needs comes from StandIn.lastCode, never a literal. freshStandIn runs before each test.
 */
package com.payment.dizinextpay.ui.auth

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.StandIn
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.dizinextpay.R
import com.payment.dizinextpay.RETAILER_MOBILE
import com.payment.dizinextpay.RETAILER_PASSWORD
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.freshStandIn
import com.payment.dizinextpay.loginThroughScreen
import com.payment.dizinextpay.startedFrom
import com.payment.dizinextpay.ui.MainActivity
import com.payment.dizinextpay.waitFor
import `in`.aabhasjindal.otptextview.OtpTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The seeded retailer whose login the server confirms with an OTP (catalogue "otp_login"). */
private const val OTP_MOBILE = "9123456780"
private const val OTP_PASSWORD = "Secure@456"

@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    @Before
    fun setUp() = freshStandIn()

    private fun openLogin(): ActivityLogin = Robolectric.buildActivity(ActivityLogin::class.java).setup().get().also {
        // Reading nextStartedActivity once consumes that request. Later checks of started
        // activities then see only what the login job starts, such as the null expected after a
        // wrong password.
        shadowOf(it).nextStartedActivity // the location permission request
    }

    /** The bottom sheet shown last, once it holds the view [id]. */
    private fun sheetWith(id: Int, after: Dialog? = null): Dialog {
        // A sheet counts only when it is a showing BottomSheetDialog that already contains id and
        // is not the same object as after. Passing the previous sheet makes the wait hold until a
        // replacement appears.
        waitFor("a sheet") { ShadowDialog.getLatestDialog().let { it is BottomSheetDialog && it !== after && it.isShowing && it.findViewById<View>(id) != null } }
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Counts log lines starting with that mobile's SMS prefix. Each code issued adds one, so going
     * from 1 to 2 shows that the resend sent a second code.
     */
    private fun smsCount(mobile: String) = StandIn.log.count { it.startsWith("SMS to $mobile:") }

    /**
     * Sets mobile, password and the checkbox on the screen's binding. The forgot-password test
     * sets only mobile and checkbox itself, because it needs no password.
     */
    private fun ActivityLogin.fill(mobile: String, password: String) {
        binding.etMobile.setText(mobile)
        binding.etPassword.setText(password)
        binding.check.isChecked = true
    }

    @Test
    fun otpLoginOpensTheSheetResendsAndLogsInWithTheCode() {
        val login = openLogin()
        login.fill(OTP_MOBILE, OTP_PASSWORD)
        login.binding.btnContinue.performClick()
        val first = sheetWith(R.id.otpView)
        assertEquals(1, smsCount(OTP_MOBILE))

        first.requireViewById<View>(R.id.tvSendOtp).performClick() // resend repeats the login: a new OTP, a new sheet
        val sheet = sheetWith(R.id.otpView, after = first)
        assertEquals(2, smsCount(OTP_MOBILE))
        // The first sheet must be dismissed once its replacement shows.
        assertFalse(first.isShowing)

        // lastCode is read after the resend, so it returns the second code, the one the newer
        // sheet is given.
        sheet.requireViewById<OtpTextView>(R.id.otpView).setOTP(StandIn.lastCode(OTP_MOBILE))
        sheet.requireViewById<View>(R.id.btnContinue).performClick()
        // The screen finishing marks the completed login. startedFrom then checks that
        // MainActivity was the next screen.
        waitFor("login") { login.isFinishing }
        startedFrom(login, MainActivity::class.java)
        assertEquals("Ravi Kumar", AppPref.getValue("user_name"))
        assertEquals(OTP_MOBILE, AppPref.getValue("user_mobile"))
    }

    @Test
    fun wrongPasswordStaysOnLoginWithTheServersMessage() {
        val login = openLogin()
        login.fill(RETAILER_MOBILE, "Wrong@123")
        login.binding.btnContinue.performClick()
        val sheet = sheetWith(R.id.tvRemark)
        // The remark sheet shows the server's rejection text as sent.
        assertEquals("Invalid mobile number or password", sheet.requireViewById<TextView>(R.id.tvRemark).text.toString())
        assertFalse(login.isFinishing)
        // Null means nothing was started after openLogin consumed the permission request, so no
        // main screen opened.
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals("", AppPref.getValue("user_logged_in"))
    }

    @Test
    fun forgotPasswordSetsANewPasswordThatLogsIn() {
        val login = openLogin()
        login.binding.etMobile.setText(RETAILER_MOBILE)
        login.binding.check.isChecked = true
        login.binding.tvForgot.performClick()
        val sheet = sheetWith(R.id.tvSendOtp)
        sheet.requireViewById<View>(R.id.tvSendOtp).performClick()
        // Waiting for exactly one SMS makes the code read below the reset's own.
        waitFor("the OTP") { smsCount(RETAILER_MOBILE) == 1 }

        sheet.requireViewById<EditText>(R.id.etPin).setText("Fresh@2024")
        sheet.requireViewById<OtpTextView>(R.id.otpView).setOTP(StandIn.lastCode(RETAILER_MOBILE))
        sheet.requireViewById<View>(R.id.btnContinue).performClick()
        // The reset's confirmation comes as a toast, and its text is read from the toast's custom
        // view.
        waitFor("the reset") { toastText().startsWith("Password reset successfully") }

        // Logging in through the screen with the new password proves the reset changed what the
        // server accepts.
        loginThroughScreen(RETAILER_MOBILE, "Fresh@2024")
        assertEquals("YES", AppPref.getValue("user_logged_in"))
    }

    @Test
    fun registerSendsTheFormAndTheNewRetailerSignsIn() {
        val login = openLogin()
        login.binding.tvSignup.performClick()
        val register = startedFrom(login, ActivityRegister::class.java).get()
        val form = mapOf(
            R.id.etMobile to "9988776655", R.id.etName to "Meena Shah", R.id.etEmail to "meena@shop.example",
            R.id.etShopName to "Meena Stores", R.id.etPan to "KLMNO4321P", R.id.etAadhar to "123412341234",
            R.id.etState to "Gujarat", R.id.etAddress to "7 Ring Road", R.id.etPincode to "380001",
        )
        form.forEach { (id, value) -> register.requireViewById<EditText>(id).setText(value) }
        register.requireViewById<android.widget.CheckBox>(R.id.check).isChecked = true

        // the city is checked too (it was never checked: the pincode stood under its label)
        register.requireViewById<View>(R.id.btnContinue).performClick()
        // With every field except the city filled, the form must stop at the city check and send
        // no user/registration request.
        assertEquals("Please enter City", ShadowToast.getTextOfLatestToast())
        assertTrue(StandIn.log.none { it.contains("user/registration") })

        register.requireViewById<EditText>(R.id.etCity).setText("Ahmedabad")
        register.requireViewById<View>(R.id.btnContinue).performClick()
        val sheet = sheetWith(R.id.tvRemark)
        assertTrue(sheet.requireViewById<TextView>(R.id.tvRemark).text.startsWith("Registration successful"))
        sheet.requireViewById<View>(R.id.close).performClick()
        // Closing the success sheet finishes the registration screen.
        assertTrue(register.isFinishing)

        // The new retailer's password is the latest 8-digit code sent to the new mobile, read with
        // digits = 8.
        loginThroughScreen("9988776655", StandIn.lastCode("9988776655", digits = 8))
        assertEquals("Meena Shah", AppPref.getValue("user_name"))
        // The city typed in registration comes back into AppPref at login.
        assertEquals("Ahmedabad", AppPref.getValue("city"))
    }

    /**
     * Returns an empty string when there is no toast or the toast has no view.
     */
    private fun toastText(): String =
        ShadowToast.getLatestToast()?.view?.requireViewById<TextView>(R.id.message)?.text?.toString() ?: ""
}
