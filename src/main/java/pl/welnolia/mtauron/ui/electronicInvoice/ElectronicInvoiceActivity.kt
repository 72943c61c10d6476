/*
 * Screen where the user turns on electronic invoices for a contract by entering an email and
 * accepting agreements. onCreate reads the record number and contract from the intent extras, then
 * attaches the presenter, which loads the saved email and the agreements and reacts to the cancel
 * and save click streams this activity exposes. When agreements arrive, setupAgreements installs
 * the adapter and starts form validation, which enables save only while the email is valid and
 * allRequiredAgreementsChecked last emitted true. Rx subscriptions go into
 * uiSubscriptionComposite, and the presenter is detached in onDestroy.
 */
package pl.welnolia.mtauron.ui.electronicInvoice

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.inject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.core.utils.isEmail
import pl.welnolia.mtauron.data.model.AgreementDto
import pl.welnolia.mtauron.data.model.DomainServiceResult
import pl.welnolia.mtauron.data.model.agreement.AgreementApprovalDto
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.data.model.electronicInvoice.ElectronicInvoiceRequestDto
import pl.welnolia.mtauron.data.model.information.InformationEnum
import pl.welnolia.mtauron.ui.agreement.adapter.AgreementAdapter
import pl.welnolia.mtauron.ui.information.InformationActivity
import pl.welnolia.mtauron.ui.pdfView.PdfViewActivity
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import pl.welnolia.mtauron.view.CustomizableHeightInput

class ElectronicInvoiceActivity : BaseActivity(), ElectronicInvoiceView {

    val presenter: ElectronicInvoicePresenter by inject()
    var contractNumber: CustomerIDNumbers? = null
    /**
     * Stays empty when the extra is absent, and is then passed unchanged to getAgreements.
     */
    private var recordNumber = ""

    companion object {
        const val RECORD_NUMBER = "record_number"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_electronic_invoice)
        logFirebaseEvent(getString(R.string.analyticsEInvoiceAactivationView))
        // The layout manager is set before the presenter runs, so it is already there when
        // setupAgreements assigns the adapter.
        initAgreementsList()
        // Both extras must be read before setupPresenter, because getAgreements uses recordNumber
        // and the contract's area and settlementUnit.
        recordNumber = intent.extras?.getString(RECORD_NUMBER) ?: ""
        contractNumber = intent.extras?.getParcelable("contract_number")
        setupPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Each call builds a new click stream bound to the cancel button, and the presenter subscribes
     * to it.
     */
    override fun cancelClicked(): Observable<Any> = RxView.clicks(findViewById<Button>(R.id.eInvoiceActivationCancelButton))

    override fun handleOnCancel() {
        logFirebaseEvent(R.string.analyticsCancelEInvoiceChangeAction)
        onBackPressed()
    }

    override fun handleOnError(result: DomainServiceResult?) {
        errorDialog?.show(result, fragmentManager)
    }

    override fun handleOnSuccessSave() {
        logFirebaseEvent(R.string.analyticsChangeToEInvoiceAction)
        val bundle = Bundle().apply { putSerializable("information", InformationEnum.CHANGE_E_INVOICE) }
        showActivityWithBundle(InformationActivity::class.java, bundle)
        finish()
    }

    /**
     * The request is built when the click happens, from the current email text, the checked
     * agreements and the contract.
     */
    override fun onSaveClicked() : Observable<ElectronicInvoiceRequestDto>
            = RxView.clicks(findViewById<Button>(R.id.eInvoiceActivationSaveButton))
                .map {
                    ElectronicInvoiceRequestDto(
                            findViewById<CustomizableHeightInput>(R.id.eInvoiceActivationEmailInputParent).getText(),
                            getAgrements(),
                            contractNumber)
                }
                .throttleFirst(500, TimeUnit.MILLISECONDS)

    override fun setupAgreements(agreements : List<AgreementDto>) {
        findViewById<RecyclerView>(R.id.fragmentElectronicInvoiceAgreements).run{
             // The two subscriptions below are added each time this method runs, so calling it
             // again adds more listeners.
             val agreementAdapter = AgreementAdapter(agreements.toMutableList())
                    agreementAdapter
                            .allRequiredAgreementsChecked
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { scrollToBottom() }
                            .addTo(uiSubscriptionComposite)

                    agreementAdapter
                            .detailsClickedSubject
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { startPdfView(it) }
                            .addTo(uiSubscriptionComposite)

            agreementAdapter.also { adapter = it  }
        }
        // Must run after the adapter is assigned, because subscribeToFormValidation casts the
        // RecyclerView's adapter to AgreementAdapter.
        subscribeToFormValidation()
    }

    override fun setupSavedEmailView(email : String) {
        // append adds to any text already in the field rather than replacing it.
        findViewById<CustomizableHeightInput>(R.id.eInvoiceActivationEmailInputParent).append(email)
    }

    override fun startPdfView(agreementId : Long) {
        val bundle = Bundle().apply {
            putLong("agreementId", agreementId)
            putString("pdfTitle",  resources.getString(R.string.agreementsViewTitle))
        }
        showActivityWithBundle(PdfViewActivity::class.java, bundle)
    }

    private fun initAgreementsList() {
        findViewById<RecyclerView>(R.id.fragmentElectronicInvoiceAgreements).run {
            layoutManager = LinearLayoutManager(this@ElectronicInvoiceActivity, RecyclerView.VERTICAL, false)
        }
    }

    private fun setupPresenter() {
        presenter.attachView(this)
        presenter.getSavedEmail()
        presenter.subscribeToUiEvents()
        presenter.getAgreements(recordNumber, contractNumber?.area, contractNumber?.settlementUnit)
    }

    private fun subscribeToFormValidation() {
        // combineLatest emits only after both sources have emitted once. Until then the save
        // button keeps its state from the layout. For example, a valid email with agreements false
        // gives false, so save is disabled.
        Observable.combineLatest(isCorrectEmailEntered(),
                (findViewById<RecyclerView>(R.id.fragmentElectronicInvoiceAgreements)
                .adapter as AgreementAdapter).allRequiredAgreementsChecked,
                BiFunction<Boolean, Boolean, Boolean> { correctEmailEntered, allRequiredAgreementsChecked ->
                    correctEmailEntered && allRequiredAgreementsChecked
                })
                .subscribe(::changeSaveButtonState)
                .addTo(uiSubscriptionComposite)

        // isCorrectEmailEntered builds a separate text stream here. RxBinding's textChanges emits
        // the current text when subscribed, so the email error state is applied right away, not
        // only after the first edit.
        isCorrectEmailEntered()
                .subscribe{validateEmail(it)}
                .addTo(uiSubscriptionComposite)

        // Any editor action on the inner email field hides the keyboard, whatever the action type.
        RxTextView.editorActionEvents(findViewById<CustomizableHeightInput>(R.id.eInvoiceActivationEmailInputParent)
                .findViewById<TextView>(R.id.eInvoiceActivationEmailInput))
                .subscribe { hideKeyboard() }
                .addTo(uiSubscriptionComposite)
    }

    /**
     * Only checked agreements are sent, so isSelected is true in every AgreementApprovalDto.
     * Unchecked ones are left out of the request, not sent as false.
     */
    private fun getAgrements() = (findViewById<RecyclerView>(R.id.fragmentElectronicInvoiceAgreements)
             .adapter as AgreementAdapter)
             .agreements
             .filter { it.isSelected }
             .map { AgreementApprovalDto(it.id, it.isSelected) }

    private fun isCorrectEmailEntered() : Observable<Boolean> =
        findViewById<CustomizableHeightInput>(R.id.eInvoiceActivationEmailInputParent)
            .findViewById<TextView>(R.id.eInvoiceActivationEmailInput).run{
                    // share lets subscribers of this one returned stream use a single text
                    // listener. Each call to the method still makes a new one.
                    RxTextView.textChanges(this).share().map { it.toString().isEmail() }
            }

    private fun scrollToBottom(){

        findViewById<ScrollView>(R.id.fragmentElectronicInvoiceScrollContainer).run{
                fullScroll(View.FOCUS_DOWN)
        }
    }

    private fun changeSaveButtonState(isSaveButtonEnabled: Boolean){
        findViewById<Button>(R.id.eInvoiceActivationSaveButton).run {
            isEnabled = isSaveButtonEnabled
            // Runs after isEnabled is set, because changeButtonTextColor chooses the colour from
            // the enabled state.
            changeButtonTextColor()
        }
    }

    private fun changeButtonTextColor() {
        findViewById<Button>(R.id.eInvoiceActivationSaveButton).run {
            if(isEnabled)
                setTextColor(resources.getColor(R.color.dark_hot_pink))
            else
                setTextColor(resources.getColor(R.color.grey_text))
        }
    }

    private fun showWrongEmailError(){
        findViewById<CustomizableHeightInput>(R.id.eInvoiceActivationEmailInputParent)
                .showError(getString(R.string.emailFormatError))
    }

    private fun hideWrongEmailError(){
        findViewById<CustomizableHeightInput>(R.id.eInvoiceActivationEmailInputParent).hideError()
    }

    private fun validateEmail(isValid : Boolean){
        // Shows the format error when isValid is false and clears it when true. Each text change
        // is checked again.
        when(isValid){
            false -> showWrongEmailError()
            true -> hideWrongEmailError()
        }
    }
}
