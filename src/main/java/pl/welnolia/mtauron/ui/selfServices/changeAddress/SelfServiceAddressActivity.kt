/*
 * Runs the screen for changing a contact address: the user types a postal code, picks a city from
 * a list, picks or types a street, enters house and flat numbers, and saves. The activity is a
 * passive view: it hands the injected presenter Rx streams of clicks, text changes and focus
 * changes, and the presenter calls back methods such as setCityList, onCitySelected or
 * showChangeAddressSuccessScreen to update fields and lists. The one shared piece of state is
 * citySelectedOrderId, which the presenter reads through getSelectedCityOrderId. onCreate attaches
 * the view to the presenter first, then sets the layout managers, reads the customer identifiers
 * from the intent and adds list decorations.
 */
package pl.welnolia.mtauron.ui.selfServices.changeAddress

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.RxView

import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.inject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.LoadingActivity
import pl.welnolia.mtauron.base.dialogs.ErrorDialog
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.core.utils.android.switchVisibility
import pl.welnolia.mtauron.data.model.CountryDto
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.data.model.information.InformationEnum
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.ui.information.InformationActivity
import pl.welnolia.mtauron.utils.FocusChange
import pl.welnolia.mtauron.utils.android.getText
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import pl.welnolia.mtauron.view.BaseEditText

class SelfServiceAddressActivity : LoadingActivity(), SelfServiceAddressView {

    /**
     * Holds the chosen city's itemId, or DEFAULT_ID_VALUE (-1) when no city is chosen or the
     * chosen item has a null itemId; onCitySelected and autofillCity set it and clearCity resets
     * it.
     */
    var citySelectedOrderId: Int = DEFAULT_ID_VALUE

    val presenter: SelfServiceAddressPresenter by inject()
    /**
     * cityItemClicked and streetClicked return these adapters' onItemClick subjects, so assigning
     * a new adapter instance would leave existing subscribers listening to the old subject.
     */
    private var cityAdapter: AddressListAdapter = AddressListAdapter()
    private var streetAdapter: AddressListAdapter = AddressListAdapter()

    override val layoutToBlur: View by lazy { findViewById<ConstraintLayout>(R.id.changeAddressParentLayout) }

    override fun getSelectedCityOrderId(): Int = citySelectedOrderId

    /**
     * Observes focus on the inner input view of the postal code component rather than on the
     * BaseEditText wrapper.
     */
    override fun postalCodeFocusChanged(): Observable<FocusChange> =
        createObservableFocusChange(
            findViewById<BaseEditText>(R.id.changeContactAddressViewPostalCode)
                .findViewById<TextView>(R.id.changeContactAddressViewPostalCodeInput),
            null
        )

    /**
     * Clears the city text, the list and the selected id before loading the new list, so a city
     * found for an earlier postal code cannot stay selected; the list's visibility is not changed
     * here.
     */
    override fun setCityList(list: List<CountryDto>) {
        hideErrorPostalCode()
        clearCity()
        cityAdapter.updateAddress(list)

        findViewById<RecyclerView>(R.id.changeContactAddressViewCityList).adapter = cityAdapter
    }

    private fun clearCity() {
        findViewById<BaseEditText>(R.id.changeContactAddressViewCity).editText.setText("")
        cityAdapter.updateAddress(emptyList())
        citySelectedOrderId = DEFAULT_ID_VALUE
    }

    /**
     * Unlike the city list, the street list is shown as soon as its data arrives.
     */
    override fun setStreetList(list: List<CountryDto>) {
        streetAdapter.updateAddress(list)
        findViewById<RecyclerView>(R.id.changeContactAddressViewStreetList).adapter = streetAdapter
        findViewById<RecyclerView>(R.id.changeContactAddressViewStreetList).show()
    }

    override fun clearCityAndStreet() {
        clearCity()
        clearStreet()
        hideErrorPostalCode()
    }

    private fun hideErrorPostalCode() {
        findViewById<BaseEditText>(R.id.changeContactAddressViewPostalCode).hideError()
    }

    override fun clearStreet() {
        findViewById<BaseEditText>(R.id.changeContactAddressViewStreet).editText.setText("")
        streetAdapter.updateAddress(emptyList())
    }

    override fun showPostalCodeError() = findViewById<BaseEditText>(R.id.changeContactAddressViewPostalCode).showError()

    /**
     * After filling the city and hiding the list, focus moves to the street field; callOnClick
     * then fires whatever click listener is registered on the street list view.
     */
    override fun onCitySelected(city: CountryDto) {
        findViewById<BaseEditText>(R.id.changeContactAddressViewCity).editText.setText(city.label)
        findViewById<RecyclerView>(R.id.changeContactAddressViewCityList).setGone()
        citySelectedOrderId = city.itemId ?: DEFAULT_ID_VALUE
        goToStreetField()
        findViewById<RecyclerView>(R.id.changeContactAddressViewStreetList).callOnClick()
    }

    override fun onStreetSelected(street: CountryDto) {
        findViewById<BaseEditText>(R.id.changeContactAddressViewStreet).editText.setText(street.label)
        findViewById<RecyclerView>(R.id.changeContactAddressViewStreetList).setGone()
    }

    /**
     * Same text and id update as onCitySelected, but the city list's visibility and the focus are
     * left as they are.
     */
    override fun autofillCity(city: CountryDto) {
        findViewById<BaseEditText>(R.id.changeContactAddressViewCity).editText.setText(city.label)
        citySelectedOrderId = city.itemId ?: DEFAULT_ID_VALUE
        hideErrorPostalCode()
    }

    /**
     * Keeps only the first character of the postal code and puts the cursor after it, so "12345"
     * becomes "1"; the text must be non-empty, because text[0] throws on an empty string.
     */
    override fun removePostalCodeToFirst() {
        with(findViewById<BaseEditText>(R.id.changeContactAddressViewPostalCode).editText) {
            setText(text[0].toString())
            setSelection(text.toString().length)
        }
    }

    override fun goToHouseNumber() {
        findViewById<BaseEditText>(R.id.changeContactAddressViewHouseNumber).editText.requestFocus()
    }

    override fun goToStreetField() {
        findViewById<BaseEditText>(R.id.changeContactAddressViewStreet)
            .findViewById<EditText>(R.id.changeContactAddressViewStreetInput)
            .also { editText ->
                findViewById<ScrollView>(R.id.changeAddressScrollView).fullScroll(View.FOCUS_DOWN)
                // The scroll view is scrolled to the bottom first, then the street input takes
                // focus and the soft keyboard is requested for it.
                editText.requestFocus()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
    }

    /**
     * Besides toggling the list, this makes the city field non-focusable so it does not take
     * keyboard input, and hides the keyboard.
     */
    override fun switchCityListVisible() {
        findViewById<RecyclerView>(R.id.changeContactAddressViewCityList).switchVisibility()
        findViewById<BaseEditText>(R.id.changeContactAddressViewCity).editText.isFocusable = false
        hideKeyboard()
    }

    /**
     * Appends a dash and moves the cursor to the end, so "12" becomes "12-"; without setSelection
     * the cursor would go back to the start after setText.
     */
    override fun addDashToPostalCode() = with(findViewById<BaseEditText>(R.id.changeContactAddressViewPostalCode).editText) {
        setText("$text-")
        setSelection(text.length)
    }

    override fun changeEnableSaveButton(enabled: Boolean) {
        findViewById<Button>(R.id.changeContactAddressViewNextButton).isEnabled = enabled
    }

    /**
     * attachView runs before anything else, so the presenter already holds this view when
     * readIntent assigns customerIDNumbers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_selfservice)
        presenter.attachView(this)
        setLayoutManager()
        readIntent()
        setupView()
    }

    private fun readIntent() {
        // If the extra is missing, the presenter's customerIDNumbers is left untouched.
        intent.getParcelableExtra<CustomerIDNumbers>("CustomerIdNumbersKey")?.let {
            presenter.customerIDNumbers = it
        }
    }

    private fun setLayoutManager() {
        findViewById<RecyclerView>(R.id.changeContactAddressViewCityList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.changeContactAddressViewStreetList).layoutManager = LinearLayoutManager(this)
    }

    private fun setupRecyclerDecoration() =
        listOf(
            findViewById<RecyclerView>(R.id.changeContactAddressViewCityList),
            findViewById<RecyclerView>(R.id.changeContactAddressViewStreetList))
            .forEach {
                it.addItemDecoration(DividerItemDecoration())
            }

    private fun setupView() {
        findViewById<ConstraintLayout>(R.id.changeAddressParentLayout).also { layout ->
            setupUIForKeyboardHiding(layout)
        }

        setupRecyclerDecoration()
    }

    override fun closeClicked() = findViewById<HeaderComponent>(R.id.header).closeButtonClickedDisposable

    /**
     * throttleFirst lets only the first click in each 500 ms window through, so a double tap
     * produces one event.
     */
    override fun cityEditTextClicked(): Observable<Any> {
        return RxView.clicks(findViewById<BaseEditText>(R.id.changeContactAddressViewCity).editText)
            .observeOn(AndroidSchedulers.mainThread())
            .throttleFirst(500, TimeUnit.MILLISECONDS)
    }

    override fun cityItemClicked(): PublishSubject<CountryDto> = cityAdapter.onItemClick

    override fun streetClicked(): PublishSubject<CountryDto> = streetAdapter.onItemClick

    /**
     * afterTextChangeEvents also emits the current text when subscribed, so the presenter receives
     * the street's starting value; postalCodeChanged differs here by skipping it.
     */
    override fun streetEntered(): Observable<String> {
        return RxTextView.afterTextChangeEvents(findViewById<BaseEditText>(R.id.changeContactAddressViewStreet).editText)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.getText() }
    }

    override fun houseNumberEntered(): Observable<String> {
        return RxTextView.afterTextChangeEvents(findViewById<BaseEditText>(R.id.changeContactAddressViewHouseNumber).editText)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.getText() }
    }

    override fun flatNumberEntered(): Observable<String> {
        return RxTextView.afterTextChangeEvents(findViewById<BaseEditText>(R.id.changeContactAddressViewFlatNumber).editText)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.getText() }
    }

    /**
     * skipInitialValue drops the emission made on subscription, so only real edits to the postal
     * code reach the presenter.
     */
    override fun postalCodeChanged(): Observable<String> =
        RxTextView.afterTextChangeEvents(findViewById<BaseEditText>(R.id.changeContactAddressViewPostalCode).editText)
            .skipInitialValue()
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.editable().toString() }

    override fun saveFormClicked(): Observable<Any> {
        return findViewById<Button>(R.id.changeContactAddressViewNextButton).clickWithThrottle()
    }

    override fun showChangeAddressFailScreen() {
        logFirebaseEvent(R.string.analyticsClickErrorChangeContactAddressButton)
        // The analytics event is logged every time, but the error dialog appears only when
        // canShowErrorDialog allows it.
        if (canShowErrorDialog()) errorDialog.show(ErrorDialog.SELF_SERVICE_ERROR_CODE, fragmentManager)
    }

    override fun showChangeAddressSuccessScreen() {
        logFirebaseEvent(R.string.analyticsClickChangeContactAddressButton)
        // Opens the information screen with CHANGE_CONTRACT_ADDRESS under the "information" key,
        // then finishes this activity so Back does not return to the form.
        showActivityWithBundle(InformationActivity::class.java, Bundle().apply {
            putSerializable("information", InformationEnum.CHANGE_CONTRACT_ADDRESS)
        })
        finish()
    }

    override fun finishView() = finish()

    companion object {
        // Sentinel for "no city selected", used whenever the city is cleared or a city has no
        // itemId.
        const val DEFAULT_ID_VALUE: Int = -1
    }
}
