/*
 * Composable function object that shows the date-picker dialog with the stored callbacks each time
 * it is invoked.
 */
package payment.app.common.cui.view

import androidx.compose.runtime.Composable

// Recomposes DatePickerDialogBox with the same arguments
internal class DatePickerDialogBoxRestart(
    private val onDateSelected: Function1<String, Unit>,
    private val onDismiss: Function0<Unit>,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() = DatePickerDialogBox(onDateSelected, onDismiss)
}
