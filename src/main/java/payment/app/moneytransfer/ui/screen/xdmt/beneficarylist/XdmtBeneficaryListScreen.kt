package payment.app.moneytransfer.ui.screen.xdmt.beneficarylist

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import payment.app.common.cui.view.ViewScreen
import unnamed.MessageBarState
import unnamed.rememberMessageBarState

/**
 * A data class, so screens with the same mobile compare equal.
 */
data class XdmtBeneficaryListScreen(val mobile:String) : Screen {


    @Composable
    override fun Content() {
        // Created once per screen and shared with the page, so messages raised by the list show in
        // this screen's bar.
        val messageBarState: MessageBarState = rememberMessageBarState()

        ViewScreen(
            messageBarState = messageBarState,
            content = { BeneficaryListPage(messageBarState,mobile) }
        )
    }
}
