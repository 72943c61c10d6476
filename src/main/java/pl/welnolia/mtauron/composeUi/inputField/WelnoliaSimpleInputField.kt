/*
 * Single-line text field without validation that forwards its value, callbacks and options to
 * BaseInputField, fixing InputFieldValidator.Valid as the validator.
 */
package pl.welnolia.mtauron.composeUi.inputField

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import pl.welnolia.mtauron.core.InputFieldValidator

@Composable
fun WelnoliaSimpleInputField(
    value: String,
    onChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    label: String? = null,
    enabled: Boolean = true,
    placeholder: String? = null,
) {
    // Unlike the zip code field, placeholder is passed as given with no fallback to label, and no
    // visual transformation is set.
    BaseInputField(
        value = value,
        validator = InputFieldValidator.Valid,
        onChange = onChange,
        label = label,
        placeholder = placeholder,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        enabled = enabled,
        singleLine = true,
    )
}
