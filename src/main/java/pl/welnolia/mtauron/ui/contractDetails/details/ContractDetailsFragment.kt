/*
 * Shows one contract's details in a data-bound layout and turns the user's taps into reactive
 * streams for the presenter. The presenter is attached in onViewCreated and detached in onDestroy,
 * and it is asked for data on every onResume. It answers through setContractDetailsData or
 * handleError, and both stop the swipe-refresh spinner. Edit taps on the e-mail, phone and address
 * rows go out through PublishSubjects, and the presenter may then call a show...InfoScreen method,
 * whose shared confirmation dialog emits an accept event. It may also call a show...ChangeScreen
 * method, which opens the matching activity, or in demo mode sends a global demo error instead.
 */
package pl.welnolia.mtauron.ui.contractDetails.details

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.DemoConfig
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.base.BaseFragment
import pl.welnolia.mtauron.base.dialogs.ConfirmationDialog
import pl.welnolia.mtauron.data.model.contract.ContractDetailsDto
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.data.model.invoice.InvoiceType
import pl.welnolia.mtauron.databinding.FragmentContractsDetailsBinding
import pl.welnolia.mtauron.ui.electronicInvoice.ElectronicInvoiceActivity
import pl.welnolia.mtauron.ui.selfServices.changeAddress.SelfServiceAddressActivity
import pl.welnolia.mtauron.ui.selfServices.changePhoneNumber.ChangeContractPhoneNumberActivity
import pl.welnolia.mtauron.ui.selfServices.email.SelfServiceEmailActivity
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import pl.welnolia.mtauron.view.FormTextView
import pl.welnolia.mtauron.view.setText

class ContractDetailsFragment: ContractDetailsFragmentView, BaseFragment() {

    companion object {
        const val FRAGMENT_TAG = "contract-details-fragment"
        /**
         * Extra keys read by the phone and e-mail change screens. The customer-number keys are
         * written as literals at each call site, with differing capitalisation, so each receiving
         * screen must read the exact string used there.
         */
        const val PHONE_NUMBER_KEY = "phone_number_key"
        const val CUSTOMER_EMAIL_ADDRESS_KEY = "customerEmailAddressKey"
        /**
         * Set on the shared dialog before every info screen is shown.
         */
        const val UPDATE_ANIMATION_FILE_NAME = "updateAnimation.json"
    }

    lateinit var binding: FragmentContractsDetailsBinding

    /**
     * Filled by prepareContractName on each data load. It starts empty and is never reset, so a
     * load with no name keeps the previous value.
     */
    private var contractName:String = ""

    val presenter: ContractDetailsPresenter by inject()
    /**
     * PublishSubjects deliver only to current subscribers. A tap made before the presenter
     * subscribes is dropped, not replayed.
     */
    private val editEmailClicked: PublishSubject<CustomerIDNumbers> = PublishSubject.create()
    private val editPhoneClicked: PublishSubject<Any> = PublishSubject.create()
    private val editAddressClicked: PublishSubject<Any> = PublishSubject.create()

    /**
     * Emitted from the confirmation dialog's accept callback, one subject per kind of change, so
     * the presenter can tell which flow was accepted.
     */
    var emailChangeInfoDialogAcceptClicked: PublishSubject<Any> = PublishSubject.create()
    var phoneChangeInfoDialogAcceptClicked: PublishSubject<Any> = PublishSubject.create()
    var addressChangeInfoDialogAcceptClicked: PublishSubject<Any> = PublishSubject.create()

    /**
     * A single injected dialog instance is shared by all three info screens. Its text and
     * animation are set again before each show.
     */
    private val conifrmationDialog: ConfirmationDialog by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        // requireView() later returns this same root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contracts_details, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onViewCreated.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, not just once, so returning from a change screen reloads the
        // details.
        val customerIdNumbers = arguments?.getParcelable<CustomerIDNumbers>("customerIdNumbersKey")
        // Without contract numbers in the arguments, the presenter resolves them itself
        customerIdNumbers?.let {
            // Null record number or area becomes an empty string, while settlementUnit is passed
            // as is. All three are set before the fetch call.
            presenter.recordNumber = it.recordNumber?:""
            presenter.area = it.area?:""
            presenter.settlementUnit = it.settlementUnit
            presenter.getContractDetails()
        }?: presenter.getOneContractNumbers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // Both calls look up the same SwipeRefreshLayout by id. A pull re-requests details with
        // whatever numbers the presenter currently holds.
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeColors(
            resources.getColor(R.color.dark_hot_pink))
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            presenter.getContractDetails()
        }
    }

    /**
     * Subjects are exposed only as Observables, so the presenter can subscribe but not emit.
     */
    override fun editEmailClicked(): Observable<CustomerIDNumbers> = editEmailClicked

    override fun editPhoneClicked(): Observable<Any> = editPhoneClicked

    override fun editAddressClicked(): Observable<Any> = editAddressClicked

    override fun editEmailInfoScreenClicked(): Observable<Any> = emailChangeInfoDialogAcceptClicked

    override fun editPhoneInfoScreenClicked(): Observable<Any> = phoneChangeInfoDialogAcceptClicked

    override fun editAddressInfoScreenClicked(): Observable<Any> = addressChangeInfoDialogAcceptClicked


    override fun setContractDetailsData(contractDetailsDto: ContractDetailsDto) {
        val contractData = contractDetailsDto.contractData
        // For example, a null or "" description gives the title from resources, and "Ochrona do"
        // is kept as is.
        val protectionEndDateTitle = if (contractData?.endOfProtectionDateDescription.isNullOrEmpty()) {
            getString(R.string.protectionEndDateTitle)
        }else contractDetailsDto.contractData?.endOfProtectionDateDescription

        // The binding gets a copy with the replaced description, while the helpers below receive
        // the unmodified dto. If contractData is null, the copy's contractData stays null.
        binding.model = contractDetailsDto.copy(contractData = contractDetailsDto.contractData?.copy(
            endOfProtectionDateDescription = protectionEndDateTitle
        ))
        // Forces the binding pass now, so the direct view updates made by the following helpers
        // come after it rather than before.
        binding.executePendingBindings()
        setupInvoiceType(contractDetailsDto)
        setupElectronicInvoiceOption(contractDetailsDto)
        prepareContractName(contractDetailsDto)
        setEditAction(contractDetailsDto)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }



    /**
     * The error path only clears the spinner, and the previously bound data stays on screen.
     */
    override fun handleError() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    private fun prepareContractName(dto: ContractDetailsDto) {

        // A custom name that is null, empty or whitespace falls back to the contract's own name.
        // If that is also null, contractName is left unchanged.
        if (dto.customName.isNullOrBlank()) {
            dto.contractData?.contractName?.let { contractName = it}
        } else contractName = dto.customName!!
    }

    private fun setEditAction(dto: ContractDetailsDto) {
        val app = activity?.application as MWelnoliaApplication
        // In demo mode the edit buttons are hidden, but the edit actions below are still attached.
        if (app.isDemo) {
            requireView().findViewById<FormTextView>(R.id.contractDetailsEInvoiceEmail).hideEditButton()
            requireView().findViewById<FormTextView>(R.id.contractDetailsMobilePhone).hideEditButton()
            requireView().findViewById<FormTextView>(R.id.contractDetailsAddress).hideEditButton()
        }
        requireView().findViewById<FormTextView>(R.id.contractDetailsEInvoiceEmail).setEditAction {
            // An e-mail tap emits only when the dto carries customer numbers. Phone and address
            // taps always emit Unit.
            dto.customerIdNumbers?.let {
                editEmailClicked.onNext(it)
            }
        }
        requireView().findViewById<FormTextView>(R.id.contractDetailsMobilePhone).setEditAction {
            editPhoneClicked.onNext(Unit)
        }

        requireView().findViewById<FormTextView>(R.id.contractDetailsAddress).setEditAction {
            editAddressClicked.onNext(Unit)
        }
    }

    /**
     * The labels are rebuilt on every call. The positive label is uppercased with Locale.ROOT so
     * the result does not depend on the device language.
     */
    private fun setupConfirmationDialog() {

        conifrmationDialog.animationFileName = UPDATE_ANIMATION_FILE_NAME
        val title  = getString(R.string.dataUpdateTitle)
        val subtitle = getString(R.string.dataUpdateInformationText)
        val positive = getString(R.string.changeDataAgainText).uppercase(Locale.ROOT)
        val negative = getString(R.string.closeInfoText)
        conifrmationDialog.setDialogText(
            title,
            positive,
            subtitle,
            negative
        )
    }

    private fun setupElectronicInvoiceOption(dto: ContractDetailsDto) {
        // `== true` treats a null contractData or a null flag as not changeable, which hides the
        // action.
        if (dto.contractData?.isEInvoiceChangeable == true) {
            requireView().findViewById<FormTextView>(R.id.contractDetailsInvoiceType).showAction()
            requireView().findViewById<FormTextView>(R.id.contractDetailsInvoiceType).setActionClick {
                val app = activity?.application as MWelnoliaApplication
                if (app.isDemo) {
                    (activity?.application as MWelnoliaApplication).globalErrorSubject.onNext(
                        DemoConfig.DEMO_ERROR_CODE
                    )
                } else {
                    // The record number goes under "record_number" and the whole CustomerIDNumbers
                    // under "contract_number". The `Parcelable?` cast selects the Parcelable
                    // overload of putExtra and still allows null.
                    val intent = Intent(activity, ElectronicInvoiceActivity::class.java)
                        .putExtra("record_number", dto.customerIdNumbers?.recordNumber)
                        .putExtra("contract_number", dto.customerIdNumbers as Parcelable?)
                    startActivity(intent)
                }
            }
        } else {
            requireView().findViewById<FormTextView>(R.id.contractDetailsInvoiceType).hideAction()
        }
    }

    private fun setupInvoiceType(dto: ContractDetailsDto) {

        // Only an exact match with PAPER.type shows the paper text. Any other value, including a
        // null contractData, shows the e-invoice text.
        if(dto.contractData?.invoiceType == InvoiceType.PAPER.type) {
            requireView().findViewById<FormTextView>(R.id.contractDetailsInvoiceType).setText(context?.getString(
                R.string.paperInvoiceText))
        } else {
            requireView().findViewById<FormTextView>(R.id.contractDetailsInvoiceType).setText(context?.getString(
                R.string.eInvoiceText))
        }
    }

    override fun showEmailChangeInfoScreen() {

        setupConfirmationDialog()
        showConfirmationDialog {
            emailChangeInfoDialogAcceptClicked.onNext(Unit)
        }
    }

    override fun showPhoneChangeInfoScreen()  {
        setupConfirmationDialog()
        showConfirmationDialog {
            phoneChangeInfoDialogAcceptClicked.onNext(Unit)
        }
    }

    override fun showAddressChangeInfoScreen()  {
        setupConfirmationDialog()
        showConfirmationDialog {
            addressChangeInfoDialogAcceptClicked.onNext(Unit)
        }
    }

    private fun showConfirmationDialog(acceptAction: () -> Unit) {

        // Skips the show while the shared instance is already added or visible, so repeated
        // presenter calls do not add the same dialog twice.
        if (!conifrmationDialog.isVisible && !conifrmationDialog.isAdded) {
            // On accept, the action's event is emitted first and the dialog is dismissed
            // afterwards.
            conifrmationDialog.show((activity as BaseActivity).fragmentManager) {
                acceptAction()
                conifrmationDialog.dismiss()
            }
        }
    }

    override fun showEmailChangeScreen(
        customerIDNumbers: CustomerIDNumbers,
        contractDetailsDto: ContractDetailsDto,
        emailAddress: String
    ) {
        val app = activity?.application as MWelnoliaApplication
        if (app.isDemo) {
            (activity?.application as MWelnoliaApplication).globalErrorSubject.onNext(
                DemoConfig.DEMO_ERROR_CODE
            )
        } else {
            // The customer numbers, the full details dto and the current e-mail address go to the
            // e-mail screen. The analytics event is logged only in the non-demo branch, after the
            // activity is started.
            val intent = Intent(context, SelfServiceEmailActivity::class.java)
                .putExtra("customerIdNumbersKey", customerIDNumbers as Parcelable)
                .putExtra("customerContractDataKey", contractDetailsDto)
                .putExtra(CUSTOMER_EMAIL_ADDRESS_KEY, emailAddress)
            startActivity(intent)
            activity?.let { it.logFirebaseEvent(R.string.analyticsOpenChangeEInvoiceEmailAddressView) }
        }
    }

    override fun showPhoneChangeScreen(phoneNumber: String?, customerIdNumbers: CustomerIDNumbers) {
        val app = activity?.application as MWelnoliaApplication
        if (app.isDemo) {
            (activity?.application as MWelnoliaApplication).globalErrorSubject.onNext(
                DemoConfig.DEMO_ERROR_CODE
            )
        } else {
            // phoneNumber may be null and is passed through unchanged. The customer numbers use
            // the capitalised key "CustomerIdNumbersKey".
            val intent = Intent(context, ChangeContractPhoneNumberActivity::class.java)
                .putExtra(PHONE_NUMBER_KEY, phoneNumber)
                .putExtra("CustomerIdNumbersKey", customerIdNumbers as Parcelable)
            startActivity(intent)
            activity?.let { it.logFirebaseEvent(R.string.analyticsOpenChangePhoneNumberView) }
        }
    }

    override fun showAddressChangeScreen(customerIdNumbers: CustomerIDNumbers) {
        val app = activity?.application as MWelnoliaApplication
        if (app.isDemo) {
            (activity?.application as MWelnoliaApplication).globalErrorSubject.onNext(
                DemoConfig.DEMO_ERROR_CODE
            )
        } else {
            // Only the customer numbers are passed, under the same capitalised key as the phone
            // screen uses.
            val intent = Intent(context, SelfServiceAddressActivity::class.java)
                .putExtra("CustomerIdNumbersKey", customerIdNumbers as Parcelable)
            startActivity(intent)
            activity?.let { it.logFirebaseEvent(R.string.analyticsOpenChangeContactAddressView) }
        }
    }
}
