/*
 * Checks email text for emptiness first and then format, writing the matching message to the
 * class-level error message that every validation state shares.
 */
@file:JvmName("EmailValidationStateKt")

package payment.app.common.cutils.compose.validation

import androidx.compose.runtime.saveable.Saver

internal suspend fun String.isEmailValid(): Boolean {
    return if (this.isEmpty()) {
        BaseValidationState.errorMessage = "Email is empty"
        false
    } else if (this.isValidEmail()) {
        BaseValidationState.errorMessage = ""
        true
    } else {
        BaseValidationState.errorMessage = "Incorrect email"
        false
    }
}

/**
 * Each call restores into a fresh instance.
 */
fun emailStateSaver(): Saver<BaseValidationState, Any> =
    textFieldStateSaver(EmailValidationStateState())
