/*
 * Names a screen for analytics with key-value extras, which are empty by default and may be null.
 */
package pl.welnolia.mtauron.core.models

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class AnalyticsScreenModel(
    val screenName: String,
    val extras: ImmutableList<Pair<String, String>>? = persistentListOf(),
)
