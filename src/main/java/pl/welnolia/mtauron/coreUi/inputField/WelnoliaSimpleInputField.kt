/*
 * Shows a single-line text field by delegating to BaseInputField, passing
 * InputFieldValidator.Valid as its validator and forwarding the caller's value, callback, keyboard
 * settings, label, placeholder and enabled flag unchanged.
 */
package pl.welnolia.mtauron.coreUi.inputField

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable

@Composable
internal fun WelnoliaSimpleInputField(
    value: String,
    onChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    label: String? = null,
    enabled: Boolean = true,
    placeholder: String? = null,
) {
    // singleLine is fixed to true, so callers of this wrapper cannot ask for a multi-line field.
    BaseInputField(
        label = label,
        value = value,
        onChange = onChange,
        validator = InputFieldValidator.Valid,
        placeholder = placeholder,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        enabled = enabled,
    )
}
