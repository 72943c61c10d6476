package pl.welnolia.mtauron.coreUi.scrollbars

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import pl.welnolia.mtauron.coreUi.scrollbars.config.ScrollbarsConfig
import pl.welnolia.mtauron.coreUi.scrollbars.config.ScrollbarsOrientation
import pl.welnolia.mtauron.coreUi.scrollbars.config.layersType.ScrollbarsLayersType
import pl.welnolia.mtauron.coreUi.scrollbars.config.layersType.thicknessType.ScrollbarsThicknessType
import pl.welnolia.mtauron.coreUi.scrollbars.scrolltype.ScrollbarsScrollType
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

class ScrollbarsState(val config: ScrollbarsConfig, val scrollType: ScrollbarsScrollType)

@Composable
fun rememberScrollbarsState(config: ScrollbarsConfig, scrollType: ScrollbarsScrollType): ScrollbarsState =
    remember(config, scrollType) { ScrollbarsState(config, scrollType) }

/**
 * Draws the knob over the whole area it is given, at its end (vertical) or bottom (horizontal)
 * edge: as long as the visible share of the content, placed as far along as the content is
 * scrolled. Nothing is drawn while the content fits.
 */
@Composable
fun Scrollbars(state: ScrollbarsState, modifier: Modifier = Modifier) {
    val scrollState = (state.scrollType as ScrollbarsScrollType.Scroll).scrollState
    val thickness = ((state.config.layersType as ScrollbarsLayersType.Wrap).thicknessType as ScrollbarsThicknessType.Exact).thickness
    val vertical = state.config.orientation == ScrollbarsOrientation.Vertical
    val color = WelnoliaTheme.colors.colorDarkGrey
    Canvas(modifier.fillMaxSize()) {
        val max = scrollState.maxValue
        if (max <= 0 || max == Int.MAX_VALUE) return@Canvas
        val length = if (vertical) size.height else size.width
        val knob = length * scrollState.viewportSize / (scrollState.viewportSize + max)
        val start = (length - knob) * scrollState.value / max
        val width = thickness.toPx()
        if (vertical) {
            drawRect(color, Offset(size.width - width, start), Size(width, knob))
        } else {
            drawRect(color, Offset(start, size.height - width), Size(knob, width))
        }
    }
}
