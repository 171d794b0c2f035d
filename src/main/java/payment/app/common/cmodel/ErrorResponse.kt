/*
 * Error payload whose four fields are all nullable strings, including success.
 */
package payment.app.common.cmodel

data class ErrorResponse(var statuscode: String?, var status: String?, var success: String?, var message: String?)
