/*
 * Shows a Material 3 date picker in a dialog and reports the picked day as text in the common date
 * format.
 */
package payment.app.common.cui.view

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import payment.app.common.cutils.DateTimeUtils
import java.util.Date

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerDialogBox(onDateSelected: (String) -> Unit, onDismiss: () -> Unit) {
    val datePickerState = rememberDatePickerState()
    // Null until a day is picked, so OK then reports an empty string.
    val selectedDate = datePickerState.selectedDateMillis?.let {
        DateTimeUtils.COMMON_DATE_FORMAT.format(Date(it))
    } ?: ""
    // Outside taps and back only dismiss; OK reports the date, then dismisses.
    DatePickerDialog(
        onDismissRequest = DatePickerDialogDismissRequest(onDismiss),
        confirmButton = { DatePickerDialogConfirmButton(onDateSelected, selectedDate, onDismiss, 0).invoke() },
        dismissButton = { DatePickerDialogCancelButton(onDismiss, 0).invoke() }
    ) {
        DatePicker(state = datePickerState)
    }
}
