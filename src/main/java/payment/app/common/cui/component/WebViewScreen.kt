/*
 * Presents a web page as a Voyager screen: Content wraps a Column in ViewScreen and stacks an
 * optional TopBar, carrying the caller's title and back action, above a CustomWebView that loads
 * url.
 */
package payment.app.common.cui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import payment.app.common.cui.view.CustomWebView
import payment.app.common.cui.view.TopBar
import payment.app.common.cui.view.ViewScreen

data class WebViewScreen(
    val url: String,
    val showTopBar: Boolean = false,
    val title: String = "",
    val onBackClick: () -> Unit = {}
) : Screen {
    @Composable
    override fun Content() {
        ViewScreen {
            Column{
                // With the default false, title and onBackClick go unused.
                if (showTopBar){
                    TopBar(
                        title = title,
                        onBackClick = onBackClick
                    )
                }
                CustomWebView(url)
            }
        }
    }
}
