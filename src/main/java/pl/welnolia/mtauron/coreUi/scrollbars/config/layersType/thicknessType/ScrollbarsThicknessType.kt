/*
 * Sets how thick a scrollbar is; Exact fixes it as one Dp value.
 */
package pl.welnolia.mtauron.coreUi.scrollbars.config.layersType.thicknessType

import androidx.compose.ui.unit.Dp

sealed interface ScrollbarsThicknessType {
    data class Exact(val thickness: Dp) : ScrollbarsThicknessType
}
