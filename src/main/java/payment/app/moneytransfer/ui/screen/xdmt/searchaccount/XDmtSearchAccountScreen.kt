package payment.app.moneytransfer.ui.screen.xdmt.searchaccount

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import payment.app.common.cui.view.ViewScreen
import unnamed.rememberMessageBarState

class XDmtSearchAccountScreen :Screen{

    @Composable
    override fun Content() {
        // The same state goes to ViewScreen and the page, so page messages appear in the shared
        // bar.
        val messageBarState = rememberMessageBarState()
        ViewScreen(messageBarState = messageBarState){
            XDmtSearchAccountPage(messageBarState)
        }
    }
}
