/*
 * The settings screen's MvpView contract; it adds no members of its own.
 */
package pl.welnolia.mtauron.ui.settings.settingsList

import pl.welnolia.mtauron.base.MvpView

interface SettingsView : MvpView {

}
