/*
 * Callbacks the presenter uses to drive the quick-login screen's navigation.
 */
package pl.welnolia.mtauron.ui.easyLogin

import pl.welnolia.mtauron.base.MvpView

interface EasyLoginView : MvpView {
    fun showTouchIdConfiguration()
    fun openPinConfigurationView()
    fun showMainActivity()
    fun showOnBoarding()
}
