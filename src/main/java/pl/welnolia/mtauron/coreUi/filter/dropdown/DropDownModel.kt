/*
 * Pairs a displayed title with its value, and id defaults to a fresh random UUID.
 */
package pl.welnolia.mtauron.coreUi.filter.dropdown

import java.util.UUID
import pl.welnolia.mtauron.core.models.StringProvider

data class DropDownModel<T>(
    val id: String = UUID.randomUUID().toString(),
    val title: StringProvider,
    val item: T
)
