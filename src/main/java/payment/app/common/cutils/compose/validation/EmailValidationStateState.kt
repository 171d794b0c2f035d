/*
 * Validation state that fails empty or malformed email text.
 */
package payment.app.common.cutils.compose.validation

class EmailValidationStateState : BaseValidationState() {
    override suspend fun isValid(): Boolean {
        return text.isEmailValid()
    }
}
