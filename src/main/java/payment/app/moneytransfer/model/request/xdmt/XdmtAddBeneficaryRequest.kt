/*
 * Request body for adding a beneficiary, where type defaults to the operation name.
 */
package payment.app.moneytransfer.model.request.xdmt

/**
 * Callers supply the remitter and the account details but normally not type.
 */
data class XdmtAddBeneficaryRequest(
    val user_id: String,
    val type: String = "addbeneficiary",
    val benemobile: String,
    val mobile: String,
    val name: String,
    val beneifsc: String,
    val benebank: String,
    val benename: String,
    val beneaccount: String
)
