/*
 * Draws one bank-list row as a lazy-list item and, on tap, sends the chosen bank to the
 * add-beneficiary form.
 */
package payment.app.moneytransfer.ui.screen.xdmt.banklist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator
import payment.app.moneytransfer.model.response.xdmt.banklist.BankListResponse
import payment.app.moneytransfer.ui.screen.xdmt.addbeneficary.XDmtAddBeneficaryScreen

class BankListScreenBankRow(
    private val items: List<BankListResponse>,
    private val navigator: Navigator
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // replace swaps the list screen out rather than pushing, so a new form screen is built
        // with bankname and bankid from the tapped row.
        BankListItem(item = item, onItemClick = {
            navigator.replace(XDmtAddBeneficaryScreen(bankname = item.bankname, bankid = item.bankid))
        })
    }
}
