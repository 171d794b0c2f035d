/*
 * Empty text fails; the check also sets or clears the error message shared on BaseValidationState.
 */
@file:JvmName("BasicValidationStateKt")

package payment.app.common.cutils.compose.validation

fun String.isValidField(
    errMsg: String
): Boolean {
    return if (this.isEmpty()) {
        BaseValidationState.errorMessage = errMsg
        false
    } else {
        BaseValidationState.errorMessage = ""
        true
    }
}
