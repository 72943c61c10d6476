/*
 * Composable zloty amount field: each edit goes through dotToComma and is tested against the
 * regex. Only matching text is passed to onChange, and the field always shows the caller's value,
 * so a rejected edit simply does not appear.
 */
package pl.welnolia.mtauron.coreUi.inputField

import app.resources.StringResources3

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

import org.jetbrains.compose.resources.stringResource

import pl.welnolia.mtauron.core.extensions.dotToComma

// Empty, or an amount up to 100000 with an optional comma and at most two decimal places
private val regex = """^(100000|([1-9][0-9]{0,4}|[0-9])(,(\d{1,2})?)?)?$""".toRegex()

@Composable
fun WelnoliaInputFieldValue(
    value: String,
    modifier: Modifier = Modifier,
    onChange: (String) -> Unit,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    label: String? = null,
    enabled: Boolean = true,
) {
    // remember keeps one SuffixTransformation instance across recompositions.
    val suffixTransformation = remember { SuffixTransformation(" zł") }

    // Examples: "100000" and "0," match; "05", "1,234" and "100000,5" do not.
    val onValueChanged = { it: String ->
        val value = it.dotToComma()

        if (value.matches(regex)) {
            // The caller receives the converted text, not the raw input.
            onChange(value)
        }
    }

    // InputFieldValidator.Valid is always passed, so this field never reports an error state.
    BaseInputField(
        label = label,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        value = value,
        validator = InputFieldValidator.Valid,
        onChange =  { onValueChanged(it) },
        modifier = modifier,
        keyboardActions = keyboardActions,
        placeholder = stringResource(StringResources3.enter_amount_zl),
        // The currency suffix is shown only once something has been entered
        visualTransformation = if (value.isEmpty()) VisualTransformation.None else suffixTransformation,
        enabled = enabled
    )
}
