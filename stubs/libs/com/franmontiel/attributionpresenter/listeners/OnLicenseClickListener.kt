// Stand-in for franmontiel's AttributionPresenter (no registry serves it): told of a tap on a licence;
// false lets the presenter open the licence's text.
package com.franmontiel.attributionpresenter.listeners

import com.franmontiel.attributionpresenter.entities.License

fun interface OnLicenseClickListener {
    fun onLicenseClick(license: License): Boolean
}
