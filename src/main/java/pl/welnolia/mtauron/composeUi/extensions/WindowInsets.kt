/*
 * Provides zero-sized WindowInsets, so a consumer adds no inset padding on any side.
 */
package pl.welnolia.mtauron.composeUi.extensions

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.dp

val WindowInsets.Companion.none: WindowInsets
    get() = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
