/*
 * Composable phone-number field that gives an InputFieldState's value and validator to
 * BaseInputField, with a phone prefix and a phone keyboard by default. Edits go through
 * onPhoneNumberChanged, which only passes on digit-only text and cuts it to nine digits.
 */
package pl.welnolia.mtauron.composeUi.inputField

import android.text.TextUtils
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.InputFieldState

@Composable
fun WelnoliaInputPhoneNumber(
    state: InputFieldState,
    onChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Phone,
    ),
    keyboardActions: KeyboardActions = KeyboardActions(),
    hint: String? = null,
    enabled: Boolean = true,
) {
    // Keyed on onChange, so the wrapper is rebuilt only when the caller passes a new callback.
    val onPhoneNumberChanged: (String) -> Unit = remember(onChange) {
        {
            onPhoneNumberChanged(onChange, it)
        }
    }
    BaseInputField(
        value = state.value,
        inputFieldValidator = state.validator,
        onChange = onPhoneNumberChanged,
        modifier = modifier,
        hint = hint,
        titleText = stringResource(R.string.phoneNumberTitle),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        enabled = enabled,
        phoneNumberPrefix = true,
    )
}

// Accepts digits only and cuts the number to at most 9 digits
private fun onPhoneNumberChanged(onChange: (String) -> Unit, it: String) {
    // Empty text counts as digits only, so clearing the field is passed on; text with a plus sign
    // or spaces is dropped whole, not stripped.
    if (TextUtils.isDigitsOnly(it)) {
        if (it.length <= 9) {
            onChange(it)
        } else {
            // A pasted "12345678901" becomes "123456789".
            onChange(it.take(9))
        }
    }
}
