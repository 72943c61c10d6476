/*
 * Shows one FilterRadioItem per model in a column. An entry is selected when its item equals
 * selectedItem by ==, and tapping it reports that item.
 */
package pl.welnolia.mtauron.composeUi.filter.radioGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import pl.welnolia.mtauron.composeUi.filter.FilterRadioItem

@Composable
internal fun <T> FilterRadioGroup(
    selectedItem: T?,
    items: List<RadioGroupModel<T>>,
    onSelectedItemChange: (T?) -> Unit
) {
    Column {
        items.forEach {
            // If several models hold equal items, all of them show as selected together.
            FilterRadioItem(
                title = it.title,
                selected = it.item == selectedItem,
                onClick = {
                    onSelectedItemChange(it.item)
                }
            )
        }
    }
}
