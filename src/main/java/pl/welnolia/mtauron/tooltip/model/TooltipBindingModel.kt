/*
 * Binding snapshot of one dialog page: the page, its 1-based index and the page count.
 */
package pl.welnolia.mtauron.tooltip.model

data class TooltipBindingModel(
    val tooltipPage: TooltipPage,
    val currentIndex: Int,
    val maxIndex: Int
)
