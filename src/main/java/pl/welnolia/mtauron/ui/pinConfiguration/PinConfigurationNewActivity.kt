/*
 * A PIN setup variant reached from settings. On every resume it shows the change-PIN nav bar with
 * a set-PIN title and hides the default header. On success it closes itself and opens the
 * information screen with SET_PIN_FROM_SETTINGS.
 */
package pl.welnolia.mtauron.ui.pinConfiguration

import android.os.Bundle
import android.view.View
import android.widget.TextView
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.utils.android.setInvisible
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.information.InformationEnum
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.ui.information.InformationActivity

class PinConfigurationNewActivity : PinConfigurationActivity() {

    /**
     * The header is set in onResume, after the base onCreate has inflated the layout, so it is
     * applied again on each return.
     */
    override fun onResume() {
        super.onResume()
        setUpHeader()
    }

    override fun showPinConfiguredScreen() {
        hideKeyboard()
        val bundle = Bundle()
        bundle.putSerializable("information", InformationEnum.SET_PIN_FROM_SETTINGS)
        // Finishing before the information screen starts means back from there will not return to
        // this screen.
        finish()
        showActivityWithBundle(InformationActivity::class.java, bundle)
    }

    private fun setUpHeader() {
        findViewById<View>(R.id.activityPinChangeNavBar).show()
        findViewById<HeaderComponent>(R.id.activityPinConfigurationNavBar).setInvisible()
        findViewById<TextView>(R.id.mainViewTitle).text = getString(R.string.pinConfigSetPinNumberText)
    }
}
