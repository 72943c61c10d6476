/*
 * Defines the map screen's contract with HelpdeskPokMapPresenter. The presenter calls the show,
 * switch, perform and load methods with results and user actions. In attachView it subscribes once
 * to each on-event Observable. getIsAuthorized is read only at attach and decides whether
 * onChooseTerminalClicked is subscribed at all.
 */
package pl.welnolia.mtauron.ui.helpdesk.poks

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointDetailsDto
import pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointDto
import pl.welnolia.mtauron.data.model.helpdesk.TerminalDto

interface HelpdeskPokMapView: MvpView {

    fun showPoksOnMap(poks: List<CustomerServicePointDto>)

    fun showMyLocation()

    fun showTerminalLocation(terminalCoordinates: LatLng)

    fun showLocationAndNearestPok(currentLocation: LatLng, nearestPokCoordinates: LatLng)

    fun showCustomerServicePointDetails(pokDetails: CustomerServicePointDetailsDto)

    fun performSearch(phrase: String)

    fun switchMapLayers()

    fun switchTerminalsVisibility(isOpen: Boolean)

    fun closeMap()

    fun onChooseTerminalClicked(): Observable<Any>

    fun onCloseButtonClicked(): Observable<Any>

    fun onCloseTerminalClicked(): Observable<Any>

    fun onHelpdeskLayersButtonClicked(): Observable<Any>

    /**
     * Each emitted phrase reaches performSearch unless the presenter's one-shot skip flag is off.
     */
    fun onHelpdeskSearchInput(): Observable<String>

    fun onHelpdeskCenterToLocationButtonClicked(): Observable<Any>

    /**
     * The presenter reads this only while attaching, so a later change in authorization is not
     * seen.
     */
    fun getIsAuthorized(): Boolean

    fun loadTerminalsList(terminals: List<TerminalDto>)
}
