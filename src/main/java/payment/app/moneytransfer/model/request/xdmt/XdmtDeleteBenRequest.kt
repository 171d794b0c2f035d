/*
 * Delete request body where user_id is required and both type and id have defaults.
 */
package payment.app.moneytransfer.model.request.xdmt

data class XdmtDeleteBenRequest(
    val user_id: String,
    val type: String = "delete",
    val id: String = ""
)
