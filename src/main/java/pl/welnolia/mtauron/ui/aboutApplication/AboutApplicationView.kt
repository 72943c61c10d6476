/*
 * Contract the about-application presenter uses: click streams it subscribes to on attach, and
 * screen actions it triggers in response.
 */
package pl.welnolia.mtauron.ui.aboutApplication

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView

interface AboutApplicationView : MvpView {
    fun clearDataClicked(): Observable<Any>
    fun versionInformationClicked(): Observable<Any>
    fun removeAccountClicked(): Observable<Any>
    fun showConfirmationDialog()
    fun showVersionInformationView()
    fun removeFirebaseInstance()
    fun logoutView()
    fun openRemoveAccountWebView(url: String)
}
