/*
 * Shows a five-digit postal code field on a numeric password keyboard, storing the code with a
 * dash after the second digit while the field itself edits only digits.
 */
package pl.welnolia.mtauron.coreUi.inputField

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType

@Composable
fun WelnoliaInputZipCode(
    state: InputFieldState,
    onChange: (String) -> Unit,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    label: String? = null,
    enabled: Boolean = true,
    supportingText: String? = null
) {
    val visualTransformation = remember { ZipCodeVisualTransformation() }
    val focus = LocalFocusManager.current
    // Dashes are stripped from the stored value before it reaches the field, so the edited text
    // holds only the digits.
    BaseInputField(
        value = state.value.replace("-", ""),
        validator = state.validator,
        onChange = { value ->
            if (value.length <= 5) {
                // Drops typed dashes and inserts one after the second character
                var formatted = ""
                // Example: input "1234" builds "1", "12-", "12-3", then "12-34". Input longer than
                // five characters skips onChange entirely and leaves the state unchanged.
                value.forEachIndexed { index, c ->
                    if (c != '-') {
                        formatted = if (index == 1) "$formatted$c" + "-" else "$formatted$c"
                    }
                }
                onChange.invoke(formatted)
            }
            if (value.length == 5) {
                // Runs after onChange, so the fifth digit is already stored when focus is
                // released.
                focus.clearFocus()
            }
        },
        label = label,
        placeholder = supportingText ?: label,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword
        ),
        keyboardActions = keyboardActions,
        enabled = enabled,
        singleLine = true,
        visualTransformation = visualTransformation,
    )
}
