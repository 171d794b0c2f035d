/*
 * Builds Compose text inputs that read from a BaseValidationState: a bordered box, a bare
 * transparent field, a Material outlined field, a field framed by optional icons, and a password
 * field with a show/hide button. BorderTextField and CustomIconTextField draw their own row frame
 * and place CustomTransparentTextField inside it. That field and PasswordTextField are built on
 * BasicTextField, with a decoration box that draws a hint behind the typed text. Every field is
 * controlled: it shows the text passed in, which defaults to textState.text, and only reports
 * edits through onValueChange, so the caller must store each new value for the typing to appear.
 */
package payment.app.common.cui.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import payment.app.common.cui.theme.normalBlackStyle
import payment.app.common.cui.theme.normalGreyStyle
import payment.app.common.cui.theme.colors.getMaterialThemeColor
import payment.app.common.cutils.Print
import payment.app.common.cutils.compose.validation.BaseValidationState

/**
 * Draws a fixed-height rounded box and places a CustomTransparentTextField in it. modifier goes to
 * the inner field, while boxModifier styles the outer row.
 */
@Composable
fun BorderTextField(
    modifier: Modifier = Modifier,
    showErrorText: Boolean = false,
    boxModifier: Modifier = Modifier,
    textFiledBgColor: Color = getMaterialThemeColor().whiteColor,
    textState: BaseValidationState,
    onValueChange: (String) -> Unit,
    hint: String = "",
    maxLength: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    textStyle: TextStyle = normalBlackStyle,
    hintStyle: TextStyle = normalGreyStyle,
    text: String? = textState.text,
    enable: Boolean = true,
    singleLine: Boolean = true,
    cursorBrush: SolidColor = SolidColor(getMaterialThemeColor().darkBlueColor),
) {
    // Background is applied before border, so the 1dp outline is painted over the fill. The
    // padding comes last, so the text sits 10dp inside both.
    Row(
        modifier = boxModifier
            .fillMaxWidth()
            .height(45.dp)
            .background(
                color = textFiledBgColor,
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                1.dp,
                color = getMaterialThemeColor().greyTextFieldBgColor,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // All input settings are passed through unchanged, so maxLength filtering and the forced
        // Done action happen in CustomTransparentTextField.
        CustomTransparentTextField(
            modifier = modifier,
            textState = textState,
            onValueChange = { onValueChange(it) },
            hint = hint,
            maxLength = maxLength,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            textStyle = textStyle,
            hintStyle = hintStyle,
            text = text,
            enable = enable,
            singleLine = singleLine,
            cursorBrush = cursorBrush
        )
    }

    // Takes its visibility from showErrorText.
    AnimatedVisibility(visible = showErrorText) {
    }
}

/**
 * A BasicTextField with no background or border of its own, so a parent row supplies the frame.
 * Edits longer than maxLength are dropped before they reach onValueChange.
 */
@Composable
fun CustomTransparentTextField(
    modifier: Modifier = Modifier,
    textState: BaseValidationState,
    onValueChange: (String) -> Unit,
    hint: String = "",
    maxLength: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    textStyle: TextStyle = normalBlackStyle,
    hintStyle: TextStyle = normalGreyStyle.copy(fontSize = 13.sp),
    text: String? = textState.text,
    enable: Boolean = true,
    singleLine: Boolean = true,
    cursorBrush: SolidColor = SolidColor(getMaterialThemeColor().appColor)
) {

    // The requester is remembered so the same instance stays attached to the field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }

    // Kotlin's toString on a String? turns a null text into the four-character string "null"
    // rather than an empty value.
    val value = text.toString()

    // copy keeps the caller's keyboard type and other options and replaces only the IME action.
    // Whatever action the caller set, the key always shows Done.
    val newKeyboardOptions = keyboardOptions.copy(
        imeAction = ImeAction.Done // Set action to "Done"
    )

    // The field is controlled: value comes from the caller, so a rejected edit leaves the previous
    // text on screen at the next recomposition.
    BasicTextField(
        value = value,
        onValueChange = {
            if (it.length <= maxLength) {
                // An over-long edit is dropped whole, not trimmed. With maxLength 10 and 8
                // characters shown, pasting 5 more gives length 13, so nothing is reported and the
                // 8 characters stay.
                onValueChange(it)
            }
        },
        modifier = modifier.focusRequester(focusRequester),
        enabled = enable,
        textStyle = textStyle,
        singleLine = singleLine,
        keyboardOptions = newKeyboardOptions,
        keyboardActions = keyboardActions,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp)
            ) {
                // The Box stacks its children at the start, so the hint and the editable text
                // overlap in the same spot.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterStart
                ) {

                    // The check reads textState.text, not the text parameter. When a caller passes
                    // a different text, the hint follows the state instead.
                    if (textState.text.isEmpty()) {
                        // Drawn first, so innerTextField is layered above it.
                        PoppinText(
                            text = hint,
                            style = hintStyle
                        )
                    }
                    // innerTextField must be called exactly once inside decorationBox, or the
                    // editable text and cursor are not shown.
                    innerTextField() // Text field itself
                }
            }
        },
    )
}




/**
 * A Material3 OutlinedTextField with a hint placeholder, a fixed shape and theme colours. Unlike
 * the BasicTextField-based fields, it applies no length limit and keeps the caller's keyboard
 * options as given.
 */
@Composable
fun TextField(
    modifier: Modifier = Modifier,
    hint: String,
    textState: BaseValidationState,
    text: String? = textState.text,
    onValueChange: (String) -> Unit,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // Same toString conversion as in CustomTransparentTextField, so a null text is shown as
    // "null".
    val currentText = text.toString()

    // Edits are passed straight to onValueChange. The placeholder is shown by OutlinedTextField
    // itself whenever the value is empty.
    OutlinedTextField(
        value = currentText,
        onValueChange = { onValueChange(it) },
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 28.dp)
            .padding(0.dp),
        textStyle = normalBlackStyle.copy(color = getMaterialThemeColor().darkBlueColor),
        placeholder = {
            PoppinText(hint, style = normalGreyStyle.copy(fontSize = 13.sp))
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        shape = RoundedCornerShape(12.dp),
        colors = TextFieldDefaults.colors(
            focusedTextColor = getMaterialThemeColor().whiteColor,
            focusedContainerColor = getMaterialThemeColor().whiteColor,
            unfocusedContainerColor = getMaterialThemeColor().whiteColor,
            unfocusedTextColor = getMaterialThemeColor().blackColor,
            cursorColor = getMaterialThemeColor().bgColor,
            focusedIndicatorColor = getMaterialThemeColor().lightBlueColor,
            unfocusedIndicatorColor = getMaterialThemeColor().whiteColor

        )
    )
}

/**
 * Lays out an optional leading icon, a CustomTransparentTextField that fills the remaining width,
 * and an optional trailing icon inside a rounded light-blue outline.
 */
@Composable
fun CustomIconTextField(
    leadingTintColor: Color? = null,
    trailingTintColor: Color? = null,
    textState: BaseValidationState,
    onValueChange: (String) -> Unit,
    boxModifier: Modifier = Modifier,
    hint: String,
    hintStyle: TextStyle = normalBlackStyle,
    textStyle: TextStyle = normalGreyStyle,
    editTextModifier: Modifier = Modifier,
    leadingIconModifier: Modifier = Modifier,
    trailingIconModifier: Modifier = Modifier,
    showLeadingIcon: Boolean = true,
    showTrailingIcon: Boolean = true,
    leadingIcon: Int? = null,
    trailingIcon: Int? = null,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    cursorBrush: SolidColor = SolidColor(getMaterialThemeColor().lightBlueColor)
) {
    // The border is drawn before the padding, so the outline wraps the full row and the 12dp inset
    // applies only to its content.
    Row(
        modifier = boxModifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = getMaterialThemeColor().lightBlueColor,
                shape = RoundedCornerShape(12.dp)  // Rounded corners
            )
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Optional Leading Icon
        if (showLeadingIcon) {
            // With showLeadingIcon true but no icon id, no image is drawn, yet the 10dp spacer
            // after it is still added.
            if (leadingIcon != null) {
                // Each icon gets a fixed 24dp size added after the caller's modifier.
                VectorImageView(
                    image = leadingIcon,
                    tintColor = leadingTintColor,
                    modifier = leadingIconModifier.size(24.dp)
                )
            }

            // Space between the leading icon and the text. It is added only when showLeadingIcon
            // is true.
            SpaceWidth(10.dp)
        }


        // Text Field
        CustomTransparentTextField(
            modifier = editTextModifier.weight(1f),
            textState = textState,
            onValueChange = onValueChange,
            hint = hint,
            maxLength = Int.MAX_VALUE,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            textStyle = textStyle,
            hintStyle = hintStyle,
            text = textState.text,
            enable = true,
            singleLine = singleLine,
            cursorBrush = cursorBrush
        )

        // Optional Trailing Icon
        if (showTrailingIcon) {
            // Unlike the leading side, the spacer comes before the trailing icon, so the text
            // keeps a gap from the icon on its right.
            SpaceWidth(10.dp)
            // A null trailingIcon leaves only the spacer, reserving 10dp at the end.
            if (trailingIcon != null) {
                VectorImageView(
                    image = trailingIcon,
                    tintColor = trailingTintColor,
                    modifier = trailingIconModifier.size(24.dp)
                )
            }

        }

    }
}

/**
 * A password input with a 16-character default limit. The typed text stays masked until the eye
 * button reveals it, and the field always uses a Password keyboard with the Done action.
 */
@Composable
fun PasswordTextField(
    modifier: Modifier = Modifier,
    showErrorText: Boolean = false,
    boxModifier: Modifier = Modifier,
    textFiledBgColor: Color = getMaterialThemeColor().whiteColor,
    textState: BaseValidationState,
    onValueChange: (String) -> Unit,
    hint: String = "",
    maxLength: Int = 16,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    textStyle: TextStyle = normalBlackStyle,
    hintStyle: TextStyle = normalGreyStyle,
    text: String? = textState.text,
    enable: Boolean = true,
    singleLine: Boolean = true,
    cursorBrush: SolidColor = SolidColor(getMaterialThemeColor().darkBlueColor),
) {
    // Visibility is remembered per field instance and starts hidden, so a new field always masks
    // its text.
    val isPasswordVisible = remember { mutableStateOf(false) }

    // Runs on first composition and again whenever enable changes.
    LaunchedEffect(enable) {
        // Disabling the field hides the password again. Re-enabling it does not reveal the text on
        // its own.
        if (!enable) {
            isPasswordVisible.value = false
        }
    }

    // Remembered so the modifier below always gets the same requester.
    val focusRequester = remember { FocusRequester() }
    // Same frame as BorderTextField but with 12dp corners and no border stroke.
    Row(
        modifier = boxModifier
            .fillMaxWidth()
            .height(45.dp)
            .background(
                color = textFiledBgColor,
                shape = RoundedCornerShape(12.dp)
            )

            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The caller's keyboardOptions are ignored here. Every password field uses a Password keyboard
        // with the Done action.
        val newKeyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password, // Specify keyboard type
            imeAction = ImeAction.Done // Set action to "Done"
        )
        // Recomputed on every recomposition, so toggling isPasswordVisible switches the masking at
        // once.
        val visualTransformation = if (isPasswordVisible.value) {
            // Shows the characters as typed.
            VisualTransformation.None
        } else {
            // Replaces each character on screen with a mask glyph. The value passed to
            // onValueChange is still the real text.
            PasswordVisualTransformation()
        }

        // The field is controlled in the same way as CustomTransparentTextField and drops any edit
        // longer than maxLength.
        BasicTextField(
            value = text.toString(),
            onValueChange = {
                Print.log("Current Length " + it.length + " and maxLength " + maxLength)
                if (it.length <= maxLength) {
                    // Reached only when the new length fits. With the default of 16, a 17th
                    // character is not reported.
                    onValueChange(it)
                }
            },
            modifier = modifier.focusRequester(focusRequester),
            enabled = enable,
            keyboardOptions = newKeyboardOptions,
            keyboardActions = keyboardActions,
            textStyle = textStyle,
            cursorBrush = cursorBrush,
            visualTransformation = visualTransformation,
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 4.dp)
                ) {

                    // The hint and the text-plus-icon row overlap here, aligned at the start.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterStart
                    ) {

                        // Emptiness is judged from textState.text, as in
                        // CustomTransparentTextField.
                        if (textState.text.isEmpty()) {
                            // The hint size is forced to 13sp even when the caller passes a
                            // hintStyle with another size.
                            PoppinText(
                                text = hint,
                                style = hintStyle.copy(fontSize = 13.sp)
                            )
                        }

                        // SpaceBetween pushes the visibility button to the end of the row, with
                        // the text at the start.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Called once, as BasicTextField requires, so the cursor and text
                            // appear before the button.
                            innerTextField()

                            // The button shares the row with the text, so tapping it does not
                            // place the cursor.
                            IconButton(
                                onClick = remember(enable, isPasswordVisible) {
                                    // The lambda returned here is cached. Because
                                    // isPasswordVisible is the same remembered state object each
                                    // time, only a change in enable builds a new one.
                                    CustomEditTextPasswordVisibilityToggle(enable, isPasswordVisible)
                                },
                                content = { CustomEditTextPasswordVisibilityIcon(isPasswordVisible).invoke() }
                            )
                        }
                    }
                }
            },
        )
    }


}
