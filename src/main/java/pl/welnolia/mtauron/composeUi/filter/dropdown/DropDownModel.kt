package pl.welnolia.mtauron.composeUi.filter.dropdown

import java.util.UUID

/**
 * Each instance gets a new random id by default, so otherwise equal models compare unequal.
 */
data class DropDownModel<T>(
    val id: String = UUID.randomUUID().toString(),
    val title: String,
    val item: T
)
