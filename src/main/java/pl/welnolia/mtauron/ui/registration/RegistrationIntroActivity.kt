/*
 * Shows the pre-registration intro screen: its next button, through a throttled click stream,
 * opens RegistrationActivity, and back navigates to the landing screen.
 */
package pl.welnolia.mtauron.ui.registration

import android.os.Bundle
import android.widget.Button

import io.reactivex.rxkotlin.addTo

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.ui.landingScreen.LandingScreenActivity

class RegistrationIntroActivity : BaseActivity() {

    private fun setOnClickOpenRegistrationActivity() {
        // Safe calls skip wiring if clickWithThrottle yields null; the subscription joins
        // uiSubscriptionComposite for disposal.
        findViewById<Button>(R.id.introRegistrationNextButton).clickWithThrottle()?.subscribe {
            showActivity(RegistrationActivity::class.java)
        }?.addTo(uiSubscriptionComposite)
    }

    override fun onBackPressed() {
        // Back opens the landing screen instead of the default back handling.
        showActivity(LandingScreenActivity::class.java, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro_registration)
        setOnClickOpenRegistrationActivity()
    }
}
