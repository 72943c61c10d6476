/*
 * Holds a settlement period's start and end dates as nullable, serializable strings.
 */
package pl.welnolia.mtauron.data.model.meter

import java.io.Serializable

data class Settlement(
    var startDate: String?,
    var endDate: String?
) : Serializable
