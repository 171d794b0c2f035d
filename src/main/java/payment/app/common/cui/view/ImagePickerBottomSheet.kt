/*
 * Builds a Material modal bottom sheet, drawn over caller-supplied screen content, that offers a
 * close icon, a gallery option and a camera option. The caller gets the state from
 * imagePickerSheetState, passes it to ImagePickerBottomSheet, and shows the sheet by changing that
 * same state. Each tap goes through a handler builder that receives the shared coroutine scope,
 * the matching callback and the sheet state, so the caller's callbacks are never invoked directly
 * from this layout.
 */
package payment.app.common.cui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import payment.app.common.R
import payment.app.common.cmodel.local.TextWeight
import payment.app.common.cui.theme.normalBlackStyle
import payment.app.common.cutils.compose.getCoroutineScope
import payment.app.common.cutils.compose.onClick

/**
 * The state is remembered across recompositions, so the sheet keeps its shown or hidden value;
 * starting Hidden keeps the sheet off screen until the caller changes this state.
 */
@Composable
fun imagePickerSheetState(): ModalBottomSheetState =
    rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )

/**
 * The content is drawn behind the sheet, while onDismiss, onGalleryClick and onCameraClick are
 * only handed on to the tap handler builders.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ImagePickerBottomSheet(
    sheetState: ModalBottomSheetState,
    onDismiss: () -> Unit,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // One scope is obtained per composition and shared by all three tap handlers, which take it as
    // their first argument.
    val coroutineScope = getCoroutineScope()
    // Only the two top corners use this 20 dp radius, so the bottom edge of the sheet stays
    // square.
    val roundedCornerSize = 20.dp
    // Dragging the sheet is disabled, so the close icon and the two option rows are its only
    // controls.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = roundedCornerSize,
            topEnd = roundedCornerSize
        ),
        sheetGesturesEnabled = false,
        sheetContent = {
            Column(
                modifier = Modifier.padding(
                    horizontal = 20.dp,
                    vertical = 15.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The Box overlays the close icon, pinned to the top end, on the full-width title,
                // so the title stays centred across the sheet regardless of the icon.
                Box(contentAlignment = Alignment.Center) {

                    /*** Close Button  */
                    VectorImageView(
                        R.drawable.ic_imagepicker_close, modifier = Modifier
                            .align(Alignment.TopEnd)
                            .onClick {
                                // The handler builder returns a function, and the trailing ()
                                // calls it at once on each tap.
                                ImagePickerBottomSheetCloseClick(coroutineScope, onDismiss, sheetState)()
                            }
                    )

                    /** Header Name */
                    PoppinText(
                        text = "Change Photo",
                        fontWeight = TextWeight.BOLD,
                        modifier = Modifier.fillMaxWidth(),
                        style = normalBlackStyle.copy(fontSize = 16.sp, textAlign = TextAlign.Center)
                    )
                }

                SpaceHeight(15.dp)

                /** Gallery View */
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .onClick {
                        /** Call Gallery Callback */
                        ImagePickerBottomSheetGalleryClick(coroutineScope, onGalleryClick, sheetState)()
                    }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

                    VectorImageView(R.drawable.ic_imagepicker_gallery)

                    SpaceWidth(20.dp)

                    PoppinText(
                        text = "Select from gallery",
                        fontWeight = TextWeight.REGULAR,
                        style = normalBlackStyle.copy(
                            fontSize = 14.sp
                        )
                    )
                }

                SpaceHeight(10.dp)

                // The divider separates the gallery and camera rows, with 10 dp of space above and
                // below it.
                Divider()

                SpaceHeight(10.dp)

                /*** Camera View */
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .onClick {
                        /** Call Camera Callback */
                        ImagePickerBottomSheetCameraClick(coroutineScope, onCameraClick, sheetState)()
                    }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

                    // The camera row uses the same layout as the gallery row: an icon, a 20 dp gap
                    // and 14 sp regular text, with the whole full-width row as the tap target.
                    VectorImageView(R.drawable.ic_imagepicker_camera)

                    SpaceWidth(20.dp)

                    PoppinText(
                        text = "Take a photo",
                        fontWeight = TextWeight.REGULAR,
                        style = normalBlackStyle.copy(
                            fontSize = 14.sp
                        )
                    )
                }

            }

        },
        content = content
    )
}
