/*
 * Pairs a selectable value with the string resource used as its radio label.
 */
package pl.welnolia.mtauron.coreUi.filter.radioGroup

import org.jetbrains.compose.resources.StringResource

data class RadioGroupModel<T>(
    val item: T,
    val title: StringResource,
)
