/*
 * Contract the version presenter drives: a check-button click stream, two result dialogs, button
 * enabling, and the date and name texts.
 */
package pl.welnolia.mtauron.ui.aboutApplication.applicationVersion

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView

interface ApplicationVersionView : MvpView {
    fun verifyVersionClicked(): Observable<Any>
    fun showVersionCorrectDialog()
    fun showVersionNotNewestDialog()
    fun setCheckVersionButtonEnabled(enabled: Boolean)
    fun showVersionDate(releaseDate: String)
    fun showVersionName(versionName: String)
}
