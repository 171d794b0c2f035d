/*
 * Bank list request that needs only user_id, since type fixes the operation.
 */
package payment.app.moneytransfer.model.request.xdmt

data class XdmtBankListRequest(
    val user_id: String,
    val type: String = "getbank"
)
