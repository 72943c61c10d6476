/*
 * Converts a dp count to pixels by display density, rounding, so 10 at 2.75 gives 28.
 */
package pl.welnolia.mtauron.core.utils.android

import android.content.Context
import kotlin.math.roundToInt

fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density).roundToInt()
