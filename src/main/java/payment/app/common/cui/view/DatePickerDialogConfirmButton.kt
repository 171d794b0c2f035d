/*
 * OK button of the date-picker dialog: it reports the date text it was built with, then dismisses.
 */
package payment.app.common.cui.view

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class DatePickerDialogConfirmButton(
    private val onDateSelected: Function1<String, Unit>,
    private val selectedDate: String,
    private val onDismiss: Function0<Unit>,
    // Change flags of the enclosing composable call
    private val dirty: Int
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The lambda is rebuilt when the date or a callback changes, so a tap never reports an
        // earlier date.
        Button(
            onClick = remember(onDateSelected, selectedDate, onDismiss) {
                {
                    // The date goes out before onDismiss runs.
                    onDateSelected(selectedDate)
                    onDismiss()
                }
            }
        ) {
            Text(text = "OK")
        }
    }
}
