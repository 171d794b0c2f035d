package payment.app.common.cutils.compose.validation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The text of an input field, kept in snapshot state so the field recomposes when it changes,
 * with the validator that decides whether it is acceptable.
 */
open class BaseValidationState(
    private val validator: (String) -> Boolean = { true },
    showError: Boolean = false
) {
    var text: String by mutableStateOf("")

    // Open and suspending. The default validator accepts any text, including an empty one.
    open suspend fun isValid(): Boolean = validator(text)

    companion object {
        // Companion member, so every instance shares this one message.
        var errorMessage: String = ""
    }
}
