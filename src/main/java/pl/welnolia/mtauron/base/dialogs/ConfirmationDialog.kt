/*
 * Confirmation dialog fragment with a title, details text, OK and cancel buttons, and an optional
 * Lottie animation. Callers set the text and animation fields first, then call one of the show
 * overloads, which store the listeners. onViewCreated wires the clicks and fills the layout from
 * the current field values, so any field changed after the view exists has no effect. Optionally,
 * it bolds a phone number that follows the first newline in details. It hides the OK button when
 * okText is empty.
 */
package pl.welnolia.mtauron.base.dialogs

import android.app.Dialog
import android.app.FragmentManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseDialog
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.utils.android.boldSelectedIndex

class ConfirmationDialog : BaseDialog() {

    var okText = ""
    var title = ""
    var details = ""
    var cancelText = ""
    var animationFileName = ""
    var okListener: () -> Unit = {}
    var dismissListener: () -> Unit = {}
    var shouldBoldText: Boolean = false
    /**
     * Number of characters bolded after the newline; at the default of 0 the bold range is empty.
     */
    var phoneLength: Int = 0

    /**
     * Bolds phoneLength characters starting just after the first newline; for "Call\n123456789"
     * with phoneLength 9, the newline is at 4, so indices 5 to 14 are bolded. This overwrites the
     * plain details text, so it must run after setupLayout.
     */
    private fun setBoldDetailsText() {
        if (details.contains(PHONE_START_CHAR)) {
            val stringBuilder = SpannableStringBuilder()
            val phoneStartIndex = details.indexOf(PHONE_START_CHAR) + 1

            view!!.findViewById<TextView>(R.id.askingDialogNormalText).text = stringBuilder.append(
                details.boldSelectedIndex(
                    phoneStartIndex,
                    phoneStartIndex + phoneLength
                )
            )
        }
    }

    private fun setOnClick() {
        // OK only runs okListener and leaves the dialog open. Both lambdas read the listener
        // fields at click time, so listeners assigned after super.show still apply.
        view!!.findViewById<TextView>(R.id.askingDialogYesButton).setOnClickListener { okListener() }
        view!!.findViewById<TextView>(R.id.askingDialogNoButton).setOnClickListener {
            dismissListener()
            dismiss()
        }
    }

    private fun setupCancelText() {
        // A blank cancelText keeps the button label from the layout.
        if (cancelText.isNotBlank()) {
            view!!.findViewById<TextView>(R.id.askingDialogNoButton).text = cancelText
        }
    }

    private fun setupLayout() {
        view!!.findViewById<TextView>(R.id.askingDialogYesButton).text = okText
        view!!.findViewById<TextView>(R.id.askingDialogBoldText).text = title
        view!!.findViewById<TextView>(R.id.askingDialogNormalText).text = details
        setupCancelText()

        if (animationFileName.isNotBlank()) {
            view!!.findViewById<LottieAnimationView>(R.id.askingDialogAnimation).setAnimation(animationFileName)
        }
    }

    /**
     * Also runs the cancel callback, so closing through this method is handled like a cancel.
     */
    override fun dismiss() {
        super.dismiss()
        onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(pl.welnolia.mtauron.R.layout.dialog_confirmation, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClick()
        setupLayout()

        if (shouldBoldText) {
            setBoldDetailsText()
        }

        // setGone and show are used as function values; an empty okText hides the OK button, and
        // any other text shows it.
        val visibility = when (okText.length) {
            0 -> setGone
            else -> show
        }

        visibility.invoke(this.view!!.findViewById<TextView>(R.id.askingDialogYesButton))
    }

    fun setDialogText(title: String, okText: String, details: String, cancelText: String = "") {
        this.okText = okText
        this.title = title
        this.details = details
        this.cancelText = cancelText
    }

    fun setAnimation(animationFileName: String) {
        this.animationFileName = animationFileName
    }

    fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, ConfirmationDialog::class.java.name)
    }

    fun show(fragmentManager: FragmentManager, okListener: () -> Unit = {}) {
        super.show(fragmentManager, ConfirmationDialog::class.java.name)
        this.okListener = okListener
    }

    fun show(fragmentManager: FragmentManager, okListener: () -> Unit = {}, dismissListener: () -> Unit = {}) {
        super.show(fragmentManager, ConfirmationDialog::class.java.name)
        this.okListener = okListener
        this.dismissListener = dismissListener
    }

    /**
     * Unlike the other overload, this leaves details unchanged.
     */
    fun setDialogText(title: String, okText: String, cancelText: String = "") {
        this.okText = okText
        this.title = title
        this.cancelText = cancelText
    }

    companion object {
        /**
         * Marks where the phone number begins inside details.
         */
        const val PHONE_START_CHAR = "\n"
    }
}
