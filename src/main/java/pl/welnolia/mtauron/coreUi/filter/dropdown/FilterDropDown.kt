/*
 * Renders an optionally labelled, bordered dropdown: a header showing the title of the entry that
 * matches the selected value, and an animated list of entries that expands beneath it. Open/closed
 * state lives only inside this composable. The caller owns the selection: each pick goes out
 * through onSelectedItemChange, and the header changes only once the caller passes that value back
 * as selected.
 */
package pl.welnolia.mtauron.coreUi.filter.dropdown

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

import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun < T > FilterDropDown(
    items: List<DropDownModel<T>>,
    selected: T?,
    placeholder: String,
    label: String? = null,
    isEnabled: Boolean = true,
    onSelectedItemChange: (T?) -> Unit,
) {
    // Remembered without keys, so expansion survives recomposition but is reset when this leaves
    // the composition; callers have no way to open or close the list.
    val isExpanded = remember { mutableStateOf(false) }
    Column {
        if (label != null) {
            Text(
                text = label,
                style = WelnoliaTheme.typography.regular16(),
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
        Column(
            modifier = Modifier.border(1.dp, WelnoliaTheme.colors.dividerColor, RoundedCornerShape(3.dp))
        ) {
            // The header text comes from the first model whose item equals selected; with no match
            // or a null title it is null, and the header then falls back to the placeholder.
            FilterDropDownSelected(
                text = items.firstOrNull { it.item == selected }?.title?.getValue(),
                label = placeholder,
                isExpanded = isExpanded.value,
                isEnabled = isEnabled,
                onClick = { isExpanded.value = !isExpanded.value }
            )
            AnimatedVisibility(
                visible = isExpanded.value,
            ) {
                Column {
                    WelnoliaDivider()
                    // Picking any entry reports the value from FilterDropDownItem's callback, then
                    // collapses the list.
                    items.forEach { item ->
                        FilterDropDownItem(
                            item = item,
                            onClick = {
                                onSelectedItemChange(it)
                                isExpanded.value = false
                            }
                        )
                    }
                }
            }
        }
    }
}
