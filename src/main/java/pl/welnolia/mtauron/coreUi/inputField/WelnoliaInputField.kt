package pl.welnolia.mtauron.coreUi.inputField

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun WelnoliaInputField(
    inputFieldState: InputFieldState,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    label: String? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    placeholder: String? = null,
    textModifier: Modifier = Modifier,
) {
    // Single-line is fixed here, and the placeholder falls back to the label. The error shown comes
    // from inputFieldState.validator; isError is not passed on.
    BaseInputField(
        value = inputFieldState.value,
        onChange = onValueChange,
        modifier = modifier,
        label = label,
        placeholder = placeholder ?: label,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        enabled = enabled,
        singleLine = true,
        textFieldModifier = textModifier,
        validator = inputFieldState.validator,
    )
}
