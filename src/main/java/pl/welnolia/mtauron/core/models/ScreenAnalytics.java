/*
 * Declares access to the AnalyticsScreenModel that belongs to a screen.
 */
package pl.welnolia.mtauron.core.models;

public interface ScreenAnalytics {

    AnalyticsScreenModel getViewModel();
}
