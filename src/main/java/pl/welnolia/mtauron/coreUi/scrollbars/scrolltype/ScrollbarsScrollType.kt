package pl.welnolia.mtauron.coreUi.scrollbars.scrolltype

import androidx.compose.foundation.ScrollState

/** What the bar follows: Scroll follows a ScrollState. */
sealed interface ScrollbarsScrollType {
    data class Scroll(val scrollState: ScrollState) : ScrollbarsScrollType
}
