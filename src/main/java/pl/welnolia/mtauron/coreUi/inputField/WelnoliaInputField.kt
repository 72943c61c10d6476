package pl.welnolia.mtauron.coreUi.inputField

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun WelnoliaInputField(
    inputFieldState: InputFieldState,
    onChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    label: String? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    placeholder: String? = null,
    textModifier: Modifier = Modifier,
) {
    // Single-line is fixed here, and the placeholder falls back to the label. isError comes only
    // from the parameter, not from inputFieldState.validator, and both are passed on.
    BaseInputField(
        value = inputFieldState.value,
        isError = isError,
        onChange = onChange,
        modifier = modifier,
        label = label,
        placeholder = placeholder ?: label,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        enabled = enabled,
        isSingleLine = true,
        textModifier = textModifier,
        validator = inputFieldState.validator,
    )
}
