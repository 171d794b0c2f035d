package payment.app.moneytransfer.ui.screen.xdmt.reciept

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import payment.app.common.cui.view.ViewScreen
import payment.app.moneytransfer.model.response.xdmt.transaction.TransactionResponse
import unnamed.rememberMessageBarState

/**
 * Data class, so Voyager screen equality and hashing follow the transaction response it carries.
 */
data class XdmtRecieptScreen(val transactionResponse: TransactionResponse):Screen {
    @Composable
    override fun Content() {
        // One message bar state is shared by the wrapper and the page so both show the same
        // messages.
        val messageBarState = rememberMessageBarState()
        ViewScreen(messageBarState = messageBarState){
            XdmtRecieptPage(messageBarState,transactionResponse)
        }
    }
}
