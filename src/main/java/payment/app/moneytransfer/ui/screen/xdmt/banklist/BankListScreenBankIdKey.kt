package payment.app.moneytransfer.ui.screen.xdmt.banklist

import payment.app.moneytransfer.model.response.xdmt.banklist.BankListResponse

// Lazy list key: each bank row is keyed by its id.
internal object BankListScreenBankIdKey : Function2<Int, BankListResponse, Any> {
    /**
     * Ids must be unique within the list, because the lazy list throws on duplicate keys.
     */
    override fun invoke(index: Int, item: BankListResponse): Any = item.id
}
