/*
 * Requires implementers to supply an AnalyticsViewModel through the viewModel property.
 */
package pl.welnolia.mtauron.core.voyager

interface ScreenAnalytics {

    val viewModel: AnalyticsViewModel
}
