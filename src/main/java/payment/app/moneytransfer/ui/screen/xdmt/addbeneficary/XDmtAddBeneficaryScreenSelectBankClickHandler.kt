/*
 * Opens the bank list by replacing the current screen on the navigator stack rather than pushing
 * on top of it.
 */
package payment.app.moneytransfer.ui.screen.xdmt.addbeneficary

import cafe.adriel.voyager.navigator.Navigator

import payment.app.moneytransfer.ui.screen.xdmt.banklist.BankListScreen

internal class XDmtAddBeneficaryScreenSelectBankClickHandler(
    private val navigator: Navigator,
) : () -> Unit {
    override fun invoke() {
        navigator.replace(BankListScreen())
    }
}
