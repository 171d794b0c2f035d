/*
 * Provides reusable Compose text widgets built on Material Text and ClickableText, most of them in
 * the bundled Poppins fonts. PoppinText is the shared base: it swaps a Poppins FontFamily, picked
 * from a TextWeight, into the given style, and TexyBgColor and TextIconPng go through it. DescText
 * and TextIcon use plain Text. TextWithActionText builds one annotated string with a tagged action
 * span and calls onActionClick only for taps on that span.
 */
package payment.app.common.cui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import payment.app.common.R
import payment.app.common.cmodel.local.TextWeight
import payment.app.common.cui.theme.colors.getMaterialThemeColor
import payment.app.common.cui.theme.normalBlackStyle
import payment.app.common.cui.theme.normalGreyStyle
import payment.app.common.cui.theme.normalWhiteStyle
import payment.app.common.cutils.Print

@Composable
fun TexyBgColor(
    bgColor: Color = getMaterialThemeColor().lightGrayColor,
    text: String = "",
    fontWeight: TextWeight = TextWeight.REGULAR,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified
) {
    // The background is set before the padding, so bgColor also fills the 5dp inset. The caller's
    // modifier styles the inner text, not this full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(bgColor)
            .padding(5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // text, fontWeight, modifier and color passed to this function reach PoppinText.
        PoppinText(text = text, fontWeight = fontWeight, modifier = modifier, color = color)
    }
}

/**
 * Weight is conveyed only by the chosen font file, not by TextStyle.fontWeight. Any fontFamily in
 * style is replaced while its other fields are kept.
 */
@Composable
fun PoppinText(
    text: String,
    fontWeight: TextWeight = TextWeight.REGULAR,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = normalBlackStyle
) {

    Text(
        text = text,
        modifier = modifier,
        color = color,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style.copy(
            fontFamily = getFontFamily(
                fontWeight
            )
        )
    )
}
@Composable
private fun getFontFamily(weight: TextWeight): FontFamily {
    // This when has no else branch, so it must list every TextWeight value, and a new enum value
    // needs its own font here. Each call builds a fresh FontFamily.
    return when (weight) {
        TextWeight.REGULAR -> FontFamily(Font(R.font.poppins))
        TextWeight.MEDIUM -> FontFamily(Font(R.font.poppins_medium))
        TextWeight.SEMI_BOLD -> FontFamily(Font(R.font.poppins_semibold))
        TextWeight.BOLD -> FontFamily(Font(R.font.poppins_bold))
        // EXTRA_BOLD uses the same file as BOLD, so the two render alike.
        TextWeight.EXTRA_BOLD -> FontFamily(Font(R.font.poppins_bold))
    }
}

/**
 * Explicit Text arguments override textStyle, so textColor, 16.sp and FontWeight.Medium replace
 * whatever the style sets for those fields.
 */
@Composable
fun DescText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    textColor: Color = getMaterialThemeColor().lightGrayColor,
    textStyle: TextStyle = normalGreyStyle
) = Text(
    text = text,
    modifier = modifier,
    color = textColor,
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    textAlign = textAlign,
    style = textStyle
)

@Composable
fun TextIcon(
    text: String,
    image: Int,
    textModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    tintColor: Color? = null,
    textStyle: TextStyle = normalGreyStyle
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon, a 6dp gap, then the label in plain Text, which gets Poppins only if textStyle
        // carries it.
        VectorImageView(image, tintColor, iconModifier)
        SpaceWidth(6.dp)
        Text(text = text, modifier = textModifier, style = textStyle)
    }
}

@Composable
fun TextIconPng(
    text: String,
    image: Int,
    textModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    textStyle: TextStyle = normalGreyStyle
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImageView(image, iconModifier)
        SpaceWidth(4.dp)
        // Unlike TextIcon, the label goes through PoppinText at REGULAR weight, so textStyle's
        // font family becomes regular Poppins.
        PoppinText(text = text, modifier = textModifier, style = textStyle)
    }
}


@Composable
fun TextWithActionText(
    text: String,
    actionText: String,
    textColor: Color = getMaterialThemeColor().whiteColor,
    actionTextColor: Color = getMaterialThemeColor().whiteColor,
    textFontWeight: FontWeight = FontWeight.Normal,
    actionTextFontWeight: FontWeight = FontWeight.ExtraBold,
    modifier: Modifier = Modifier.fillMaxSize(),
    style: TextStyle = normalWhiteStyle.copy(textAlign = TextAlign.Center),
    onActionClick: () -> Unit
) {
    val builder = AnnotatedString.Builder()
    // The font sizes are set on the spans, so they override any fontSize in style. The style still
    // supplies alignment, centred by default.
    val saleTextStyle = SpanStyle(
        color = textColor,
        fontSize = 13.sp,
        fontWeight = textFontWeight,
        fontFamily = FontFamily(Font(R.font.poppins))
    )
    // plain leading text
    builder.withStyle(saleTextStyle) {
        append(text)
    }

    // underlined action text, tagged so a click on it can be recognised
    builder.withStyle(
        SpanStyle(
            color = actionTextColor,
            fontSize = 14.sp,
            fontWeight = actionTextFontWeight,
            fontFamily = FontFamily(Font(R.font.poppins_semibold)),
            textDecoration = TextDecoration.Underline
        )
    ) {
        // The annotation is pushed just before actionText is appended, so its range starts at the
        // first action character. For example, if text is "No account? " (12 characters), "Sign
        // up" occupies offsets 12 to 18.
        pushStringAnnotation(
            tag = actionText,
            annotation = actionText
        )
        append(actionText)
    }


    val msg = builder.toAnnotatedString()

    // The callback is rebuilt whenever msg, actionText or onActionClick changes, including when a
    // caller passes a new lambda on each recomposition.
    val callBack = remember(msg, actionText, onActionClick) {
        { offset: Int ->

            // on action click
            msg.getStringAnnotations(actionText, offset, offset).let {


                // The one-character range finds annotations with this tag that cover the tapped
                // offset. In the example, a tap at 14 yields one entry, while a tap at 3 yields an
                // empty list, which is only logged.
                Print.log("annotation ===> $it ActionText => $actionText")
                // only react when the click lands on the action text
                if (it.isNotEmpty() && it.first().item == actionText) {
                    onActionClick()
                }
            }
        }
    }

    // With the default fillMaxSize modifier, the clickable area fills the parent, and
    // ClickableText passes each tap's character offset to callBack.
    ClickableText(
        text = msg,
        modifier = modifier,
        style = style,
        onClick = callBack
    )
}
