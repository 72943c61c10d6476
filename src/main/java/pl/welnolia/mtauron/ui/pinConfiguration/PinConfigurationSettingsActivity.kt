/*
 * A PIN change variant reached from settings. On every resume it shows the change-PIN nav bar with
 * its title and hides the default header. Back returns to EasyLoginSettingsActivity instead of
 * finishing. Success opens the information screen with CHANGE_PIN_FROM_SETTINGS, and unlike the
 * New variant this screen is not finished.
 */
package pl.welnolia.mtauron.ui.pinConfiguration

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.utils.android.setInvisible
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.information.InformationEnum
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.ui.information.InformationActivity
import pl.welnolia.mtauron.ui.settings.easyLoginSettings.EasyLoginSettingsActivity

class PinConfigurationSettingsActivity : PinConfigurationActivity() {

    override fun onResume() {
        super.onResume()
        setUpHeader()
    }

    override fun onBackPressed() {
        // CLEAR_TOP takes the user back to an existing EasyLoginSettingsActivity and closes the
        // activities above it.
        showActivityWithFlags(
            EasyLoginSettingsActivity::class.java,
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
    }

    override fun showPinConfiguredScreen() {
        hideKeyboard()
        val bundle = Bundle()
        bundle.putSerializable("information", InformationEnum.CHANGE_PIN_FROM_SETTINGS)
        showActivityWithNotificationBundle(InformationActivity::class.java, bundle = bundle)
    }

    private fun setUpHeader() {
        // The title TextView is looked up inside the change-PIN nav bar, not in the whole layout.
        val styledDrawable = findViewById<View>(R.id.activityPinChangeNavBar)
        styledDrawable.findViewById<TextView>(R.id.mainViewTitle).text =
            getString(R.string.pinConfigChangePinNumberText)
        styledDrawable.show()
        findViewById<HeaderComponent>(R.id.activityPinConfigurationNavBar).setInvisible()
    }
}
