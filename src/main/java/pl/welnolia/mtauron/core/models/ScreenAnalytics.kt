package pl.welnolia.mtauron.core.models

/**
 * Implemented by screens that expose an AnalyticsScreenModel as viewModel.
 */
interface ScreenAnalytics {
    val viewModel: AnalyticsScreenModel
}
