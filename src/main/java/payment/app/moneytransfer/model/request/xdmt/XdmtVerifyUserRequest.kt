/*
 * Request to verify a user by mobile number; type defaults to "verification".
 */
package payment.app.moneytransfer.model.request.xdmt

data class XdmtVerifyUserRequest(
    val user_id: String,
    val type: String ="verification",
    val mobile: String
)
