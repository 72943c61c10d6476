/*
 * Declares a screen that can show an empty-list layout and accept an action URL.
 */
package pl.welnolia.mtauron.ui.emptyListCallToActionView

interface EmptyListCallToActionView  {

    fun showEmptyListLayout()
    fun setupActionUrl(url: String)
}
