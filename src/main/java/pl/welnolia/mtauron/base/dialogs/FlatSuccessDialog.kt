/*
 * Shows a success dialog whose close button dismisses it. dismissListener runs from onDismiss, so
 * the callback fires on every dismissal, whether it comes from the button, a back press or an
 * outside tap.
 */
package pl.welnolia.mtauron.base.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import kotlinx.android.synthetic.main.dialog_flat_success.view.*
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseDialog

class FlatSuccessDialog : BaseDialog() {

    var dismissListener: (() -> Unit) = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The dialog already exists when onCreateView runs, so the title bar is removed here,
        // before the layout is returned.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_flat_success, container)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        dismissListener.invoke()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view.successDialogCloseButton.setOnClickListener { dismiss() }
    }

}
