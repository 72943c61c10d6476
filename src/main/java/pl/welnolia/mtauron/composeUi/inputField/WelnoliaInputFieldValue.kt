/*
 * Composable money-amount field built on BaseInputField, with a decimal keyboard, a validator that
 * is always Valid, and a " zł" suffix shown only when the text is non-empty. Each edit goes
 * through onFieldValueChange, which applies dotToComma and passes the result to the caller only if
 * it matches the amount regex. Any other edit is dropped, so the field keeps the caller's value.
 */
package pl.welnolia.mtauron.composeUi.inputField

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.extensions.dotToComma

/**
 * Matches empty text, exactly 100000, or 1 to 5 digits with no leading zero (or a lone 0),
 * optionally followed by a comma and up to two digits; "12," and "0,5" pass, while "012" and
 * "100000,5" fail.
 */
private val regex = "^(100000|([1-9][0-9]{0,4}|[0-9])(,(\\d{1,2})?)?)?$".toRegex()

@Composable
fun WelnoliaInputFieldValue(
    value: String,
    modifier: Modifier = Modifier,
    onChange: (String) -> Unit,
    keyboardActions: KeyboardActions = KeyboardActions(),
    hint: String? = null,
    enabled: Boolean = true,
) {
    val visualTransormation = remember { SuffixTransformation(" zł") }
    val inputFieldValidator: InputFieldValidator = InputFieldValidator.Valid
    val onChangeLambda: (String) -> Unit = remember(onChange) {
        {
            onFieldValueChange(onChange, it)
        }
    }

    val keyoardOption = KeyboardOptions(
        keyboardType = KeyboardType.Decimal,
    )
    BaseInputField(
        value = value,
        inputFieldValidator = inputFieldValidator,
        onChange = onChangeLambda,
        modifier = modifier,
        hint = hint,
        titleText = stringResource(R.string.currencyPLNText),
        keyboardOptions = keyoardOption,
        keyboardActions = keyboardActions,
        visualTransformation = if (value.isEmpty()) VisualTransformation.None else visualTransormation,
        enabled = enabled,
    )
}

private fun onFieldValueChange(onChange: (String) -> Unit, it: String) {
    val withComma = it.dotToComma()
    if (regex.matches(withComma)) {
        onChange(withComma)
    }
}
