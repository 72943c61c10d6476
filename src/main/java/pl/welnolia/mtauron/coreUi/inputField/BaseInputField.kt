/*
 * Builds a Compose text input that shows its validation error only after the user has edited the
 * field and then moved focus away. BaseInputField keeps two flags: wasEdited, set on the first
 * keystroke, and hasLostFocus, set when focus leaves and cleared on every keystroke. Together with
 * the validator's message they decide showError. The decoration box draws the bordered row through
 * InnerTextField, which tints its border by that flag, and stacks InputFieldErrorText at the
 * bottom-start of the same Box, so the message overlaps the column instead of taking its own row.
 */
package pl.welnolia.mtauron.coreUi.inputField

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import pl.welnolia.mtauron.coreUi.extensions.toDp
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun BaseInputField(
    value: String,
    validator: InputFieldValidator,
    onChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    trailingIcon: (@Composable () -> Unit)? = null,
    readOnly: Boolean = false,
    textFieldModifier: Modifier = Modifier,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // Plain remember resets this flag on configuration change, while wasEdited below survives it
    // through rememberSaveable.
    var hasLostFocus by remember { mutableStateOf(false) }
    var wasEdited by rememberSaveable { mutableStateOf(false) }

    // An Invalid validator whose errorMessage is null yields null here, so the field then behaves
    // as valid and no error is shown.
    val errorMessage =
        when (validator) {
            is InputFieldValidator.Invalid -> validator.errorMessage?.getValue()
            is InputFieldValidator.Valid -> null
        }
    // The derivedStateOf below is created only once, so it reads this State to see the message
    // from the latest composition rather than the first one.
    val currentError by rememberUpdatedState(errorMessage)

    // błąd pokazywany dopiero po edycji pola i opuszczeniu go
    val showError by remember {
        // Example: typing "ab" sets wasEdited but leaves hasLostFocus false, so nothing is shown;
        // leaving the field shows an Invalid message; typing again hides it until focus leaves
        // once more.
        derivedStateOf { currentError != null && hasLostFocus && wasEdited }
    }

    Box(modifier = modifier, contentAlignment = Alignment.BottomStart) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .onFocusChanged { state ->
                        if (!state.isFocused && !hasLostFocus) hasLostFocus = true
                    },
        ) {
            if (label != null) {
                Text(
                    text = label,
                    style = WelnoliaTheme.typography.regular16(),
                )
                Spacer(Modifier.height(10.dp))
            }
            // Each change clears hasLostFocus so the error hides while the user is correcting the
            // input.
            BasicTextField(
                value = value,
                onValueChange = { input ->
                    if (!wasEdited) wasEdited = true
                    hasLostFocus = false
                    onChange(input)
                },
                modifier = textFieldModifier.fillMaxWidth(),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = WelnoliaTheme.typography.semiBold16(),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                cursorBrush = SolidColor(WelnoliaTheme.colors.primary),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.BottomStart) {
                        Column(modifier = Modifier.animateContentSize()) {
                            InnerTextField(
                                innerTextField = innerTextField,
                                trailingIcon = trailingIcon,
                                text = if (value.isEmpty()) placeholder else null,
                                isError = showError,
                            )
                            // The extra 6sp gives the overlapping error text room below the
                            // border, and animateContentSize animates that height change.
                            if (showError) {
                                Spacer(Modifier.height(6.sp.toDp()))
                            }
                        }
                        if (showError) {
                            // showError is true only when currentError is non-null, so this check
                            // holds on the same recomposition.
                            InputFieldErrorText(requireNotNull(currentError))
                        }
                    }
                },
            )
        }
    }
}

@Composable
fun InnerTextField(
    modifier: Modifier = Modifier,
    innerTextField: @Composable () -> Unit,
    trailingIcon: (@Composable () -> Unit)? = null,
    text: String?,
    isError: Boolean,
) {
    // The border switches to the primary colour on error, animating between the two colours
    // instead of jumping.
    val borderColor by animateColorAsState(
        targetValue = if (isError) WelnoliaTheme.colors.primary else WelnoliaTheme.colors.colorLightGrey,
        label = "",
    )
    Row(
        modifier =
            modifier
                .border(
                    width = 1.dp,
                    color = borderColor,
                    shape = RoundedCornerShape(3),
                )
                .height(60.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(18.dp))
        // Tekst lub placeholder zajmujący całą dostępną szerokość
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // The hint and the inner field share one TopStart Box, so the editable text and cursor
            // are drawn over the hint at the same origin.
            if (text != null) {
                Text(
                    text = text,
                    style = WelnoliaTheme.typography.semiBold16(),
                    color = WelnoliaTheme.colors.colorLightGrey,
                )
            }
            innerTextField()
        }

        // A trailing icon takes the place of the right 18dp spacer, so any right-hand padding must
        // come from the icon itself.
        if (trailingIcon != null) {
            trailingIcon()
        } else {
            Spacer(Modifier.width(18.dp))
        }
    }
}

@Composable
fun InputFieldErrorText(error: String) {
    Row {
        // The 18dp inset lines the message up with the text start inside InnerTextField.
        Spacer(modifier = Modifier.width(18.dp))
        // The white background paints over whatever lies beneath the message, including the part
        // of the border it overlaps.
        Box(
            modifier =
                Modifier
                    .background(WelnoliaTheme.colors.colorWhite)
                    .padding(horizontal = 10.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = error,
                style = WelnoliaTheme.typography.regular12(),
                color = WelnoliaTheme.colors.primary,
            )
        }
    }
}
