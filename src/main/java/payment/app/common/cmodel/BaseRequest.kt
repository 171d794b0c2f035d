/*
 * Open request model carrying a body and checksum string, both nullable and empty by default.
 */
package payment.app.common.cmodel

open class BaseRequest(
    var requestBody: String? = "",
    var requestChecksumdata: String? = ""
)
