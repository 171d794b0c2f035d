/*
 * Gallery option of the image-picker sheet: it starts hiding the sheet in a coroutine and calls
 * onGalleryClick at once, without waiting for the hide animation to end.
 */
package payment.app.common.cui.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class ImagePickerBottomSheetGalleryClick(
    private val coroutineScope: CoroutineScope,
    private val onGalleryClick: Function0<Unit>,
    private val sheetState: ModalBottomSheetState
) : Function0<Unit> {
    override operator fun invoke() {
        coroutineScope.launch { sheetState.hide() }
        onGalleryClick()
    }
}
