/*
 * Request body for remitter registration, which requires an otp along with name and pincode.
 */
package payment.app.moneytransfer.model.request.xdmt

data class XdmtAddRemiterrRequest(
    val user_id: String,
    val type: String = "registration",
    val mobile: String,
    val fname: String,
    val lname: String,
    val pincode: String,
    val otp:String
)
