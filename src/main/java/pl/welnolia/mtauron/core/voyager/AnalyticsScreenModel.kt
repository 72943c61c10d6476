/*
 * Holds a string resource id for a screen and optional extras, empty by default.
 */
package pl.welnolia.mtauron.core.voyager

import androidx.annotation.StringRes
import pl.welnolia.mtauron.core.helpers.StringProvider

class AnalyticsScreenModel(
    @StringRes val screenResId: Int,
    val extras: List<Pair<Int, StringProvider>> = listOf()
)
