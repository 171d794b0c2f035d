/*
 * Draws an already loaded ImageBitmap with no content description, cropping it to fill the bounds
 * set by the caller's modifier while keeping its aspect ratio.
 */
package payment.app.common.cui.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

@Composable
fun BitmapImageView(image: ImageBitmap, modifier: Modifier = Modifier) {
    Image(
        bitmap = image,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}
