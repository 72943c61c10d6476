package pl.welnolia.mtauron.coreUi.scrollbars.config.layersType

import pl.welnolia.mtauron.coreUi.scrollbars.config.layersType.thicknessType.ScrollbarsThicknessType

/** How the bar's layers are laid out: Wrap draws the knob alone, as thick as thicknessType says. */
sealed interface ScrollbarsLayersType {
    data class Wrap(val thicknessType: ScrollbarsThicknessType) : ScrollbarsLayersType
}
