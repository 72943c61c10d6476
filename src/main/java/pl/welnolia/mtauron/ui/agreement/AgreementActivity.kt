/*
 * Shows a list of agreements for the user to accept and then, depending on the agreementType read
 * from the launching bundle, saves them, registers a user, hands them to a login flow or returns
 * them to the caller. The list comes either from the bundle (setAdapter) or from the presenter,
 * which is attached in onCreate and detached in onDestroy and answers through the AgreementView
 * callbacks such as showDividedAgreements. Either adapter reports detail clicks and whether all
 * required agreements are checked over Rx streams. Those streams drive the PDF screen and the next
 * button, and every subscription goes into uiSubscriptionComposite. The agreements chosen so far
 * are kept as a copied list in selectedAgreements, which finishAgreements passes on.
 */
package pl.welnolia.mtauron.ui.agreement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Switch

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxCompoundButton

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.inject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.LoadingActivity
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.setInvisible
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.AgreementDto
import pl.welnolia.mtauron.data.model.agreement.AgreementGroup
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.ui.agreement.adapter.AgreementAdapter
import pl.welnolia.mtauron.ui.agreement.adapter.DividedAgreementsAdapter
import pl.welnolia.mtauron.ui.easyLogin.EasyLoginActivity
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.pdfView.PdfViewActivity
import pl.welnolia.mtauron.ui.registration.UserModel
import pl.welnolia.mtauron.utils.android.logFirebaseEvent

class AgreementActivity : LoadingActivity(), AgreementView {

    /**
     * Lazy so the lookup runs only after setContentView in onCreate has inflated the layout.
     */
    override val layoutToBlur: View by lazy {
        findViewById<ConstraintLayout>(R.id.activityAgreementParentContainer)
    }

    companion object {
        /**
         * In seconds: debounce emits a detail click only after 2 seconds without another one, so a
         * burst of taps opens one PDF screen, about 2 seconds after the last tap.
         */
        const val AGREEMENT_DETAILS_CLICK_DEBOUNCE = 2L
        const val AGREEMENT_TYPE_LOGIN = "agreementLogin"
        const val AGREEMENT_TYPE_KEY = "agreementType"
        const val AGREEMENT_TYPE_REGISTER = "agrementRegister"
        const val USER_MODEL_KEY = "userData"
        const val BUNDLE_KEY = "bundle"
        const val AGREEMENTS_KEY = "AgreementsKey"
    }

    private val presenter: AgreementPresenter by inject()
    /**
     * Empty means the screen was opened without a type, which shows the save button and header and
     * makes finishAgreements save to the API.
     */
    var agreementType: String = ""

    /**
     * A copy of the adapter's list, so later changes inside the adapter are not seen until the
     * copy is taken again.
     */
    private var selectedAgreements: ArrayList<AgreementDto> = ArrayList()

    /**
     * Set while showDividedAgreements sets the check-all switch, so the checkedChanges
     * subscription does not call selectAll.
     */
    private var updatingCheckAllSwitch = false

    /**
     * Overwritten in onCreate; null when the bundle or its list is absent, which makes onCreate
     * ask the presenter instead.
     */
    var agreements: List<AgreementDto>? = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agreement)
        presenter.attachView(this)
        agreements = intent?.getBundleExtra(BUNDLE_KEY)?.getParcelableArrayList(AGREEMENTS_KEY)
        agreementType = intent?.getBundleExtra(BUNDLE_KEY)?.getString(AGREEMENT_TYPE_KEY).orEmpty()
        findViewById<RecyclerView>(R.id.agreementViewAgreementList).isNestedScrollingEnabled = false
        // Agreements passed in the bundle are shown directly, otherwise they are loaded by the presenter
        agreements?.let { setAdapter(it) } ?: presenter.getAgreements()
        setupViewForAgreementType()
        logFirebaseEvent(R.string.analyticsOpenRegulationViewAction)
    }

    private fun setupViewForAgreementType() {
        // The empty case is the settings mode; any non-empty type shows the logo and hides the
        // header.
        if (agreementType.isEmpty()) {
            findViewById<Button>(R.id.agreementViewNextButton).setText(R.string.saveButtonText)
            findViewById<View>(R.id.agreementViewLogo).setInvisible()
            findViewById<HeaderComponent>(R.id.agreementSettingHeader).show()
        } else {
            findViewById<View>(R.id.agreementViewLogo).show()
            findViewById<HeaderComponent>(R.id.agreementSettingHeader).setGone()
        }
    }

    override fun finishView() {
        this.finish()
    }

    override fun logAcceptedAgreement(agreementId: Long) {
        logFirebaseEvent(getString(R.string.analyticsClickOnAcceptRegulationButtonAction) + agreementId)
    }

    /**
     * Click stream on the main thread; this class does not subscribe to it.
     */
    override fun nextButtonClicked(): Observable<Any> = RxView.clicks(findViewById<Button>(R.id.agreementViewNextButton))
        .observeOn(AndroidSchedulers.mainThread())

    override fun setNextButtonState(enabled: Boolean) {
        findViewById<Button>(R.id.agreementViewNextButton).isEnabled = enabled
    }

    override fun startPdfView(agreementId: Long) {
        Bundle().also {
            it.putLong("agreementId", agreementId)
        }.let {
            showActivityWithBundle(PdfViewActivity::class.java, it)
        }
    }

    private fun setAdapter(list: List<AgreementDto>) {
        // With no required agreements, for example three optional ones, the button is enabled at
        // once. Otherwise it stays as it is until allRequiredAgreementsChecked emits.
        if (list.filter { it.isRequired }.isEmpty()) {
            findViewById<Button>(R.id.agreementViewNextButton).isEnabled = true
        }
        findViewById<RecyclerView>(R.id.agreementViewAgreementList).layoutManager = LinearLayoutManager(this)
        val adapter = AgreementAdapter(list.toMutableList())
        // Taken now and again after every clickEvent, so selectedAgreements follows each toggle in
        // the flat list.
        ArrayList(adapter.agreements).also {
            this.selectedAgreements = it
        }
        adapter.detailsClickedSubject
            .debounce(AGREEMENT_DETAILS_CLICK_DEBOUNCE, TimeUnit.SECONDS)
            .subscribe {
                startPdfView(it)
            }.addTo(uiSubscriptionComposite)

        adapter.clickEvent
            .subscribe {
                ArrayList(adapter.agreements).also {
                    this.selectedAgreements = it
                }
            }.addTo(uiSubscriptionComposite)

        adapter.allRequiredAgreementsChecked
            .subscribe { checked ->
                setNextButtonState(checked)
            }.addTo(uiSubscriptionComposite)
        findViewById<RecyclerView>(R.id.agreementViewAgreementList).adapter = adapter
    }

    override fun finishAgreements() {
        // "" saves to the API, AGREEMENT_TYPE_REGISTER registers the user from the bundle, and
        // AGREEMENT_TYPE_LOGIN passes the selection to the presenter. Any other non-empty value
        // returns the selection to the calling activity.
        if (agreementType.isEmpty()) {
            finishActivityWithSaveToApi()
        } else if (agreementType == AGREEMENT_TYPE_REGISTER) {
            presenter.registerUser(getUserModel())
        } else if (agreementType == AGREEMENT_TYPE_LOGIN) {
            presenter.handleAcceptedAgreements(selectedAgreements)
        } else {
            finishActivityWithResult()
        }
    }

    /**
     * The caller reads the list under AGREEMENTS_KEY from the RESULT_OK intent; finishView runs
     * only after setResult so the result is delivered.
     */
    private fun finishActivityWithResult() {
        Intent().also {
            it.putParcelableArrayListExtra(AGREEMENTS_KEY, selectedAgreements)
        }.let {
            this.setResult(Activity.RESULT_OK, it)
        }
        this.finishView()
    }

    private fun finishActivityWithSaveToApi() {
        presenter.saveAgreementsToApi(selectedAgreements)
    }

    override fun handleRegistrationSuccess() {
        finishActivityWithResult()
    }

    /**
     * The launching bundle is forwarded unchanged to whichever screen follows login.
     */
    override fun onLoginSuccess(isEasyLoginVisible: Boolean) {
        if (isEasyLoginVisible)
            this.showActivityWithNotificationBundle(EasyLoginActivity::class.java, false, intent.getBundleExtra(BUNDLE_KEY))
        else
            this.showActivityWithNotificationBundle(MainActivity::class.java, false, intent.getBundleExtra(BUNDLE_KEY))
    }

    override fun onDestroy() {
        super.onDestroy()
        // After super.onDestroy, so the presenter loses its view only once the activity has torn
        // down.
        presenter.detachView()
    }

    override fun showDividedAgreements(dividedAgreements: List<AgreementGroup>) {
        // Called first so the check-all switch is visible and subscribed before the grouped
        // adapter is installed.
        setupCheckAllAgreementsView()
        findViewById<RecyclerView>(R.id.agreementViewAgreementList).layoutManager = LinearLayoutManager(this)
        // Flattens all groups, for example groups of 2 and 3 into 5 entries. Each agreement's
        // isSelected is seeded from isAccepted before the adapter is built, so previously accepted
        // agreements start checked.
        val allAgreementsList = dividedAgreements.map { it.agreements }.toList().flatten()
        allAgreementsList.forEach {
            it.agreement.isSelected = it.isAccepted
        }
        val adapter = DividedAgreementsAdapter(dividedAgreements.toMutableList())

        // Copied once here; unlike setAdapter, no click subscription copies it again for the
        // grouped list.
        ArrayList(adapter.mappedAgreements).also {
            selectedAgreements = it
        }

        adapter.allAgreementChecked
            .subscribe {
                // Setting the switch here also reaches the checkedChanges subscription, which
                // ignores changes made while updatingCheckAllSwitch is set.
                updatingCheckAllSwitch = true
                findViewById<Switch>(R.id.agreementListCheckAllSwitch).isChecked = it
                updatingCheckAllSwitch = false
            }.addTo(uiSubscriptionComposite)

        adapter.detailsClickedSubject
            .debounce(AGREEMENT_DETAILS_CLICK_DEBOUNCE, TimeUnit.SECONDS)
            .subscribe { agreementId ->
                startPdfView(agreementId)
            }.addTo(uiSubscriptionComposite)

        adapter.allRequiredAgreementsChecked
            .subscribe { checked ->
                setNextButtonState(checked)
            }.addTo(uiSubscriptionComposite)

        findViewById<RecyclerView>(R.id.agreementViewAgreementList).adapter = adapter
    }

    /**
     * Shows the check-all row and lets the switch select or clear every agreement in the grouped
     * adapter.
     */
    private fun setupCheckAllAgreementsView() {
        findViewById<ConstraintLayout>(R.id.checkAllLayout).show()
        // skipInitialValue drops the state emitted on subscription, so merely subscribing does not
        // call selectAll.
        RxCompoundButton.checkedChanges(findViewById<Switch>(R.id.agreementListCheckAllSwitch)).skipInitialValue()
            .subscribe { isChecked ->
                val recycler = findViewById<RecyclerView>(R.id.agreementViewAgreementList)
                val adapter = recycler.adapter
                // The switch only acts on the grouped adapter, and it ignores changes that the
                // adapter itself caused through allAgreementChecked.
                if (adapter is DividedAgreementsAdapter && !updatingCheckAllSwitch) {
                    adapter.selectAll(isChecked)
                }
            }.addTo(uiSubscriptionComposite)
    }

    /**
     * Returns null when the bundle or the UserModel is missing. Otherwise it attaches the current
     * selectedAgreements to the model before registerUser receives it.
     */
    private fun getUserModel() = intent
        .getBundleExtra(BUNDLE_KEY)
        ?.getParcelable<UserModel>(USER_MODEL_KEY)
        ?.apply {
            this.agreements = this@AgreementActivity.selectedAgreements
        }
}
