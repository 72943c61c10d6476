/*
 * Hosts the account menu screen and acts as the passive view for MyAccountPresenter. Buttons are
 * exposed as throttled click streams that the presenter subscribes to on attach. The presenter
 * then calls back into the navigation methods, which start the phone-change, PPE list or contract
 * details screens, or close this one.
 */
package pl.welnolia.mtauron.ui.myAccount

import android.content.Intent
import android.os.Bundle
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_my_account.*
import org.koin.android.ext.android.getKoin
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.DemoConfig
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.ui.contractDetails.details.ContractDetailsActivity
import pl.welnolia.mtauron.ui.ppeList.PPEListActivity
import pl.welnolia.mtauron.ui.selfServices.changePhoneNumber.ChangeContractPhoneNumberActivity
import kotlin.LazyThreadSafetyMode

class MyAccountActivity : BaseActivity(), MyAccountView {

    /**
     * Resolved from Koin on first access, so the presenter is created only when onCreate first
     * touches it.
     */
    val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<MyAccountPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_account)

        // Must follow setContentView, because attachView immediately subscribes to the button
        // streams, and those read views from the inflated layout.
        presenter.attachView(this)
    }


    /**
     * Throttling stops rapid taps from launching the phone-change screen more than once.
     */
    override fun onUpdatePhoneButtonClicked(): Observable<Any> = myAccountMenuUpdatePhoneNumberButton.clickWithThrottle()


    override fun onCloseButtonClicked(): Observable<Any> = myAccountActivityTopBar.closeButtonClickedDisposable

    override fun openUpdatePhoneView(contractCount: Int?, phoneNumber: String?) {
        // Demo mode does not allow changing the phone number; report it through the global error channel instead
        if ((application as MWelnoliaApplication).isDemo) {
            (application as MWelnoliaApplication).globalErrorSubject.onNext(DemoConfig.DEMO_ERROR_CODE)
            return
        }

        val intent = Intent(this, ChangeContractPhoneNumberActivity::class.java)
        // The extras are looked up by these literal keys, so the receiving screen must read
        // exactly the same strings.
        intent.putExtra("phone_number_key", phoneNumber)
                .putExtra("changeNumberType", true)

        // contractCount is the presenter's cached value, and stays 0 if the phone number request
        // has not yet succeeded.
        intent.putExtra("ContractCountKey", contractCount)
        startActivity(intent)
    }

    override fun onContractDetailsClicked(): Observable<Any> =
        myAccountMenuContractDetailsButton.clickWithThrottle()

    override fun openPPEListView() {
        val intent = Intent(this, PPEListActivity::class.java)
        startActivity(intent)
    }

    override fun closeView() {
        finish()
    }

    override fun openContractDetails() {
        val intent = Intent(this, ContractDetailsActivity::class.java)
        startActivity(intent)
    }
}
