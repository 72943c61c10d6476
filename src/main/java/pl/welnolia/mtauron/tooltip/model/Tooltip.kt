/*
 * Ordered pages of one tooltip, which the dialog shows one at a time.
 */
package pl.welnolia.mtauron.tooltip.model

data class Tooltip(
    val tooltipPages: List<TooltipPage>
)
