/*
 * Renders a single-line text input with a bordered, scrollable list of generic options beneath it.
 * The text and its validator come from the given InputFieldState, and edits go out through
 * onChange, so the caller owns both the text and the selection. Choosing a row sends the reported
 * value to onSelectedItemChange, and the list hides once the caller passes back a non-null
 * selectedItem.
 */
package pl.welnolia.mtauron.composeUi.inputField

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.composeUi.filter.dropdown.DropDownModel
import pl.welnolia.mtauron.composeUi.filter.dropdown.FilterDropDownItem
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.InputFieldState

@Composable
fun <T> WelnoliaInputWithDropdown(
    inputFieldState: InputFieldState,
    onChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    label: String? = null,
    enabled: Boolean = true,
    placeholder: String? = null,
    items: List<DropDownModel<T>>,
    selectedItem: T?,
    onSelectedItemChange: (T?) -> Unit,
) {
    Column {
        val validator = inputFieldState.validator
        val value = inputFieldState.value
        // The placeholder falls back to the label, so a field given only a label still shows a
        // hint; with both null, null is passed.
        BaseInputField(
            value = value,
            onChange = onChange,
            validator = validator,
            label = label,
            placeholder = placeholder ?: label,
            enabled = enabled,
            singleLine = true,
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions,
        )
        // The dropdown list is shown only until an item has been selected
        if(selectedItem == null && items.isNotEmpty()) {
            // The border wraps the whole list once, not each row.
            Column(modifier = Modifier
                .border(
                    width = 1.dp,
                    color = WelnoliaTheme.colors.dividerColor,
                    shape = RoundedCornerShape(3.dp)
                )
            ) {
                // Capping the height at 400dp makes longer lists scroll inside the box instead of
                // stretching the screen.
                LazyColumn(modifier = Modifier.heightIn(max = 400.dp)) {
                    // Keys let Compose keep each row's identity as the list changes, so ids must
                    // be unique; duplicate keys make LazyColumn throw.
                    items(
                        items,
                        key = { it.id }
                    ) { model ->
                        FilterDropDownItem(item = model, onItemSelected = {
                            onSelectedItemChange(it)
                        })
                    }
                }
            }
        }
    }
}
