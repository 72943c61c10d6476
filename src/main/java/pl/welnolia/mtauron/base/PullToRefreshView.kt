/*
 * Contract for views that can display a pull-to-refresh indicator.
 */
package pl.welnolia.mtauron.base

interface PullToRefreshView {
    fun showPullToRefresh()
}
