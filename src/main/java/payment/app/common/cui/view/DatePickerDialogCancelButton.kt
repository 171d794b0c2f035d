/*
 * Cancel button of the date-picker dialog; a tap only calls onDismiss.
 */
package payment.app.common.cui.view

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class DatePickerDialogCancelButton(
    private val onDismiss: Function0<Unit>,
    // Change flags of the enclosing composable call
    private val dirty: Int
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The click lambda is remembered per onDismiss, so recompositions reuse it until the
        // callback changes.
        Button(
            onClick = remember(onDismiss) {
                { onDismiss() }
            }
        ) {
            Text(text = "Cancel")
        }
    }
}
