/*
 * Offers an app update, optionally a mandatory one, and opens the store listing for this package.
 * show commits the fragment and then stores shouldForceUpdate. onSaveInstanceState and
 * onViewCreated carry that flag across recreation. In onViewCreated the flag decides whether the
 * dialog can be cancelled, whether the close area is hidden and which message is shown.
 */
package pl.welnolia.mtauron.base.dialogs

import android.app.Dialog
import android.app.FragmentManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import kotlinx.android.synthetic.main.dialog_update.view.*
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseDialog
import pl.welnolia.mtauron.core.utils.android.setGone

class UpdateDialog : BaseDialog() {

    var shouldForceUpdate = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_SHOULD_FORCE_UPDATE, shouldForceUpdate)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_update, container)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // Restoring before the checks below keeps a forced dialog forced after recreation. The
            // current value is the fallback when the key is missing.
            shouldForceUpdate = savedInstanceState.getBoolean(KEY_SHOULD_FORCE_UPDATE, shouldForceUpdate)
        }

        // A forced update cannot be closed by back or outside touch, and hiding the close layout
        // removes the button route as well.
        isCancelable = !shouldForceUpdate

        if (shouldForceUpdate) {
            this.view.updateDialogCloseLayout.setGone()
        }
        this.view.updateDialogCloseButton.setOnClickListener { dismiss() }
        this.view.updateDialogGoToButton.setOnClickListener { updateApp() }
        setupMessageText()
    }

    fun show(fragmentManager: FragmentManager, shouldForceUpdate: Boolean) {
        super.show(fragmentManager, UpdateDialog::class.java.name)
        // Assigned after show. The transaction runs later, so onViewCreated sees this value.
        this.shouldForceUpdate = shouldForceUpdate
    }

    private fun setupMessageText() {
        if (shouldForceUpdate) {
            view.updateDialogNormalText.setText(R.string.applicationMandatoryUpdateText)
        } else {
            view.updateDialogNormalText.setText(R.string.applicationUpdateAvailableText)
        }
    }

    private fun updateApp() {
        val appPackageName = activity.packageName

        try {
            // The marketString URI, formatted with the package name, is tried first. If no
            // activity can handle it, the googlePlayString URI with the same package name is
            // opened instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.marketString, appPackageName))))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.googlePlayString, appPackageName))))
        }
    }

    private companion object {
        const val KEY_SHOULD_FORCE_UPDATE = "shouldForceUpdate"
    }
}
