/*
 * Shows the installed version and lets the user ask whether a newer one exists. onCreate inflates
 * the layout, writes the initial version text, then attaches the injected presenter. The presenter
 * fetches the version data and subscribes to verifyVersionClicked, then calls back into the
 * setters and dialogs below.
 */
package pl.welnolia.mtauron.ui.aboutApplication.applicationVersion

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.Observable
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.LoadingActivity
import pl.welnolia.mtauron.base.dialogs.FlatSuccessDialog
import pl.welnolia.mtauron.core.utils.clickWithThrottle

class ApplicationVersionActivity : LoadingActivity(), ApplicationVersionView {

    private val presenter by inject<ApplicationVersionPresenter>()
    /**
     * Lazy, so the lookup waits until the layout from setContentView exists.
     */
    override val layoutToBlur: ConstraintLayout by lazy {
        findViewById(R.id.appVersionActivityContainer)
    }
    private val correctVersionDialog: FlatSuccessDialog by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_application_version)
        setupUi()
        // Attached last, because the presenter immediately reads the check button's click stream
        // and writes the text views.
        presenter.attachView(this)
    }

    private fun setupUi() {
        // This text stays until showVersionName replaces it with the version from the server, or
        // with an empty string when that version is null.
        findViewById<TextView>(R.id.aboutApplicationVersionViewVersionText).text = "2.3.0"
    }

    override fun setCheckVersionButtonEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.aboutApplicationVersionViewCheckVersionButton).isEnabled = enabled
    }

    override fun showVersionCorrectDialog() {
        showDialog(correctVersionDialog)
    }

    override fun showVersionDate(realeaseDate: String) {
        findViewById<TextView>(R.id.aboutApplicationVersionViewDateText).text = realeaseDate
    }

    override fun showVersionName(versionName: String) {
        findViewById<TextView>(R.id.aboutApplicationVersionViewVersionText).text = versionName
    }

    override fun showVersionNotNewestDialog() {
        showUpdateDialog(false)
    }

    override fun verifyVersionClicked(): Observable<Any> {
        return findViewById<Button>(R.id.aboutApplicationVersionViewCheckVersionButton).clickWithThrottle()
    }
}
