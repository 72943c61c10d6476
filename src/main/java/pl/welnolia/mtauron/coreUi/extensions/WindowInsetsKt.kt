/*
 * Zero insets on every side, for APIs that take WindowInsets but should add no padding.
 */
package pl.welnolia.mtauron.coreUi.extensions

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.dp

val WindowInsets.Companion.none: WindowInsets
    get() = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
