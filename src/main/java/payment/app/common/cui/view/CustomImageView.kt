/*
 * Compose helpers that draw images from drawable resources or from URLs. VectorImageView loads a
 * vector resource and tints it only when a color is given. BackIcon and IconWithBg build on it,
 * adding a click handler or a padded, centered column. ImageView uses painterResource instead, and
 * CoilImage passes a URL string to Coil's AsyncImage.
 */
package payment.app.common.cui.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import payment.app.common.cui.theme.colors.getMaterialThemeColor

@Composable
fun BackIcon(onClick: () -> Unit) {
    // The tint comes from the current theme's black color.
    VectorImageView(
        image = payment.app.common.R.drawable.ic_back,
        tintColor = getMaterialThemeColor().blackColor, modifier = Modifier
            .clickable {
                onClick.invoke()
            }
    )
}

@Composable
fun VectorImageView(
    image: Int,
    tintColor: Color? = null,
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    contentScale: ContentScale = ContentScale.Fit
) {
    val imageVector = ImageVector.vectorResource(id = image)
    // A null tint leaves colorFilter null, so the vector keeps the colors stored in its resource.
    val colorFilter = tintColor?.let { ColorFilter.tint(it) }
    Image(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter
    )
}

@Composable
fun ImageView(
    @DrawableRes image: Int,
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    contentScale: ContentScale = ContentScale.Fit
) {
    // painterResource accepts both vector and raster drawables, unlike the vectorResource path
    // above.
    val painter = painterResource(id = image)
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale
    )
}

@Composable
fun IconWithBg(
    icon: Int,
    bgModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    tintColor: Color? = null,
    onClick: (() -> Unit)? = null
) {
    // The caller's bgModifier comes first. Padding is applied before clickable, so the 5dp ring
    // lies outside the tappable area.
    Column(
        modifier = bgModifier
            .padding(5.dp)
            .clickable {
                // With a null onClick the column is still clickable, so it takes taps but runs
                // nothing.
                onClick?.invoke()
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VectorImageView(
            image = icon,
            tintColor = tintColor,
            modifier = iconModifier,
        )
    }
}

@Composable
fun CoilImage(
    modifier : Modifier = Modifier.clip(CircleShape),
    imageUrl :String,
    contentDescription: String = "",
    contentScale: ContentScale = ContentScale.Fit
){
    AsyncImage(
        model = imageUrl,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale
    )
}
