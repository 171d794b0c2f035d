/*
 * Turns a key function of (index, bank) into the index-only key lookup a lazy list takes, reading
 * each bank from items.
 */
package payment.app.moneytransfer.ui.screen.xdmt.banklist

import payment.app.moneytransfer.model.response.xdmt.banklist.BankListResponse

class BankListScreenItemKeyAtIndex(
    private val key: (Int, BankListResponse) -> Any,
    private val items: List<BankListResponse>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
