/*
 * Converts a TextUnit to Dp using the current composition's density, so the font scale applies.
 */
package pl.welnolia.mtauron.coreUi.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

@Composable
fun TextUnit.toDp(): Dp = with(LocalDensity.current) { this@toDp.toDp() }
