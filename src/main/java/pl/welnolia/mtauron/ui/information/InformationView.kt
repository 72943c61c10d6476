/*
 * Callbacks the information presenter uses for routing, plus the button binding.
 */
package pl.welnolia.mtauron.ui.information

import pl.welnolia.mtauron.base.MvpView

interface InformationView: MvpView {

	fun showOnBoarding()
	fun showMainActivity()
	fun setAction()
}
