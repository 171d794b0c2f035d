/*
 * Wraps a click handler so that rapid repeat taps on a view run it only once.
 */
package pritelio.mobile.sdk.util

import android.os.SystemClock
import android.view.View

class MSafeClickListener(private var defaultInterval: Int = 1000, private val onSafeCLick: (View) -> Unit) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        // Drops any click within defaultInterval ms of the last accepted one, so with 1000 a tap
        // at 1500 after one at 1000 is ignored.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick.invoke(v)
    }
}
