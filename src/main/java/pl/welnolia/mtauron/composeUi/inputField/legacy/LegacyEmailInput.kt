/*
 * Email variant of LegacyBaseInputField: passes isEmail = true, reuses the label as placeholder
 * and forwards no modifier.
 */
package pl.welnolia.mtauron.composeUi.inputField.legacy

import androidx.compose.runtime.Composable

import pl.welnolia.mtauron.core.InputFieldState

@Composable
fun LegacyEmailInput(
    inputFieldState: InputFieldState,
    onChange: (String) -> Unit,
    onImeAction: () -> Unit,
    label: String,
) {
    LegacyBaseInputField(
        state = inputFieldState,
        onChange = onChange,
        onImeAction = onImeAction,
        label = label,
        placeholder = label,
        isEmail = true,
    )
}
