/*
 * Checks SplashActivity's routing for three saved states. Empty prefs lead to the intro, the intro
 * flag leads to login, and the logged-in flag leads to main. launch() first asserts that nothing
 * starts during setup. It then advances the main looper by two seconds and returns the class of
 * the activity started after that. Prefs are cleared before each test, so each case sets only the
 * keys it needs.
 */
package com.payment.dizinextpay.ui

import android.os.Looper
import android.view.View
import com.payment.dizinextpay.R
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.ui.auth.ActivityIntro
import com.payment.dizinextpay.ui.auth.ActivityLogin
import com.payment.dizinextpay.ui.fragment.HomeFrag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun freshPrefs() = AppPref.clearPref()

    /** Starts the launcher screen and lets the splash delay pass; returns the splash and the screen it started. */
    private fun launch(): Pair<SplashActivity, Class<*>?> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val started = shadowOf(splash).nextStartedActivity
        // The route is taken after a delay, so no activity may be started while the splash is
        // being set up.
        assertEquals("nothing starts before the delay", null, started)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash).nextStartedActivity
        // This is null when nothing was started, and otherwise the class named by the intent's
        // component.
        return splash to next?.component?.className?.let { Class.forName(it) }
    }

    @Test
    fun freshInstallOpensTheIntroWhoseNextGoesToLogin() {
        val (splash, next) = launch()
        assertEquals(ActivityIntro::class.java, next)
        assertTrue(splash.isFinishing)

        val intro = Robolectric.buildActivity(ActivityIntro::class.java).setup().get()
        intro.requireViewById<View>(R.id.secNext).performClick()
        assertEquals(ActivityLogin::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)
        // Next stores the intro flag, which is the same value that introSeenGoesToLogin sets to
        // skip the intro.
        assertEquals("shown", AppPref.getValue("is_intro_shown"))
    }

    @Test
    fun introSeenGoesToLogin() {
        AppPref.setValue("is_intro_shown", "shown")
        val (splash, next) = launch()
        assertEquals(ActivityLogin::class.java, next)
        assertTrue(splash.isFinishing)

        // The login screen is built directly, not from the splash's intent. The test checks only
        // its mobile hint and that it does not finish at once.
        val login = Robolectric.buildActivity(ActivityLogin::class.java).setup().get()
        assertEquals(
            login.getString(R.string.enter_mobile),
            login.binding.etMobile.hint.toString()
        )
        assertFalse(login.isFinishing)
    }

    @Test
    fun loggedInUserGoesToMain() {
        AppPref.setValue("user_logged_in", "YES")
        val (splash, next) = launch()
        assertEquals(MainActivity::class.java, next)
        assertTrue(splash.isFinishing)

        // Main opens with HomeFrag in its container once its fragment transaction runs on the
        // looper.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is HomeFrag)
    }
}
