/*
 * Renders a single-line password field on top of BaseInputField, with a trailing icon button that
 * switches between masked and plain text. The visibility flag lives in WelnoliaInputFieldPassword
 * and is passed down to PasswordTrailingIcon, which reports the flipped value back. The text value
 * and validator come from the caller's InputFieldState, and edits go out through onChange.
 */
package pl.welnolia.mtauron.composeUi.inputField

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.InputFieldState

@Composable
private fun PasswordTrailingIcon(
    isPasswordVisible: Boolean,
    onChange: (Boolean) -> Unit
){
    // Holds no state of its own: a tap sends the negated flag to the caller, which must store it
    // for the icon to change.
    IconButton(onClick = { onChange(!isPasswordVisible) }) {
        // The drawable follows the current flag, and the null contentDescription leaves the button
        // without a spoken label.
        Icon(
            painter = painterResource(
                id = if (isPasswordVisible) R.drawable.icon_password_invisible
                else R.drawable.icon_password_visible
            ),
            contentDescription = null,
            tint = WelnoliaTheme.colors.primary
        )
    }
}

@Composable
fun WelnoliaInputFieldPassword(
    inputFieldState: InputFieldState,
    onChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: String? = null,
) {
    // Starts masked each time the field enters composition; remember keeps the flag only across
    // recompositions.
    var isPasswordVisible by remember { mutableStateOf(false) }
    val passwordVisualTransformation = remember { PasswordVisualTransformation('\u2022') }
    BaseInputField(
        validator = inputFieldState.validator,
        value = inputFieldState.value,
        onChange = onChange,
        modifier = modifier,
        label = label ?: stringResource(id = R.string.passwordInboxTitle),
        placeholder = label ?: stringResource(id = R.string.passwordInboxTitle),
        keyboardOptions = keyboardOptions.copy(
            keyboardType = KeyboardType.Password,
        ),
        keyboardActions = keyboardActions,
        singleLine = true,
        enabled = enabled,
        trailingIcon = {
            PasswordTrailingIcon(
                isPasswordVisible = isPasswordVisible,
                onChange = { isPasswordVisible = it }
            )
        },
        readOnly = readOnly,
        visualTransformation = if (isPasswordVisible) VisualTransformation.None else passwordVisualTransformation
    )
}
