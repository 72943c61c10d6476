/*
 * Title and message text of one tooltip page.
 */
package pl.welnolia.mtauron.tooltip.model

data class TooltipPage(
    val title: String,
    val message: String
)
