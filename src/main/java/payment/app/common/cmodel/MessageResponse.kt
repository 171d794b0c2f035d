/*
 * Open model pairing a success flag, true by default, with an empty default message.
 */
package payment.app.common.cmodel

open class MessageResponse(
    var success: Boolean = true,
    var message: String = ""
)
