/*
 * Success dialog without a title bar, closed by its close button. dismissListener runs on every
 * dismissal, whether the close button caused it or something else did. The dialog content comes
 * from R.layout.dialog_success.
 */
package pl.welnolia.mtauron.ui.successDialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseDialog

class SuccessDialog : BaseDialog() {
    /**
     * No-op by default; assign it before showing to react to the dialog closing.
     */
    var dismissListener = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The title feature has to be requested before content is set, which is why it is done
        // here ahead of inflating the layout.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_success, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.successDialogCloseButton).setOnClickListener {
            this.dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener()
    }
}
