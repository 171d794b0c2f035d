/*
 * Builds a modal bottom sheet over screen content: customSheetState remembers a state that starts
 * hidden and survives recomposition, and CustomBottomSheet takes that same state, so callers open
 * or close the sheet by calling show or hide on it.
 */
package payment.app.common.cui.view

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun customSheetState(): ModalBottomSheetState {
    return rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomBottomSheet(
    sheetState: ModalBottomSheetState,
    sheetContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {

    val shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
    // Drag gestures are turned off, so the user cannot drag the sheet; its position changes only
    // through sheetState.
    ModalBottomSheetLayout(
        sheetContent = { // The content of the sheet
            sheetContent()
        },
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        sheetShape = shape,
        content = { content() } // The screen content behind the sheet
    )
}
