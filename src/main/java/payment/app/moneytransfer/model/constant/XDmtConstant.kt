/*
 * Endpoint paths are compile-time constants that join a shared prefix.
 */
package payment.app.moneytransfer.model.constant

interface XDmtConstant {

    interface EndPoint {
        companion object {
            /**
             * Both paths below begin with this prefix, so changing it moves every endpoint.
             */
            const val COMMOND_URL = "api/android"
            const val XDMT_DELETE_TRANSACTION = "$COMMOND_URL/user/xdmt/delete/bene"
            const val XDMT_TRANSACTION = "$COMMOND_URL/user/xdmt/transaction"
        }
    }
}
