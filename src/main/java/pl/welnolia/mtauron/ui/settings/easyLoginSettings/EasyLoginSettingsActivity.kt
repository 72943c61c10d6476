/*
 * Shows the quick-login settings screen, where the user turns PIN login and fingerprint login on
 * or off and opens the PIN change flow. User input leaves as Rx streams of taps and switch
 * changes, which the presenter subscribes to. The presenter calls back the set and open methods to
 * redraw the switches or start other screens. The presenter is attached on every resume and
 * detached in onDestroy. On Android M and later, each resume also syncs the fingerprint switch and
 * shows or hides its row based on the fingerprint hardware state.
 */
package pl.welnolia.mtauron.ui.settings.easyLoginSettings

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import io.reactivex.Observable
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.DemoConfig
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.ui.pinConfiguration.PinConfigurationNewActivity
import pl.welnolia.mtauron.ui.pinConfiguration.PinConfigurationSettingsActivity
import pl.welnolia.mtauron.ui.settings.userVerification.UserVerificationActivity
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

class EasyLoginSettingsActivity : BaseActivity(), EasyLoginSettingsView {

    /**
     * Resolved lazily by Koin on first use, which is the attachView call in onResume.
     */
    val presenter: EasyLoginSettingsPresenter by inject()

    /**
     * Taps on the change-PIN row. throttleFirst passes the first tap and drops any further taps
     * for 500 ms, so a quick double tap opens one screen.
     */
    override fun changePINClicked(): Observable<Any> =
        RxView.clicks(findViewById<ConstraintLayout>(R.id.fastLoginSettingsViewChangePIN))
            .observeOn(AndroidSchedulers.mainThread())
            .throttleFirst(500, TimeUnit.MILLISECONDS)

    /**
     * checkedChanges emits the switch's current state on subscribe, and skipInitialValue drops it,
     * so only later changes reach the presenter. Those changes include ones made in code through
     * isChecked, not only taps.
     */
    override fun switchPinClicked(): Observable<Boolean> =
        RxCompoundButton.checkedChanges(findViewById<Switch>(R.id.fastLoginSettingsViewSetPINSwitch))
            .skipInitialValue()
            .observeOn(AndroidSchedulers.mainThread())
            .throttleFirst(500, TimeUnit.MILLISECONDS)

    /**
     * True only when a FingerprintManager exists, reports hardware, and has at least one enrolled
     * fingerprint. The presenter reads this on each fingerprint switch change and in
     * switchTouchId.
     */
    override val isTouchIdEnabled: Boolean
        @SuppressLint("MissingPermission")
        get() {
            // Check hardware
            val fprintManager =
                this.getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager

            if (fprintManager == null || !fprintManager.isHardwareDetected) {
                //FP not available on this device
                return false
            }

            if (!fprintManager.hasEnrolledFingerprints()) {
                //FP available on this device but no fingerprint enrolled
                return false
            }

            //Touch Id Enabled success.
            return true
        }

    /**
     * Same filtering as switchPinClicked, applied to the fingerprint switch.
     */
    override fun switchTouchIdClicked(): Observable<Boolean> =
        RxCompoundButton.checkedChanges(findViewById<Switch>(R.id.fastLoginSettingsViewSetTouchIDSwitch))
            .skipInitialValue()
            .observeOn(AndroidSchedulers.mainThread())
            .throttleFirst(500, TimeUnit.MILLISECONDS)

    /**
     * The cast requires the application object to be MWelnoliaApplication. The presenter checks
     * this flag before acting on any tap or switch change.
     */
    override val isDemoVersion: Boolean
        get() = (application as MWelnoliaApplication).isDemo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_easy_login_settings)
    }

    @Suppress("MissingPermission")
    override fun onResume() {
        super.onResume()
        // Attaching on every resume means that returning from PIN setup or security settings
        // redraws the PIN state from the session.
        presenter.attachView(this)
        // FingerprintManager exists from API 23, so below M the fingerprint switch is neither
        // synced nor shown or hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runs after attachView, so the presenter has a view to call back. switchTouchIdInfo
            // then decides whether the row is visible.
            presenter.switchTouchId()
            switchTouchIdInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }


    /**
     * Turning the PIN switch on also clears the fingerprint switch, so the two methods are never
     * both checked on screen here. The row title and arrow get the active colors.
     */
    override fun setPinConfigured() {
        findViewById<Switch>(R.id.fastLoginSettingsViewSetPINSwitch).isChecked = true
        findViewById<Switch>(R.id.fastLoginSettingsViewSetTouchIDSwitch).isChecked = false
        findViewById<TextView>(R.id.fastLoginSettingsViewChangePINTitle).setTextColor(
            resources.getColor(R.color.black_27)
        )
        findViewById<ImageView>(R.id.fastLoginSettingsViewChangePINButton).setColorFilter(
            resources.getColor(
                R.color.dark_hot_pink
            )
        )
    }

    /**
     * Greys out the change-PIN row and makes it unclickable. Only the PIN switch is cleared; the
     * fingerprint switch keeps its state.
     */
    override fun setPinNotConfigured() {

        findViewById<ConstraintLayout>(R.id.fastLoginSettingsViewChangePIN).setClickable(false)

        findViewById<Switch>(R.id.fastLoginSettingsViewSetPINSwitch).isChecked = false
        findViewById<TextView>(R.id.fastLoginSettingsViewChangePINTitle).setTextColor(
            resources.getColor(
                R.color.grey
            )
        )
        findViewById<ImageView>(R.id.fastLoginSettingsViewChangePINButton).setColorFilter(
            resources.getColor(
                R.color.grey
            )


        )
    }


    /**
     * Hides the fingerprint row when there is no manager or no hardware. With hardware but no
     * enrolled fingerprint, the row stays visible, so turning the switch on leads the presenter to
     * open security settings.
     */
    private fun switchTouchIdInfo() {
        // Check hardware
        val fprintManager =
            this.getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager

        if (fprintManager == null || !fprintManager.isHardwareDetected) {
            //FP not available on this device
            findViewById<ConstraintLayout>(R.id.activitySettingsTouchContainer).setGone()
            return
        }

        if (!fprintManager.hasEnrolledFingerprints()) {
            // FP available on this device but no fingerprint enrolled
            findViewById<ConstraintLayout>(R.id.activitySettingsTouchContainer).show()
            return
        }
        // FP available, ok

        findViewById<ConstraintLayout>(R.id.activitySettingsTouchContainer).show()
    }

    override fun openPinConfiguration() {
        startActivity(Intent(this, PinConfigurationNewActivity::class.java))

    }

    override fun openUserVerificationView() {
        startActivity(
            UserVerificationActivity.newIntent(
                this,
                PinConfigurationSettingsActivity::class.java.name
            )
        )

    }

    /**
     * Opens the system security settings, where the user can enroll fingerprints.
     */
    override fun openSettings() {
        startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS));

    }

    /**
     * Posts the demo error code to the application-wide subject. The popup comes from whatever
     * subscribes to that subject.
     */
    override fun displayDemoVersionPopup() {
        (application as MWelnoliaApplication).globalErrorSubject.onNext(DemoConfig.DEMO_ERROR_CODE)
    }

    /**
     * true checks fingerprint and clears PIN, matching the presenter, which turns the PIN flag off
     * when fingerprint is enabled. false only clears the fingerprint switch.
     */
    override fun setTouchView(onOrOff: Boolean) {
        if (onOrOff) {
            findViewById<Switch>(R.id.fastLoginSettingsViewSetPINSwitch).isChecked = false
            findViewById<Switch>(R.id.fastLoginSettingsViewSetTouchIDSwitch).isChecked = true
        } else findViewById<Switch>(R.id.fastLoginSettingsViewSetTouchIDSwitch).isChecked = false
    }

}
