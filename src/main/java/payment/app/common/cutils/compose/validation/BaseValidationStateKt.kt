/*
 * Saves only the state's text; restoring writes that text back into the state passed in and
 * returns that same instance.
 */
@file:JvmName("BaseValidationStateKt")

package payment.app.common.cutils.compose.validation

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

fun textFieldStateSaver(state: BaseValidationState): Saver<BaseValidationState, Any> = listSaver(
    save = { listOf(it.text) },
    restore = {
        state.text = it[0] as String
        state
    }
)
