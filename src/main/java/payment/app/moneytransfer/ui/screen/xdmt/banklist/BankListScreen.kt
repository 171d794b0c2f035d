package payment.app.moneytransfer.ui.screen.xdmt.banklist

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import payment.app.common.cui.view.ViewScreen
import unnamed.rememberMessageBarState

class BankListScreen : Screen {
    @Composable
    override fun Content() {
        val stateBar = rememberMessageBarState()

        // The same message bar state goes to both ViewScreen and the page, so both use one shared
        // message bar.
        ViewScreen(navHost = stateBar) {
            BankListPage(stateBar)
        }
    }
}
