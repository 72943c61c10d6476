/*
 * Renders a generic single-choice dropdown. An optional label sits above a bordered column. The
 * column's header shows the title of the model matching selectedItem and toggles a remembered
 * expanded flag. Its animated list reports a tapped item through onSelectedItemChange and then
 * collapses. The caller owns the selection, and this composable owns only visibility.
 */
package pl.welnolia.mtauron.composeUi.filter.dropdown

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.composeUi.WelnoliaDivider
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun <T> FilterDropDown(
    items: List<DropDownModel<T>>,
    selectedItem: T?,
    placeholder: String,
    label: String? = null,
    isEnabled: Boolean = true,
    onSelectedItemChange: (T) -> Unit
) {
    // Only the expanded state lives here, so the header changes only when the caller passes a new
    // selectedItem.
    val isDropdownItemsVisible = remember { mutableStateOf(false) }

    Column {
        if (label != null) {
            Text(
                text = label,
                style = WelnoliaTheme.typography.regular16
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
        Column(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = WelnoliaTheme.colors.dividerColor,
                    shape = RoundedCornerShape(3.dp)
                )
        ) {
            // The title is found by equality on item, and the first match wins among duplicates.
            // With no match, such as a null selectedItem, null is passed.
            FilterDropDownSelected(
                selectedValue = items.firstOrNull { it.item == selectedItem }?.title,
                placeholder = placeholder,
                expanded = isDropdownItemsVisible.value,
                clickable = isEnabled,
                onClick = {
                    isDropdownItemsVisible.value = !isDropdownItemsVisible.value
                }
            )
            AnimatedVisibility(visible = isDropdownItemsVisible.value) {
                Column {
                    WelnoliaDivider()
                    // The callback runs before the list closes, so the list collapses even if the
                    // caller keeps the old selection.
                    items.forEach { model ->
                        FilterDropDownItem(
                            item = model,
                            onClick = {
                                onSelectedItemChange(it)
                                isDropdownItemsVisible.value = false
                            }
                        )
                    }
                }
            }
        }
    }
}
