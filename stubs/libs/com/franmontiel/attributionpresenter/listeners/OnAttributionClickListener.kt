// Stand-in for franmontiel's AttributionPresenter (no registry serves it): told of a tap on an
// attribution; false lets the presenter open the library's website.
package com.franmontiel.attributionpresenter.listeners

import com.franmontiel.attributionpresenter.entities.Attribution

fun interface OnAttributionClickListener {
    fun onAttributionClick(attribution: Attribution): Boolean
}
