/*
 * Pair of optional LocalDateTime bounds, each serialized contextually; nothing here checks that
 * start precedes end.
 */
package pl.welnolia.apimodels.cms

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class DateRange (

    @Contextual
    val start: kotlinx.datetime.LocalDateTime? = null,

    @Contextual
    val end: kotlinx.datetime.LocalDateTime? = null

)
