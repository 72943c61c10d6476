/*
 * Drives a form for changing a contract address: the presenter subscribes to the view's UI event
 * streams and copies their values into the shared AddressChangeForm, then refreshes the save
 * button from the form's validity. A six-character postal code starts a background city lookup,
 * and a city choice enables street lookups by partial name. Saving builds a request from
 * customerIDNumbers and the form and shows a success or failure screen. Every subscription is
 * added to subscriptionCompositeDisposable, and attachView must run before any stream exists.
 */
package pl.welnolia.mtauron.ui.selfServices.changeAddress

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.data.model.selfService.AddressChangeRequest

class SelfServiceAddressPresenter(
    private val dataSourceProvider: DataSourceProvider,
    private val addressChangeForm: AddressChangeForm
) : BasePresenter<SelfServiceAddressView>() {

    /**
     * Read only when a save runs; if it was never assigned, Kotlin throws
     * UninitializedPropertyAccessException at that point.
     */
    lateinit var customerIDNumbers: CustomerIDNumbers

    /**
     * Postal code length from the previous change event, used to tell typing from deleting around
     * the dash.
     */
    var postalCodeBeforeLenght = 0

    override fun attachView(view: SelfServiceAddressView) {
        super.attachView(view)
        subscribeToUIEvent()
    }

//VALIDATION

    private fun validForm() {
        view?.changeEnableSaveButton(addressChangeForm.isFormValid())
    }

    //POSTAL_CODE

    private fun subscribeToPostalCodeEvents() {
        // Any postal code edit clears city and street, so a stale city can't survive a changed
        // code.
        view?.postalCodeChanged()?.subscribe {
            addressChangeForm.updatePostalCode(it)
            view?.clearCityAndStreet()

            // At 6 characters (2 + dash + 3) the cities are fetched; going 1→2 asks the view to
            // add the dash, and going 3→2 (deleting past the dash) asks it to trim back.
            if (it.length == CORRECT_POSTAL_CODE_LENGHT) {
                getCityListByPostalCode(it)
            } else if (writeTwoCharPostalCode(it)) {
                view?.addDashToPostalCode()
            } else if (deleteDashFromPostalCode(it)) {
                view?.removePostalCodeToFirst()
            }

            // Stored only after the checks above, so they compare against the previous length, not
            // the current one.
            postalCodeBeforeLenght = it.length
            validForm()
        }?.addTo(subscriptionCompositeDisposable)

        view?.postalCodeFocusChanged()?.subscribe {
            if (it.showError && !addressChangeForm.isPostalCodeValid()) {
                view?.showPostalCodeError()
            }
        }?.addTo(subscriptionCompositeDisposable)
    }

    private fun writeTwoCharPostalCode(postalCode: String) =
        (postalCodeBeforeLenght == POSTAL_CODE_ONE_CHAR && postalCode.length == POSTAL_CODE_LENGTH_FIRST_PART)

    private fun deleteDashFromPostalCode(postalCode: String) =
        (postalCodeBeforeLenght == POSTAL_CODE_LENGTH_WITH_DASH && postalCode.length == POSTAL_CODE_LENGTH_FIRST_PART)

    //CITY_SELECTOR

    private fun subscribeToCityEvent() {
        view?.cityItemClicked()
            ?.subscribe {
                addressChangeForm.updateSelectedCity(it)
                view?.clearStreet()
                view?.onCitySelected(it)
                validForm()
                view?.showKeyboard()
            }?.addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeToCityClick() {
        view?.cityEditTextClicked()
            ?.subscribe {
                view?.switchCityListVisible()
            }?.addTo(subscriptionCompositeDisposable)
    }

    /**
     * No city gives a postal code error; exactly one is selected and filled in automatically with
     * focus moved to street; several are handed to the view as a list. Lookup errors are
     * swallowed.
     */
    private fun getCityListByPostalCode(postalCode: String) {
        dataSourceProvider.dataSource
            .getCityByPostalCode(postalCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isEmpty()) {
                    view?.showPostalCodeError()
                } else if (it.size == 1) {
                    addressChangeForm.updateSelectedCity(it[0])
                    view?.autofillCity(it[0])
                    view?.goToStreetField()
                } else {
                    view?.setCityList(it)
                }
            }, {}).addTo(subscriptionCompositeDisposable)
    }

    //STREET_SELECTOR

    private fun subscribeToStreetEvents() {
        view?.streetEntered()?.subscribe {
            // Typed text that no longer matches the chosen street's full name drops the selection,
            // so the form is re-validated without a street.
            if (it != addressChangeForm.selectedStreet?.fullName) {
                addressChangeForm.selectedStreet = null
            }
            validForm()
            getStreetList(it)
        }?.addTo(subscriptionCompositeDisposable)

        view?.streetClicked()?.subscribe {
            view?.onStreetSelected(it)
            addressChangeForm.updateSelectedStreet(it)
            validForm()
            view?.goToHouseNumber()
        }?.addTo(subscriptionCompositeDisposable)
    }

    private fun getStreetList(partName: String) {
        // Lookup runs only with a city chosen, non-blank text, and text that differs from the
        // already selected street's full name.
        if (addressChangeForm.isCitySelected() &&
            !partName.isBlank() &&
            partName != addressChangeForm.selectedStreet?.fullName) {

            // Both city and its itemId are force-unwrapped, so a selected city without an itemId
            // throws here.
            dataSourceProvider.dataSource
                .getStreetByCityId(partName, addressChangeForm.selectedCity!!.itemId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each non-skipped keystroke starts its own request, and results are shown in
                    // the order they arrive.
                    view?.setStreetList(it)
                }, {})
                .addTo(subscriptionCompositeDisposable)
        }
    }

    private fun subscribeToHouseNumberEvent() {
        view?.houseNumberEntered()?.subscribe {
            addressChangeForm.houseNumber = it
            validForm()
        }?.addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeToFlatNumberEvent() {
        view?.flatNumberEntered()?.subscribe {
            addressChangeForm.flatNumber = it
        }?.addTo(subscriptionCompositeDisposable)
    }

    //CLOSE AND SAVE

    private fun subscribeToCloseClick() {
        view?.closeClicked()
            ?.subscribe {
                view?.finishView()
            }?.addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeSaveFormEvent() {
        view?.saveFormClicked()?.subscribe {
            updateAddress()
        }?.addTo(subscriptionCompositeDisposable)
    }

    /**
     * Sends the current form contents on the io scheduler and reports on the main thread; any
     * error shows the failure screen.
     */
    private fun updateAddress() {
        dataSourceProvider.dataSource
            .updateContractAddressData(
                AddressChangeRequest.createFromAddressChangeForm(customerIDNumbers, addressChangeForm)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { view?.showChangeAddressSuccessScreen() },
                {
                    view?.showChangeAddressFailScreen()
                }
            )?.addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeToUIEvent() {
        subscribeSaveFormEvent()
        subscribeToPostalCodeEvents()
        subscribeToCityEvent()
        subscribeToStreetEvents()
        subscribeToHouseNumberEvent()
        subscribeToFlatNumberEvent()
        subscribeToCloseClick()
        subscribeToCityClick()
    }

    /**
     * Lengths are measured in characters of the postal code text including the dash: 2 digits, the
     * dash at length 3, and 6 for a complete code.
     */
    companion object {
        const val POSTAL_CODE_LENGTH_FIRST_PART = 2
        const val POSTAL_CODE_ONE_CHAR = 1
        const val POSTAL_CODE_LENGTH_WITH_DASH = 3
        const val CORRECT_POSTAL_CODE_LENGHT = 6
    }
}
