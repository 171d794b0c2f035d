/*
 * Draws a checkbox as a clickable vector image that swaps between checked and unchecked drawables;
 * the state lives only inside this composable, so callers can neither set nor read it.
 */
package payment.app.common.cui.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import payment.app.common.R
import payment.app.common.cutils.compose.onClick

@Composable
fun CustomCheckBox() {
    // Starts checked, and remember keeps the value across recompositions.
    val checkedState = remember { mutableStateOf(true) }
    VectorImageView(
        modifier = Modifier
            .onClick {
                checkedState.value = !checkedState.value
            },
        image = if (checkedState.value) R.drawable.ic_checkobox_checked else R.drawable.ic_checkbox_unchecked
    )
}
