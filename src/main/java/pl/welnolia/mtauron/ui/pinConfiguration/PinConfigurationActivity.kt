/*
 * Runs the PIN setup screen, where the user types a PIN into one PinInput and again into a second.
 * Each input's entered PIN goes through a subject to the injected presenter. The presenter calls
 * back into this activity to move focus, mark a mismatch, switch touch off in the session, or open
 * the information screen. The presenter reads the subjects through its attached view, so the view
 * must be attached before subscribeToEvents. Subclasses change the header and what happens after
 * success.
 */
package pl.welnolia.mtauron.ui.pinConfiguration

import android.os.Bundle
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import keystore.KeyStoreService
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.information.InformationEnum
import pl.welnolia.mtauron.ui.information.InformationActivity
import pl.welnolia.mtauron.view.pincode.PinInput

open class PinConfigurationActivity : BaseActivity(), PinConfigurationView {

    val presenter: PinConfigurationPresenter by inject()
    val keyStoreService: KeyStoreService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_configuration)
        // The view has to be attached before subscribing, because the presenter reaches both
        // subjects through view. Without a view it would subscribe to nothing.
        presenter.attachView(this)
        presenter.subscribeToEvents()
        // Deleting past the first digit of the repeat input moves focus back to the first input
        findViewById<PinInput>(R.id.pinConfigViewPinRepeat).setLastInputDeleteEvent {
            findViewById<PinInput>(R.id.pinConfigViewPinInput).requestFocus()
        }
    }

    override fun onBackPressed() {
        // Back only finishes this screen, and super is not called.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * The subject is fetched from the view on each call, so both presenter subscriptions listen to
     * the same input.
     */
    override fun pinInputSubject(): PublishSubject<String> =
        findViewById<PinInput>(R.id.pinConfigViewPinInput).pinInputedSubject

    override fun pinReapeatSubject(): PublishSubject<String> =
        findViewById<PinInput>(R.id.pinConfigViewPinRepeat).pinInputedSubject

    override fun onFirstTimePinEntered() {
        findViewById<PinInput>(R.id.pinConfigViewPinRepeat).requestFocus()
    }

    /**
     * Both inputs show an error and the mismatch message appears. This method only reveals that
     * message.
     */
    override fun onWrongPinRepeat() {
        findViewById<PinInput>(R.id.pinConfigViewPinInput).showError()
        findViewById<PinInput>(R.id.pinConfigViewPinRepeat).showError()
        findViewById<TextView>(R.id.pinConfigViewDifferentPinMessage).show()
    }

    /**
     * The keyboard is hidden first. InformationActivity gets QUICK_LOGIN_SETUP_ON_STARTUP under
     * the key "information".
     */
    override fun showPinConfiguredScreen() {
        hideKeyboard()
        val bundle = Bundle()
        bundle.putSerializable("information", InformationEnum.QUICK_LOGIN_SETUP_ON_STARTUP)
        showActivityWithNotificationBundle(InformationActivity::class.java, bundle = bundle)
    }

    /**
     * The presenter calls this just before showPinConfiguredScreen once the PIN is saved.
     */
    override fun offTouchId() {
        userSession.setTouch(false)
    }
}
