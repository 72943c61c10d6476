/*
 * Pairs a selectable value with the label that the radio group shows for it.
 */
package pl.welnolia.mtauron.composeUi.filter.radioGroup

data class RadioGroupModel<T>(
    val item: T,
    val title: String
)
