package com.payment.dizinextpay

import android.app.Activity
import android.os.Looper
import androidx.core.content.FileProvider
import backend.Backend
import backend.StandIn
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.ui.MainActivity
import com.payment.dizinextpay.ui.auth.ActivityLogin
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer

/** The retailer that the stand-in's catalogue seeds. */
const val RETAILER_MOBILE = "9876543210"
const val RETAILER_PASSWORD = "Retail@123"

/**
 * Fresh prefs, an empty stand-in log and a fresh stand-in state, with its servers running; sounds (the receipt's) play as
 * silence. Each test has a files folder of its own, and the file provider keeps the one it saw first: it forgets it.
 */
fun freshStandIn() {
    AppPref.clearPref()
    StandIn.log.clear()
    Backend.start()
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}

/** Runs the main looper until [done] holds: the stand-in answers on its own threads. */
fun waitFor(what: String = "the server's answer", timeoutMs: Long = 15000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Starts the activity that [from] started last, as the system would. */
fun <T : Activity> startedFrom(from: Activity, cls: Class<T>): ActivityController<T> {
    val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started from $from")
    assertEquals(cls.name, intent.component?.className)
    return Robolectric.buildActivity(cls, intent).setup()
}

/** Logs in on the login screen as a user does, and opens the main screen it goes to. */
fun loginThroughScreen(mobile: String = RETAILER_MOBILE, password: String = RETAILER_PASSWORD): ActivityController<MainActivity> {
    val login = Robolectric.buildActivity(ActivityLogin::class.java).setup().get()
    shadowOf(login).nextStartedActivity // the location permission request
    login.binding.etMobile.setText(mobile)
    login.binding.etPassword.setText(password)
    login.binding.check.isChecked = true
    login.binding.btnContinue.performClick()
    waitFor("login") { login.isFinishing }
    return startedFrom(login, MainActivity::class.java).also { waitFor { true } }
}
