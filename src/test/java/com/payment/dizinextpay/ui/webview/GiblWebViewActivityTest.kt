/*
 * Follows a service tile from the home screen to the web-view activity. The test waits for the
 * services shimmer to be hidden, taps the first item inside the fourth service row and waits until
 * the main activity has started something. The started intent must carry a page address under url
 * and form data under data. The web view of the activity it starts must have JavaScript turned on.
 */
package com.payment.dizinextpay.ui.webview

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.payment.dizinextpay.R
import com.payment.dizinextpay.databinding.FragmentHomeBinding
import com.payment.dizinextpay.freshStandIn
import com.payment.dizinextpay.openMain
import com.payment.dizinextpay.row
import com.payment.dizinextpay.shown
import com.payment.dizinextpay.startedFrom
import com.payment.dizinextpay.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GiblWebViewActivityTest {

    @Before
    fun setUp() = freshStandIn()

    @Test
    fun theGiblTileOpensTheServersPageWithItsData() {
        val main = openMain()
        val home = FragmentHomeBinding.bind(main.shown().requireView())
        waitFor("the services") { home.secShimmer.visibility == View.GONE }
        home.rvService.row(3).requireViewById<RecyclerView>(R.id.rvItems).row(0).performClick()
        // Peeking leaves the intent queued instead of taking it off.
        waitFor("geturl/gibl") { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).peekNextStartedActivity()
        assertEquals("https://login.paygateway.example/gibl/agent", intent.getStringExtra("url"))
        // The data extra is form-encoded, so each space is written as a plus sign.
        assertEquals("agent_code=RT1001&name=Asha+Verma&mobile=9876543210", intent.getStringExtra("data"))

        val page = startedFrom(main, GiblWebViewActivity::class.java).get()
        val web = page.requireViewById<WebView>(R.id.webView)
        assertTrue(web.settings.javaScriptEnabled)
    }
}
