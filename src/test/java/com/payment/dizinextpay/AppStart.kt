package com.payment.dizinextpay

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.payment.dizinextpay.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start under Robolectric (README: `mvn -B test -Dtest=AppStart`): starts the servers'
 * stand-in (stubs/backend) on a fresh install, launches SplashActivity, lets the two-second splash
 * pass, starts the screen it routes to, prints that screen's texts and hints, and writes a
 * screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    /**
     * Launches the app as a user would and leaves a printed and drawn record of the first screen
     * it reaches.
     */
    @Test
    fun start() {
        freshStandIn()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash routes only after its two-second delay, so the main looper's clock is moved
        // on by exactly that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val intent = shadowOf(splash).nextStartedActivity
        // The target is loaded by the class name the splash put in its intent, so the test follows
        // whatever screen the splash chooses.
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val screen = Robolectric.buildActivity(cls, intent).setup().get()
        // Runs what the screen posted during setup, such as its first loads, before its texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        println("Screen: ${cls.name}")
        printTexts(screen.window.decorView)

        val root = screen.window.decorView
        // A view that is not laid out has zero width or height, which createBitmap rejects; one
        // pixel at least keeps the screenshot step from throwing.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Relative to the working directory, so the file lands beside the build's output when run
        // from the module root.
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }

    private fun printTexts(view: View) {
        // Hidden views and everything under them are skipped, so only what the screen shows is
        // printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            val kind = view.javaClass.simpleName
            if (!view.text.isNullOrBlank()) println("  $kind text: ${view.text}")
            if (!view.hint.isNullOrBlank()) println("  $kind hint: ${view.hint}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
