/*
 * Pairs a filter checkbox with a text field for one optional string filter, where a null value
 * means the filter is off. The checked state starts from whether a value exists and is then kept
 * locally. Text edits and clearing go straight to the caller through onTextChange.
 */
package pl.welnolia.mtauron.coreUi.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import pl.welnolia.mtauron.coreUi.inputField.WelnoliaSimpleInputField

@Composable
fun FilterInputField(checkboxTitle: String, value: String?, onTextChange: (String?) -> Unit) {
    // remember keeps only the first result, so if value later changes between null and non-null
    // from outside, isChecked does not follow until the user toggles the box.
    var isChecked by remember { mutableStateOf(value != null) }
    FilterCheckbox(
        title = checkboxTitle,
        checked = isChecked,
        onCheckedChange = { checked ->
            handleCheckedChange(onTextChange, { isChecked = it }, checked)
        },
        content = {
            WelnoliaSimpleInputField(
                label = checkboxTitle,
                value = value ?: "",
                onChange = onTextChange
            )
        })
}

// Unchecking the box clears the filter value.
private fun handleCheckedChange(onTextChange: (String?) -> Unit, setChecked: (Boolean) -> Unit, checked: Boolean) {
    // The null is sent before the local state flips. Checking the box again sends nothing, so the
    // value stays null until text is typed.
    if (!checked) {
        onTextChange(null)
    }
    setChecked(checked)
}
