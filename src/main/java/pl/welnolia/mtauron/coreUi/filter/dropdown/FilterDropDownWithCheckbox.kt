/*
 * Places a FilterDropDown as the content of a FilterCheckbox, whose checked state decides whether
 * the filter applies.
 */
package pl.welnolia.mtauron.coreUi.filter.dropdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import pl.welnolia.mtauron.coreUi.filter.FilterCheckbox

@Composable
fun < T > FilterDropDownWithCheckbox(
    items: List<DropDownModel<T>>,
    selected: T?,
    placeholder: String,
    onSelectedItemChange: (T?) -> Unit,
    checkboxTitle: String,
) {
    // Seeded from selected only on the first composition; later changes to selected do not update
    // it.
    val isChecked = remember { mutableStateOf(selected != null) }
    FilterCheckbox(
        title = checkboxTitle,
        checked = isChecked.value,
        onCheckedChange = {
            if (!it) {
                // Unchecking clears the caller's selection; the box state is then negated locally
                // rather than set from the callback value.
                onSelectedItemChange(null)
            }
            isChecked.value = !isChecked.value
        },
    ) {
        FilterDropDown(
            items = items,
            selected = selected,
            placeholder = placeholder,
            onSelectedItemChange = onSelectedItemChange,
        )
    }
}
