/*
 * Renders a single-line text input with a bordered, scrollable list of dropdown choices beneath
 * it. Text edits go straight to the caller's onChange. A tap on a row passes that row's model to
 * onSelectedItemChange. The caller owns both the text state and the selected value, so the list
 * only disappears once the caller updates selectedItem.
 */
package pl.welnolia.mtauron.coreUi.inputField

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

import pl.welnolia.mtauron.coreUi.filter.dropdown.DropDownModel
import pl.welnolia.mtauron.coreUi.filter.dropdown.FilterDropDownItem
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

/**
 * Generic over the value type T carried by each DropDownModel; selectedItem is only compared with
 * null here and is never matched against the items.
 */
@Composable
fun <T> WelnoliaInputWithDropdown(
    state: InputFieldState,
    onChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    label: String? = null,
    enabled: Boolean = true,
    placeholder: String? = null,
    items: List<DropDownModel<T>>,
    selectedItem: T?,
    onSelectedItemChange: (DropDownModel<T>) -> Unit
) {
    Column {
        // placeholder falls back to label when null.
        BaseInputField(
            value = state.value,
            validator = state.validator,
            onChange = onChange,
            label = label,
            placeholder = placeholder ?: label,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            enabled = enabled,
            singleLine = true
        )

        // The list is shown only while nothing has been selected yet
        if (selectedItem == null && items.isNotEmpty()) {
            // The 1 dp divider-coloured border wraps the whole list, framing all rows together
            // rather than each item.
            Column(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = WelnoliaTheme.colors.dividerColor,
                        shape = RoundedCornerShape(3.dp)
                    )
            ) {
                // Height is capped at 400 dp, so longer lists scroll inside the LazyColumn instead
                // of growing the surrounding Column.
                LazyColumn(
                    modifier = Modifier
                        .heightIn(max = 400.dp)
                ) {
                    // Rows are keyed by id, so ids must be unique within items, because LazyColumn
                    // throws at runtime on duplicate keys.
                    items(
                        items = items,
                        key = { it.id }
                    ) { item ->
                        FilterDropDownItem(
                            item = item,
                            onClick = { onSelectedItemChange(item) }
                        )
                    }
                }
            }
        }
    }
}
