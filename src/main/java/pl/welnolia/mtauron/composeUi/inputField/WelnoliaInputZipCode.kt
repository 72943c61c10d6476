/*
 * Zip code field that hands the caller dash-formatted text while the field itself edits only
 * digits: dashes are stripped going in and re-inserted after the second character coming out.
 * ZipCodeVisualTransformation shows the dash on screen, and reaching five characters clears focus.
 */
package pl.welnolia.mtauron.composeUi.inputField

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import pl.welnolia.mtauron.core.InputFieldState

@Composable
fun WelnoliaInputZipCode(
    inputFieldState: InputFieldState,
    onChange: (String) -> Unit,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    label: String? = null,
    enabled: Boolean = true,
    placeholder: String? = null,
) {
    // remember keeps a single transformation instance across recompositions.
    val zipCodeVisualTransformation = remember { ZipCodeVisualTransformation() }
    val focusManager = LocalFocusManager.current
    BaseInputField(
        value = inputFieldState.value.replace("-", ""),
        validator = inputFieldState.validator,
        onChange = { text ->
            if (text.length <= 5) {
                var result = ""
                text.forEachIndexed { index, c ->
                    if (c != '-') {
                        result += c
                        // The dash follows index 1 of the raw text, so "12" already yields "12-"
                        // and "12345" yields "12-345".
                        if (index == 1) result += "-"
                    }
                }
                onChange(result)
            }
            // A complete zip code closes the input
            if (text.length == 5) {
                focusManager.clearFocus()
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword
        ),
        keyboardActions = keyboardActions,
        placeholder = placeholder ?: label,
        label = label,
        enabled = enabled,
        singleLine = true,
        visualTransformation = zipCodeVisualTransformation,
    )
}
