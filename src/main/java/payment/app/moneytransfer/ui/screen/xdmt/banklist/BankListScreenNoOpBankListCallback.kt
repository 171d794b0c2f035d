/*
 * A bank-list callback that takes the list and ignores it; it holds no state, so one shared object
 * serves.
 */
package payment.app.moneytransfer.ui.screen.xdmt.banklist

import payment.app.moneytransfer.model.response.xdmt.banklist.BankListResponse

internal object BankListScreenNoOpBankListCallback : Function1<List<BankListResponse>, Unit> {
    override fun invoke(it: List<BankListResponse>) {
        // Bank list updates are ignored here.
    }
}
