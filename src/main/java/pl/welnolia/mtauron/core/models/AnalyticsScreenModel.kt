package pl.welnolia.mtauron.core.models

import persistent.list.ArrayImmutableList
import immutable.ContractList

/**
 * extras may be null, but it defaults to an empty list.
 */
data class AnalyticsScreenModel(
    val screenName: String,
    val extras: ContractList? = ArrayImmutableList.EMPTY,
)
