/*
 * Password variant of LegacyBaseInputField: passes isEmail = false and forwards the caller's
 * modifier, but, unlike the email variant, sets no placeholder.
 */
package pl.welnolia.mtauron.composeUi.inputField.legacy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import pl.welnolia.mtauron.core.InputFieldState

@Composable
fun LegacyPasswordInput(
    modifier: Modifier = Modifier,
    inputFieldState: InputFieldState,
    onChange: (String) -> Unit,
    onImeAction: () -> Unit,
    label: String,
) {
LegacyBaseInputField(
    state = inputFieldState,
    onChange = onChange,
    onImeAction = onImeAction,
    modifier = modifier,
    label = label,
    isEmail = false
)
}
