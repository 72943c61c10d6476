/*
 * Bottom-anchored dialog with no title bar that inflates the copy layout and runs a
 * caller-supplied callback each time it is dismissed.
 */
package pl.welnolia.mtauron.ui.copyDialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseDialog

class CopyDialog : BaseDialog() {

    var dismissListener: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // A window feature has to be requested before the dialog's content is set, so this runs in
        // onCreateView, before any layout is attached.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.setGravity(Gravity.BOTTOM)
        return inflater.inflate(R.layout.dialog_copy, container)
    }

    override fun onDismiss(di: DialogInterface?) {
        super.onDismiss(di)
        // Runs after the base dismissal handling. The default is an empty lambda, so nothing
        // happens unless a caller assigns one.
        dismissListener()
    }
}
