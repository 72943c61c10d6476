/*
 * Shows the customer service points as map markers and drives the map through a presenter that
 * calls back through HelpdeskPokMapView. onCreate attaches the presenter and asks it for the
 * points, and for terminals when the intent marks the user as authorized. Points that arrive
 * before the map is ready are kept and drawn once it is. Device location, a chosen terminal or a
 * search suggestion all go to presenter.findNearestPok, whose answer through
 * showLocationAndNearestPok opens that point's info panel. All UI subscriptions go into
 * uiSubscriptionComposite.
 */
package pl.welnolia.mtauron.ui.helpdesk.poks

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointDetailsDto
import pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointDto
import pl.welnolia.mtauron.data.model.helpdesk.TerminalDto
import pl.welnolia.mtauron.databinding.LayoutPokDetailsBinding
import pl.welnolia.mtauron.databinding.LayoutPokInfoBinding
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.ui.helpdesk.poks.adapter.prediction.HelpdeskPokPredictionAdapter
import pl.welnolia.mtauron.ui.helpdesk.poks.adapter.terminal.HelpdeskPokTerminalAdapter
import pl.welnolia.mtauron.ui.login.LoginActivity
import pl.welnolia.mtauron.view.ChooseTerminalTitleView
import pl.welnolia.mtauron.view.SearchInputView

/**
 * Map of the customer service points (POKs) from the server. A searched address is geocoded and
 * the point nearest to it is shown; a logged-in user can also pick one of their terminals.
 */
class HelpdeskPokMapActivity : BaseActivity(), HelpdeskPokMapView {

    /**
     * Injected by Koin and public, unlike the data source below.
     */
    val presenter: HelpdeskPokMapPresenter by inject()
    /**
     * Used only by performSearch, to geocode the typed phrase.
     */
    private val dataSourceProvider: DataSourceProvider by inject()

    /**
     * Null until getMapAsync delivers the map. Every map call uses ?., so calls made earlier are
     * skipped.
     */
    private var googleMap: GoogleMap? = null
    /**
     * The last list given to showPoksOnMap. The map callback redraws it, and
     * showLocationAndNearestPok searches it for the nearest point.
     */
    private var poks: List<CustomerServicePointDto> = emptyList()
    private val predictionAdapter = HelpdeskPokPredictionAdapter()
    private val terminalAdapter = HelpdeskPokTerminalAdapter()
    /** Where each shown suggestion points, found by the geocoding of the typed address. */
    private val predictionLocations = mutableMapOf<AutocompletePrediction, LatLng>()
    /**
     * Kept so the next search can remove it. CompositeDisposable.remove disposes it, so a late
     * answer can't overwrite a newer search's suggestion.
     */
    private var searchDisposable: Disposable? = null
    /** The panels are inflated when a point is first shown, so their first binding has its point. */
    private val pokInfoBinding: LayoutPokInfoBinding by lazy {
        LayoutPokInfoBinding.inflate(LayoutInflater.from(this), pokInfoLayout, true).apply {
            pokDetailsViewCloseButton.setOnClickListener { pokInfoLayout.setGone() }
            // The point set on the binding may be null, so a null id can reach the presenter.
            pokDetailsViewDetailsButton.setOnClickListener { presenter.getCustomerServicePointDetails(pok?.id) }
            pokDetailsViewGetRoadButton.setOnClickListener {
                pok?.let {
                    // A geo URI with a query opens a maps app at the point's coordinates, labelled
                    // with its name: coordinates 50.1 and 19.9 become "geo:0,0?q=50.1,19.9(name)".
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${it.latitude},${it.longitude}(${it.name})")))
                }
            }
        }
    }
    private val pokDetailsBinding: LayoutPokDetailsBinding by lazy {
        // Inflated into its container and attached at once; its close button only hides the
        // container.
        LayoutPokDetailsBinding.inflate(LayoutInflater.from(this), pokDetailsLayout, true).apply {
            pokPinDetailsViewCloseButton.setOnClickListener { pokDetailsLayout.setGone() }
        }
    }

    /**
     * Resolved on first use, which must come after setContentView.
     */
    private val chooseTerminalView by lazy { findViewById<ChooseTerminalTitleView>(R.id.helpdeskPokMapChooseTerminal) }
    private val pokInfoLayout by lazy { findViewById<FrameLayout>(R.id.helpdeskPokMapInfoContainer) }
    private val pokDetailsLayout by lazy { findViewById<FrameLayout>(R.id.helpdeskPokMapDetailsContainer) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_helpdesk_pok_map)
        setupLists()
        // Users who aren't authorized get no terminal chooser and no terminal request.
        if (!getIsAuthorized()) chooseTerminalView.setGone()
        // The view is attached before getPoks and getTerminals are called.
        presenter.attachView(this)
        (supportFragmentManager.findFragmentById(R.id.helpdeskPokMap) as? SupportMapFragment)?.getMapAsync { map ->
            googleMap = map
            // Each marker's tag is the point set in showPoksOnMap. Returning true consumes the
            // click, so the map's default camera move and info window don't happen.
            map.setOnMarkerClickListener { marker -> showPokInfo(marker.tag as CustomerServicePointDto); true }
            // Draws any points loaded before the map was ready; if none have come yet, poks is
            // empty and nothing is drawn.
            showPoksOnMap(poks)
        }
        presenter.getPoks()
        if (getIsAuthorized()) presenter.getTerminals()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun setupLists() {
        findViewById<RecyclerView>(R.id.helpdeskPokMapSuggestionsList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = predictionAdapter
        }
        findViewById<RecyclerView>(R.id.helpdeskPokMapTerminalsList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = terminalAdapter
        }
        predictionAdapter.onPredictionClick.subscribe { prediction ->
            // The text set here is not searched again.
            presenter.shouldReactOnTextChange = false
            findViewById<SearchInputView>(R.id.helpdeskPokMapSearch).setDisplayedText(prediction.getFullText(null))
            findViewById<View>(R.id.helpdeskPokMapSuggestionsList).setGone()
            hideKeyboard()
            // A suggestion with no stored location, for example one cleared by a newer search,
            // does nothing.
            predictionLocations[prediction]?.let { presenter.findNearestPok(it) }
        }.addTo(uiSubscriptionComposite)
        terminalAdapter.onTerminalClick.subscribe { terminal ->
            chooseTerminalView.handleClose()
            chooseTerminalView.setTerminal(terminal)
            presenter.getTerminalLocation(terminal)
        }.addTo(uiSubscriptionComposite)
    }

    private fun showPokInfo(pok: CustomerServicePointDto) {
        // The first assignment here inflates the info panel. The details panel is hidden so only
        // one panel shows.
        pokInfoBinding.pok = pok
        pokDetailsLayout.setGone()
        pokInfoLayout.show()
    }

    override fun showPoksOnMap(poks: List<CustomerServicePointDto>) {
        this.poks = poks
        // Points without both coordinates get no marker, but stay in poks.
        poks.filter { it.latitude != null && it.longitude != null }.forEach {
            googleMap?.addMarker(MarkerOptions().position(LatLng(it.latitude!!, it.longitude!!)).title(it.name))?.tag = it
        }
    }

    @SuppressLint("MissingPermission")
    override fun showMyLocation() {
        // The permission is requested on each call. If it is denied, or neither GPS nor network
        // has a last known location, nothing happens.
        RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe({ granted ->
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (granted) (locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER))
                ?.let { presenter.findNearestPok(LatLng(it.latitude, it.longitude)) }
        }, Throwable::printStackTrace).addTo(uiSubscriptionComposite)
    }

    /**
     * A terminal's coordinates are handled like the user's own location.
     */
    override fun showTerminalLocation(terminalCoordinates: LatLng) = presenter.findNearestPok(terminalCoordinates)

    override fun showLocationAndNearestPok(currentLocation: LatLng, nearestPokCoordinates: LatLng) {
        // The camera fits both points, with MAP_PADDING pixels of margin.
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                LatLngBounds.builder().include(currentLocation).include(nearestPokCoordinates).build(), MAP_PADDING
            )
        )
        // The point is matched by exact equality of coordinates. If none matches, the camera still
        // moves but no panel opens.
        poks.firstOrNull { it.latitude == nearestPokCoordinates.latitude && it.longitude == nearestPokCoordinates.longitude }
            ?.let { showPokInfo(it) }
    }

    override fun showCustomerServicePointDetails(pokDetails: CustomerServicePointDetailsDto) {
        pokDetailsBinding.pokDetails = pokDetails
        // The details replace the info panel, so only one of the two is visible.
        pokInfoLayout.setGone()
        pokDetailsLayout.show()
    }

    /**
     * The address typed is geocoded; its first location becomes the one suggestion shown.
     */
    override fun performSearch(phrase: String) {
        // Each search first drops the pending request and the old suggestions, so a blank phrase
        // leaves the list empty.
        searchDisposable?.let { uiSubscriptionComposite.remove(it) }
        searchDisposable = null
        predictionLocations.clear()
        predictionAdapter.updateSuggestions(emptyList())
        if (phrase.isBlank()) return
        // The request runs on the io scheduler and its answer arrives on the main thread. Errors
        // are only printed, and an answer without a location shows nothing.
        searchDisposable = dataSourceProvider.dataSource.getCoordinatesForTerminal(phrase)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.results?.firstOrNull()?.geometry?.location?.let { location ->
                    val prediction = AutocompletePrediction(phrase)
                    // Only the first result is used. Its location is stored under the suggestion
                    // object built from the phrase itself, which the click handler later looks up.
                    predictionLocations[prediction] = LatLng(location.lat!!, location.lng!!)
                    predictionAdapter.updateSuggestions(listOf(prediction))
                    findViewById<View>(R.id.helpdeskPokMapSuggestionsList).show()
                }
            }, Throwable::printStackTrace)
            .addTo(uiSubscriptionComposite)
    }

    override fun switchMapLayers() {
        googleMap?.let {
            // Normal switches to satellite; satellite, and any other map type, switches to normal.
            it.mapType = if (it.mapType == GoogleMap.MAP_TYPE_NORMAL) GoogleMap.MAP_TYPE_SATELLITE else GoogleMap.MAP_TYPE_NORMAL
        }
    }

    override fun switchTerminalsVisibility(isOpen: Boolean) {
        findViewById<View>(R.id.helpdeskPokMapTerminalsList).apply { if (isOpen) show() else setGone() }
    }

    override fun closeMap() = finish()

    /**
     * map { it } only widens the stream to Observable<Any>.
     */
    override fun onChooseTerminalClicked(): Observable<Any> = chooseTerminalView.onShowTerminalsClicked.map { it }

    override fun onCloseButtonClicked(): Observable<Any> =
        findViewById<HeaderComponent>(R.id.helpdeskPokMapTopBar).closeButtonClickedDisposable

    override fun onCloseTerminalClicked(): Observable<Any> = chooseTerminalView.onCloseTerminalsClicked.map { it }

    override fun onHelpdeskLayersButtonClicked(): Observable<Any> = RxView.clicks(findViewById(R.id.helpdeskPokMapLayersButton))

    /**
     * Typing is searched only after 500 ms without changes. The initial text is skipped, and
     * results are moved back to the main thread because debounce emits on another scheduler.
     */
    override fun onHelpdeskSearchInput(): Observable<String> =
        RxTextView.textChanges(findViewById<EditText>(R.id.searchInputEditText))
            .skipInitialValue()
            .debounce(SEARCH_DEBOUNCE, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())

    override fun onHelpdeskCenterToLocationButtonClicked(): Observable<Any> =
        RxView.clicks(findViewById(R.id.helpdeskPokMapLocationButton))

    /**
     * True only when the intent carries a bundle under BUNDLE_KEY whose flag is true; a missing
     * bundle or key gives false.
     */
    override fun getIsAuthorized() = intent.getBundleExtra(BUNDLE_KEY)?.getBoolean(LoginActivity.IS_AUTHORIZED_KEY) ?: false

    /**
     * Replaces the terminal list with the one given.
     */
    override fun loadTerminalsList(terminals: List<TerminalDto>) = terminalAdapter.updateTerminals(terminals)

    companion object {
        // In pixels, as newLatLngBounds takes its padding.
        const val MAP_PADDING = 150
        // In milliseconds, as used by onHelpdeskSearchInput.
        const val SEARCH_DEBOUNCE = 500L
    }
}
