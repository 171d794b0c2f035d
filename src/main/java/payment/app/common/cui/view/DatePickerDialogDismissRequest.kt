/*
 * Dismiss-request handler of the date-picker dialog that just calls onDismiss.
 */
package payment.app.common.cui.view

internal class DatePickerDialogDismissRequest(
    private val onDismiss: Function0<Unit>
) : Function0<Unit> {
    override operator fun invoke() = onDismiss()
}
