/*
 * Hosts an Android WebView in Compose, with JavaScript on and links opened inside the view rather
 * than handed to another app.
 */
package payment.app.common.cui.view

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun CustomWebView(url: String) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
            }
        },
        update = { it.loadUrl(url) }
    )
}
