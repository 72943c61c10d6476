package pl.welnolia.mtauron.features.fab

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Bottom padding that keeps the end of a scrolling list clear of the contact FAB.
 */
object FabSpacer {
    val space: Dp = 90.dp
}
