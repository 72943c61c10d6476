/*
 * Screen that offers quick-login setup by PIN or fingerprint, or lets the user skip it. onCreate
 * attaches the presenter and wires throttled clicks for the PIN and skip buttons. onResume
 * re-checks fingerprint support each time, so coming back from system security settings refreshes
 * the fingerprint section. The presenter decides where skipping leads and calls back into the
 * EasyLoginView methods here. It is detached in onDestroy.
 */
package pl.welnolia.mtauron.ui.easyLogin

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.information.InformationEnum
import pl.welnolia.mtauron.ui.information.InformationActivity
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.onboarding.OnBoardingActivity
import pl.welnolia.mtauron.ui.pinConfiguration.PinConfigurationActivity
import pl.welnolia.mtauron.utils.android.logFirebaseEvent

class EasyLoginActivity : BaseActivity(), EasyLoginView {

    private var keyguardManager: KeyguardManager? = null

    private val presenter: EasyLoginPresenter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_easy_login)
        presenter.attachView(this)
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // The fingerprint APIs need API level 23 (M), so older devices hide the fingerprint
        // section entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switchTouchIdInfo()
        } else {
            findViewById<ConstraintLayout>(R.id.easyLoginTouchContainer).setGone()
        }
    }

    private fun setupListeners() {
        // The safe calls skip the subscription when clickWithThrottle returns null.
        findViewById<Button>(R.id.setEasyLoginViewSetPinButton).clickWithThrottle()?.subscribe {
            openPinConfigurationView()
        }?.addTo(uiSubscriptionComposite)

        findViewById<TextView>(R.id.setEasyLoginViewSkipButton).clickWithThrottle()?.subscribe {
            logFirebaseEvent(R.string.analyticsSkipFastLoginBannerAction)
            presenter.skipToNext()
        }?.addTo(uiSubscriptionComposite)
    }

    /**
     * This only reveals the container; it sets no text or click listener.
     */
    override fun showTouchIdConfiguration() {
        findViewById<ConstraintLayout>(R.id.easyLoginTouchContainer).show()
    }

    override fun openPinConfigurationView() {
        logFirebaseEvent(R.string.analyticsChoosePinFastLoginBannerAction)
        showActivityWithNotificationBundle(PinConfigurationActivity::class.java, true)
    }

    override fun showMainActivity() {
        showActivityWithNotificationBundle(MainActivity::class.java, false)
    }

    override fun showOnBoarding() {
        showActivityWithNotificationBundle(OnBoardingActivity::class.java)
    }

    /**
     * There are three outcomes. With no fingerprint service or no hardware, the container is gone.
     * With hardware but no enrolled fingerprints, the button opens security settings. With
     * enrolled fingerprints, the button stores the touch preference and opens the information
     * screen.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun switchTouchIdInfo() {
        (getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager)?.let { fingerprintManager ->
            when {
                !fingerprintManager.isHardwareDetected -> findViewById<ConstraintLayout>(R.id.easyLoginTouchContainer).setGone()
                !fingerprintManager.hasEnrolledFingerprints() -> showFingerPrintNotConfigured()
                else -> showFingerPrintAvailable()
            }
        } ?: findViewById<ConstraintLayout>(R.id.easyLoginTouchContainer).setGone()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun showFingerPrintAvailable() {
        findViewById<ConstraintLayout>(R.id.easyLoginTouchContainer).show()
        findViewById<TextView>(R.id.easyLoginTouchInfo).setText(R.string.fastLoginBanerViewSettingsText)
        findViewById<Button>(R.id.setPinLoginViewSetTouchButton).isEnabled = true
        keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        // The touch preference is saved through the presenter before navigating away.
        findViewById<Button>(R.id.setPinLoginViewSetTouchButton).setOnClickListener {
            logFirebaseEvent(R.string.analyticsChooseTouchIdFastLoginBannerAction)
            presenter.setTouch(true)
            openInformationView()
        }
        findViewById<Button>(R.id.setPinLoginViewSetTouchButton).background = ContextCompat.getDrawable(this, R.drawable.background_pink_rounded)
    }

    private fun openInformationView() {
        findViewById<Button>(R.id.setPinLoginViewSetTouchButton).background = ContextCompat.getDrawable(this, R.drawable.background_pink_rounded)
        val bundle = Bundle()
        // InformationActivity has to read the enum under this same "information" key.
        bundle.putSerializable("information", InformationEnum.QUICK_LOGIN_SETUP_ON_STARTUP)
        showActivityWithNotificationBundle(InformationActivity::class.java, bundle = bundle)
    }

    private fun showFingerPrintNotConfigured() {
        findViewById<ConstraintLayout>(R.id.easyLoginTouchContainer).show()
        findViewById<TextView>(R.id.easyLoginTouchInfo).setText(R.string.fastLoginBanerViewSettingsText)
        findViewById<Button>(R.id.setPinLoginViewSetTouchButton).isEnabled = true
        // The button only sends the user to enroll a fingerprint. The next onResume re-evaluates
        // availability.
        findViewById<Button>(R.id.setPinLoginViewSetTouchButton).setOnClickListener {
            startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
        }
    }
}
