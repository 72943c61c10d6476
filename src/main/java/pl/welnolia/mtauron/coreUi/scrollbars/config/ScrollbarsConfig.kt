package pl.welnolia.mtauron.coreUi.scrollbars.config

import pl.welnolia.mtauron.coreUi.scrollbars.config.layersType.ScrollbarsLayersType

// The scrollbars' configuration, with the members the app uses.

enum class ScrollbarsOrientation { Vertical, Horizontal }

data class ScrollbarsConfig(
    val orientation: ScrollbarsOrientation,
    val layersType: ScrollbarsLayersType,
)
