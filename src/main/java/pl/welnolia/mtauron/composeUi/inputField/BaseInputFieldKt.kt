/*
 * Renders a bordered text field whose validation error appears only after the user has typed and
 * then moved focus away. BaseInputField tracks two flags: whether the text was edited, and whether
 * focus was lost since the last edit. It combines them with the validator's message into one
 * derived flag. That flag drives both the border colour in InnerTextField and the overlaid
 * InputFieldErrorText. Text changes pass straight through to onChange, so the caller owns the
 * value and must supply a fresh validator for it.
 */
package pl.welnolia.mtauron.composeUi.inputField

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import pl.welnolia.mtauron.composeUi.extensions.toDp
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.InputFieldValidator

@Composable
internal fun BaseInputField(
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
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // The context is needed because the error message is resolved through getValue(context) rather
    // than held as a plain string.
    val context = LocalContext.current
    // Held with remember rather than rememberSaveable, so after a configuration change focusLost
    // starts false again and any shown error stays hidden until focus leaves once more.
    var focusLost by remember { mutableStateOf(false) }
    // Saved across recreation, so once edited is set it stays set for the lifetime of the saved
    // state.
    var edited by rememberSaveable { mutableStateOf(false) }
    // Wrapping the message in a State lets the derivedStateOf below, created once inside remember,
    // read each new validator result; a plain captured value would freeze on the first one.
    val errorMessage by rememberUpdatedState(
        when (validator) {
            is InputFieldValidator.Invalid -> validator.errorMessage?.getValue(context)
            is InputFieldValidator.Valid -> null
        }
    )

    // The error is shown only after the field has been edited and has then lost focus
    val showError by remember {
        derivedStateOf {
            errorMessage != null && focusLost && edited
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomStart
    ) {
        // The guard writes focusLost only on the first unfocused report, skipping redundant state
        // writes. For example, type "ab" so edited becomes true and focusLost false, then move
        // focus away: focusLost becomes true and an invalid message becomes visible.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    if (!focusState.isFocused && !focusLost) {
                        focusLost = true
                    }
                }
        ) {
            if (label != null) {
                Text(
                    text = label,
                    style = WelnoliaTheme.typography.regular16
                )
                Spacer(modifier = Modifier.height(height = 10.dp))
            }
            BasicTextField(
                value = value,
                onValueChange = { newValue ->
                    if (!edited) edited = true
                    focusLost = false
                    onChange(newValue)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = WelnoliaTheme.typography.semiBold16,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                cursorBrush = SolidColor(value = WelnoliaTheme.colors.primary),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.BottomStart) {
                        // animateContentSize lets the column grow smoothly when the 6-unit spacer
                        // below is added or removed.
                        Column(modifier = Modifier.animateContentSize()) {
                            InnerTextField(
                                innerTextField = innerTextField,
                                trailingIcon = trailingIcon,
                                placeholder = if (value.isEmpty()) placeholder else null,
                                showPlaceholder = showError
                            )
                            if (showError) {
                                Spacer(modifier = Modifier.height(height = 6.sp.toDp()))
                            }
                        }
                        // Because the outer Box aligns to BottomStart, the error text is drawn
                        // over the bottom of the column and can cover part of the border.
                        // requireNotNull cannot fail here, since showError is true only when
                        // errorMessage is non-null.
                        if (showError) {
                            InputFieldErrorText(
                                error = requireNotNull(errorMessage)
                            )
                        }
                    }
                }
            )
        }
    }
}

@Composable
internal fun InnerTextField(
    modifier: Modifier = Modifier,
    innerTextField: @Composable () -> Unit,
    trailingIcon: (@Composable () -> Unit)? = null,
    placeholder: String?,
    showPlaceholder: Boolean
) {
    // The border colour animates toward primary when the flag is true and toward light grey
    // otherwise.
    val borderColor by animateColorAsState(
        targetValue = if (showPlaceholder) {
            WelnoliaTheme.colors.primary
        } else {
            WelnoliaTheme.colors.colorLightGrey
        },
        label = ""
    )
    Row(
        modifier = modifier
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(3.dp)
            )
            .height(60.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(18.dp))
        // The weighted Box takes the width left over after the spacers and icon. The placeholder
        // is composed first, so the editable text draws on top of it.
        Box(modifier = Modifier.weight(1f)) {
            if (placeholder != null) {
                Text(
                    text = placeholder,
                    color = WelnoliaTheme.colors.colorLightGrey,
                    style = WelnoliaTheme.typography.semiBold16
                )
            }
            innerTextField()
        }
        // Without a trailing icon, an 18 dp spacer mirrors the left inset, keeping the text area
        // centred.
        if (trailingIcon != null) {
            trailingIcon()
        } else {
            Spacer(modifier = Modifier.width(18.dp))
        }
    }
}

@Composable
internal fun InputFieldErrorText(
    error: String
) {
    Row {
        Spacer(modifier = Modifier.width(18.dp))
        // The white background and horizontal padding create a gap in whatever lies behind the
        // message, such as the border line it is drawn over, set 18 dp in from the left edge.
        Box(
            modifier = Modifier
                .background(color = WelnoliaTheme.colors.colorWhite)
                .padding(horizontal = 10.dp)
        ) {
            Text(
                text = error,
                color = WelnoliaTheme.colors.primary,
                style = WelnoliaTheme.typography.regular12
            )
        }
    }
}
