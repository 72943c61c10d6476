/*
 * Hosts the fingerprint prompt as a dialog whose Koin-injected FingerprintHandler stops listening
 * for authentication on every dismissal. The layout is inflated in onCreateView, and the cancel
 * label is wired in onViewCreated to the same onDismiss path.
 */
package pl.welnolia.mtauron.ui.login

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.koin.android.ext.android.inject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseDialog
import pl.welnolia.mtauron.fingerprint.FingerprintHandler

class FingerprintDialogFragment : BaseDialog() {
    val helper: FingerprintHandler by inject()

    companion object {
        fun newInstance() = FingerprintDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_fragment_fingerprint, container)
    }

    /**
     * Runs the base dismissal first, then stops the handler, so fingerprint listening does not
     * outlive the dialog.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)

        helper.stopListeningAuthentication()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is non-null here because onCreateView returned it, so the !! cannot fail at
        // this point; cancelling calls onDismiss directly, which stops listening.
        this.view!!.findViewById<TextView>(R.id.dialogCancel).setOnClickListener { onDismiss(dialog) }
    }
}
