/*
 * Shows one radio row per model in a column, checked when its item equals selectedItem; a tap
 * hands that row's item to onSelectedItemChange, and the caller keeps the selection.
 */
package pl.welnolia.mtauron.coreUi.filter.radioGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.stringResource

import pl.welnolia.mtauron.coreUi.filter.FilterRadioItem

@Composable
fun <T> FilterRadioGroup(
    selectedItem: T,
    items: List<RadioGroupModel<T>>,
    onSelectedItemChange: (T) -> Unit,
) {
    Column {
        items.forEach {
            // Selection is decided by ==, so list items that are equal all show as checked.
            FilterRadioItem(
                stringResource(it.title),
                it.item == selectedItem,
                { onSelectedItemChange(it.item) },
            )
        }
    }
}
