package payment.app.moneytransfer.ui.screen.xdmt.addbeneficary

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.core.screen.Screen

import payment.app.common.cui.view.ViewScreen

import unnamed.rememberMessageBarState

/**
 * Both fields default to empty, so the screen can be pushed without a preselected bank; values are
 * passed through unchanged to the page.
 */
data class XDmtAddBeneficaryScreen(val bankname:String="",val bankid:String=""):Screen{

    @Composable
    override fun Content() {
        val messageBarState = rememberMessageBarState()
        ViewScreen(messageBarState = messageBarState)
        {
            XDmtAddBeneficaryPage(messageBarState,bankname,bankid)
        }
    }
}
