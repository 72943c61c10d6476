package pl.welnolia.mtauron.coreUi.inputField

import app.resources.StringResources

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

import org.jetbrains.compose.resources.stringResource

/**
 * The field shows inputFieldState.value and uses its validator, so the caller must store what
 * onValueChange delivers or the text will not change. A pasted "+48123456789" reaches onValueChange as
 * "+48123456"; characters are not filtered, only counted.
 */
@Composable
fun WelnoliaInputPhoneNumber(
    inputFieldState: InputFieldState,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    label: String? = null,
    enabled: Boolean = true,
) {
    // Input is cut to at most 9 characters
    val onValueChanged = { it: String ->
        if (it.length <= 9) onValueChange(it)
        else onValueChange(it.take(9))
    }

    BaseInputField(
        validator = inputFieldState.validator,
        value = inputFieldState.value,
        onChange = onValueChanged,
        modifier = modifier,
        label = label,
        placeholder = stringResource(StringResources.enter_phone_number),
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        enabled = enabled
    )
}
