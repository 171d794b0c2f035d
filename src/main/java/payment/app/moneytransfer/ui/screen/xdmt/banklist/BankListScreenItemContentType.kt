package payment.app.moneytransfer.ui.screen.xdmt.banklist

import payment.app.moneytransfer.model.response.xdmt.banklist.BankListResponse

// Content type: every row shares the same (null) content type.
class BankListScreenItemContentType(private val items: List<BankListResponse>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an out-of-range index even though the result is discarded
        // and null returned.
        items[index]
        // Null for every row puts all rows in one content type, so any row's composition can be
        // reused for another.
        return null
    }
}
