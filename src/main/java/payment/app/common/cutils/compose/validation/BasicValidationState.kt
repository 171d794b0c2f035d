/*
 * When showError is true, empty text fails with errorMsg; otherwise every text passes.
 */
package payment.app.common.cutils.compose.validation

import androidx.compose.runtime.Stable

@Stable
class BasicValidationState(
    private val errorMsg: String = "",
    private val showError:Boolean = false
) : BaseValidationState(
    validator = {
        if (showError) it.isValidField(
            errorMsg,
        ) else true
    },
    showError = showError
)
