/*
 * Wraps a FilterDropDown inside a FilterCheckbox and keeps a local checked flag that starts true
 * when an item is already selected. When the box is unchecked, null is reported to the caller
 * before the flag flips.
 */
package pl.welnolia.mtauron.composeUi.filter.dropdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import pl.welnolia.mtauron.composeUi.filter.FilterCheckbox

@Composable
internal fun <T> FilterDropDownWithCheckbox(
    items: List<DropDownModel<T>>,
    selectedItem: T?,
    placeholder: String,
    onSelectedItemChange: (T?) -> Unit,
    checkboxTitle: String,
) {
    // `remember` seeds the flag only once. Later changes to selectedItem from the caller do not
    // reset it.
    val state = remember { mutableStateOf(selectedItem != null) }

    FilterCheckbox(
        title = checkboxTitle,
        checked = state.value,
        onCheckedChange = { checked ->
            // Unchecking the box clears the current selection
            if (!checked) onSelectedItemChange(null)
            state.value = !state.value
        }
    ) {
        FilterDropDown(
            items = items,
            selectedItem = selectedItem,
            placeholder = placeholder,
            onSelectedItemChange = onSelectedItemChange
        )
    }
}
