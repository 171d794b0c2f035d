/*
 * Plain holder pairing a mahareferid with a client_refid, both non-null strings.
 */
package welsabex.mobile.sdk.data

data class AadharOtpModel(
    val mahareferid: String,
    val client_refid: String
)
