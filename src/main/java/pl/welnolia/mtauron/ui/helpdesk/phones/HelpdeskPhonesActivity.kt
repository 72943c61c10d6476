/*
 * Shows a list of helpdesk phone numbers and dials the one the user taps. onCreate attaches the
 * presenter and then asks it to load the numbers. The presenter answers through setPhoneNumbers,
 * which builds the list and passes the adapter's click stream back to the presenter. Each tapped
 * number returns through requestCallingPermission, which asks for CALL_PHONE and dials only if the
 * user grants it. The close button and back both slide the screen out toward the bottom.
 */
package pl.welnolia.mtauron.ui.helpdesk.phones

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tbruyelle.rxpermissions2.RxPermissions
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.LoadingActivity
import pl.welnolia.mtauron.data.model.helpdesk.HelpdeskPhoneNumberDto
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.ui.helpdesk.phones.adapter.HelpdeskNumbersAdapter
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import pl.welnolia.mtauron.utils.android.logFirebaseEventWithBundle
import pl.welnolia.mtauron.utils.android.logHMSEventWithBundle

class HelpdeskPhonesActivity: LoadingActivity(), HelpdeskPhonesView {
    /**
     * Lazy because the container only exists after setContentView runs in onCreate.
     */
    override val layoutToBlur: View by lazy{findViewById<ConstraintLayout>(R.id.activityHelpdeskPhonesContainer)}
    val presenter: HelpdeskPhonesPresenter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_helpdesk_phones)
        // Attached before loading so the presenter has a view to deliver the numbers to.
        presenter.attachView(this)
        presenter.getPhoneNumbers()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun setPhoneNumbers(phoneNumbers: List<HelpdeskPhoneNumberDto>){
        findViewById<RecyclerView>(R.id.helpdeskPhonesList).run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val phonesAdapter = HelpdeskNumbersAdapter()
            phonesAdapter.updateNumbers(phoneNumbers)
            // Subscribing here routes each tapped entry through the presenter back into
            // requestCallingPermission.
            presenter.setupOnNumberClicked(phonesAdapter.numberClickedObservable)
            adapter = phonesAdapter
        }
    }

    override fun onCloseButtonClicked() =
        findViewById<HeaderComponent>(R.id.pokNumbersActivityTopBar).closeButtonClickedDisposable

    override fun closeView() {
        finish()
        // An enter animation of 0 leaves the screen underneath still while this one exits
        // downward.
        overridePendingTransition(0, R.anim.exit_to_bottom)
    }

    override fun onBackPressed(){
        super.onBackPressed()
        overridePendingTransition(0, R.anim.exit_to_bottom)
    }

    override fun requestCallingPermission(phoneNumber: String?){
        RxPermissions(this).request(Manifest.permission.CALL_PHONE)
            .subscribe({ permissionGranted ->
                if(permissionGranted){
                    // The same event and number are logged to both Firebase and HMS, but only
                    // after permission is granted.
                    this.logFirebaseEventWithBundle(R.string.analyticsChoosenPhoneNumberAction, Bundle().apply {putString(getString(R.string.analyticsPhoneNumberAction), phoneNumber)})
                    this.logHMSEventWithBundle(R.string.analyticsChoosenPhoneNumberAction, Bundle().apply {putString(getString(R.string.analyticsPhoneNumberAction), phoneNumber)})
                    callNumber(phoneNumber)
                }
                else
                    this.logFirebaseEvent(R.string.analyticsDeniedPhoneAccessAction)
            }, Throwable::printStackTrace)
    }

    /**
     * The lint check is suppressed because this is reached only from the granted branch of
     * requestCallingPermission.
     */
    @SuppressLint("MissingPermission")
    private fun callNumber(phoneNumber: String?){
        val intent = Intent(Intent.ACTION_CALL)
        // A null number is interpolated as the literal text null.
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }
}
