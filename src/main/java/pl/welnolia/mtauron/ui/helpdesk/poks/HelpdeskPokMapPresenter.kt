/*
 * Drives the customer service point map screen. On attachView it subscribes to the view's button
 * and search streams. It also loads points, terminals, point details and geocoded terminal
 * coordinates on the io scheduler and delivers them on the main thread. Every subscription goes
 * into subscriptionCompositeDisposable, and each load has an empty error handler, so a failure
 * shows nothing. getPoks stores the list that findNearestPok scans, so findNearestPok does nothing
 * until a getPoks call has succeeded.
 */
package pl.welnolia.mtauron.ui.helpdesk.poks

import io.reactivex.schedulers.Schedulers
import com.google.android.gms.maps.model.LatLng
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.contract.AddressData
import pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointDto
import pl.welnolia.mtauron.data.model.helpdesk.TerminalDto
import pl.welnolia.mtauron.data.model.helpdesk.geocoding.GeocodingResponse
import pl.welnolia.mtauron.utils.android.LocationUtils

class HelpdeskPokMapPresenter(
    private val locationUtils: LocationUtils,
    private val dataSourceProvider: DataSourceProvider
) : BasePresenter<HelpdeskPokMapView>() {

    /**
     * Null until getPoks first succeeds; each later success replaces it, and a failure keeps the
     * previous list.
     */
    private var poksList: List<CustomerServicePointDto>? = null
    /**
     * Holds the last list delivered by getTerminals.
     */
    private var terminalsList: List<TerminalDto>? = null
    /**
     * Setting it to false skips exactly one search event, because the subscriber resets it to true
     * after every event.
     */
    var shouldReactOnTextChange = true

    override fun attachView(view: HelpdeskPokMapView) {
        super.attachView(view)
        setupObservables()
    }

    /**
     * Authorization is read once, at attach time, so the choose-terminal button is wired only if
     * the view was authorized then. If view is null, none of the streams is subscribed.
     */
    private fun setupObservables() {
        subscribeToLayersButtonClick()
        subscribeToMyLocalizationButtonClick()
        subscribeToCloseButtonClick()
        subscribeToSearchInput()
        if (view?.getIsAuthorized() == true) subscribeToChooseTerminal()
        subscribeToCloseTerminal()
    }

    private fun subscribeToChooseTerminal() {
        view?.onChooseTerminalClicked()?.subscribe { view?.switchTerminalsVisibility(true) }?.addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeToCloseButtonClick() {
        view?.onCloseButtonClicked()?.subscribe { view?.closeMap() }?.addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeToCloseTerminal() {
        view?.onCloseTerminalClicked()?.subscribe { view?.switchTerminalsVisibility(false) }?.addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeToLayersButtonClick() {
        view?.onHelpdeskLayersButtonClicked()?.subscribe { view?.switchMapLayers() }?.addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeToMyLocalizationButtonClick() {
        view?.onHelpdeskCenterToLocationButtonClicked()?.subscribe { view?.showMyLocation() }?.addTo(subscriptionCompositeDisposable)
    }

    /**
     * Example: with the flag false, input "abc" triggers no search and the flag returns to true;
     * the next input "abcd" calls performSearch("abcd").
     */
    private fun subscribeToSearchInput() {
        view?.onHelpdeskSearchInput()?.subscribe {
            if (shouldReactOnTextChange) view?.performSearch(it)
            shouldReactOnTextChange = true
        }?.addTo(subscriptionCompositeDisposable)
    }

    /**
     * Does nothing until getPoks has stored a non-empty list. Any point without coordinates throws
     * on !!.
     */
    fun findNearestPok(latLng: LatLng) {
        // Starting at Float.MAX_VALUE means any finite distance to the first point replaces it.
        var searchDistance = Float.MAX_VALUE
        var nearestPok: CustomerServicePointDto? = null

        poksList?.takeIf { it.isNotEmpty() }?.let { list ->
            nearestPok = list.first()
            list.forEach {
                val lat = it.latitude!!
                val lng = it.longitude!!
                val currentDistance = locationUtils.getDistance(latLng, LatLng(lat, lng))
                if (currentDistance < searchDistance) {
                    searchDistance = currentDistance
                    nearestPok = it
                }
            }

            view?.showLocationAndNearestPok(latLng, LatLng(nearestPok!!.latitude!!, nearestPok!!.longitude!!))
        }
    }

    /**
     * A null id sends no request. On success the details go straight to the view.
     */
    fun getCustomerServicePointDetails(pokId: Long?) {
        pokId?.let { dataSourceProvider.dataSource.getCustomerServicePointDetails(it)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pokDetails -> view?.showCustomerServicePointDetails(pokDetails) }, { })
            .addTo(subscriptionCompositeDisposable)
        }
    }

    /**
     * Joins street and city with a space, e.g. "Main 1" and "Town" give "Main 1 Town". Null data
     * or null parts become the text "null" through string templating.
     */
    private fun getFormattedAddress(data: AddressData?) =
        "${data?.fullStreet} ${data?.fullCity}"

    /**
     * Uses only the first geocoding result. A null response, no results or a missing location show
     * nothing; null lat or lng throws on !!.
     */
    private fun handleGeocodingResult(response: GeocodingResponse?) {
        response?.let {
            it.results?.firstOrNull()?.geometry?.location?.let { location ->
                view?.showTerminalLocation(LatLng(location.lat!!, location.lng!!))
            }
        }
    }

    /**
     * On success the list is both stored for findNearestPok and drawn on the map.
     */
    fun getPoks() {
        dataSourceProvider.dataSource.getCustomerServicePoints()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                poksList = it
                view?.showPoksOnMap(it)
            }, { })
            .addTo(subscriptionCompositeDisposable)
    }

    /**
     * Geocodes the terminal's address text. A null terminal still sends a request, built from
     * "null" parts.
     */
    fun getTerminalLocation(terminal: TerminalDto?) {
        dataSourceProvider.dataSource.getCoordinatesForTerminal(getFormattedAddress(terminal?.addressData))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleGeocodingResult(it)
            }, { })
            .addTo(subscriptionCompositeDisposable)
    }

    /**
     * Stores the list and passes it to the view for display.
     */
    fun getTerminals() {
        dataSourceProvider.dataSource.getTerminals()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                terminalsList = it
                view?.loadTerminalsList(it)
            }, { })
            .addTo(subscriptionCompositeDisposable)
    }
}
