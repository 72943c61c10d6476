/*
 * Draws a password field on top of BaseInputField, with a trailing icon that toggles whether the
 * characters are masked. The visibility flag lives in remembered local state. The icon button
 * reports the inverted flag through onToggle, which writes it back, and the next recomposition
 * switches the visual transformation between none and the remembered password mask. Label and
 * placeholder both fall back to the password string resource.
 */
package pl.welnolia.mtauron.coreUi.inputField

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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

import app.resources.DrawableResources
import app.resources.StringResources

@Composable
fun WelnoliaInputFieldPassword(
    inputFieldState: InputFieldState,
    onChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    enabled: Boolean = true,
    textModifier: Modifier = Modifier,
    isError: Boolean = false,
    label: String? = null,
) {
    // Starts false, so the field opens masked. The value survives recomposition but resets when
    // the composable leaves composition.
    var passwordVisible by remember { mutableStateOf(false) }
    // Remembered so the same mask instance is passed down on each recomposition while the text is
    // hidden.
    val passwordVisualTransformation = remember { PasswordVisualTransformation() }
    // The keyboard type is forced to Password. Only capitalization, autocorrect and IME action are
    // copied from the caller's options, so any other settings in them are not carried over.
    BaseInputField(
        value = inputFieldState.value,
        onChange = onChange,
        modifier = modifier,
        label = label ?: stringResource(StringResources.password),
        placeholder = label ?: stringResource(StringResources.password),
        keyboardOptions = KeyboardOptions(
            capitalization = keyboardOptions.capitalization,
            autoCorrectEnabled = keyboardOptions.autoCorrectEnabled,
            keyboardType = KeyboardType.Password,
            imeAction = keyboardOptions.imeAction,
        ),
        singleLine = true,
        keyboardActions = keyboardActions,
        enabled = enabled,
        textFieldModifier = textModifier,
        validator = inputFieldState.validator,
        visualTransformation = if (passwordVisible) {
            VisualTransformation.None
        } else {
            passwordVisualTransformation
        },
        trailingIcon = {
            PasswordTrailingIcon(
                showPassword = passwordVisible,
                onToggle = { isVisible ->
                    passwordVisible = isVisible
                },
            )
        },
    )
}

@Composable
private fun PasswordTrailingIcon(
    showPassword: Boolean,
    onToggle: (show: Boolean) -> Unit,
) {
    // Sends the negation of the current state: a masked field (false) reports true on click, and
    // the parent stores it.
    IconButton(onClick = { onToggle(!showPassword) }) {
        Icon(
            painter = painterResource(
                if (showPassword) {
                    // The icon shows the opposite state: a visible password shows the invisible
                    // icon, and a masked one shows the visible icon.
                    DrawableResources.icon_password_invisible
                } else {
                    DrawableResources.icon_password_visible
                },
            ),
            contentDescription = null,
            tint = WelnoliaTheme.colors.primary,
        )
    }
}
