/*
 * Shows a modal error message with a looping animation, choosing the title, body text, animation
 * file and sometimes the button label from an integer code. A caller uses one of the show
 * overloads, which commit the fragment first and then store the code, an optional message or
 * DomainServiceResult, and the button callback in fields. onViewCreated later reads those fields
 * through setupErrorText. Code 406 hands off to setupNotAcceptableDialogError, which switches
 * again on the result's own code. Every path ends in setupAnimation, using whatever
 * animationFileName the chosen branch left.
 */
package pl.welnolia.mtauron.base.dialogs

import android.app.Dialog
import android.app.FragmentManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import kotlinx.android.synthetic.main.dialog_error.view.*
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseDialog
import pl.welnolia.mtauron.data.model.DomainServiceResult

class ErrorDialog : BaseDialog() {

    /**
     * Codes for errorCode: 406, 503 and 504 equal HTTP status numbers, while DOCUMENT_MISSING,
     * DOCUMENT_NOT_READY and CANNOT_SET_E_INVOICE are compared against DomainServiceResult.code,
     * not against errorCode.
     */
    companion object {
        const val OFFLINE_ERROR_CODE = -1
        const val SERVER_ERROR = -3
        const val PIN_BLOCKED_ERROR_CODE = -2
        const val DEMO_ERROR = 1000
        const val SELF_SERVICE_ERROR_CODE = -4
        const val SERVER_ERROR_TIMEOUT = -5
        const val FAST_LOGIN_BLOCKED = -6
        const val ACCOUNT_BLOCKED = -7
        const val ORDER_CALL_FAIL = -8

        const val DEFAULT_ERROR_CODE = 0
        const val NOT_ACCEPTABLE = 406
        const val GATEWAY_TIMEOUT = 504
        const val SERVICE_UNAVAILABLE = 503
        const val DOCUMENT_MISSING = 100
        const val DOCUMENT_NOT_READY = 101
        const val CANNOT_SET_E_INVOICE = 102

        // Animation file name
        const val INTERNET_ANIMATION_FILE = "noInternet.json"
        const val TIMEOUT_ANIMATION_FILE = "timeAnimation.json"
        const val NOT_READY_INVOICE_FILE = "noInvoicePreview.json"
        const val SERVER_ANIMATION_FILE = "serverAnimation.json"
        const val LOCKER_ANIMATION_FILE = "lockerAnimation.json"
    }

    /**
     * Only the dialog button runs this. The default does nothing, so with it the button leaves the
     * dialog open.
     */
    var dismissListener: (() -> Unit) = {}
    /**
     * Read once in onViewCreated. Any value not matched in setupErrorText, including this default
     * of 0, takes the else branch.
     */
    private var errorCode: Int = DEFAULT_ERROR_CODE
    var message: String? = null
    /**
     * Written by the branch chosen in setupErrorText. The NOT_ACCEPTABLE branch with no result
     * leaves this default in place.
     */
    private var animationFileName = SERVER_ANIMATION_FILE
    private var domainServiceResult: DomainServiceResult? = null
    var title: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is set, so this runs on the fresh
        // dialog before onCreateView supplies the layout.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_error, container)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)

        dialog?.cancel()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button only forwards to dismissListener, so whether it closes the dialog depends on
        // which show overload set the listener.
        this.view.failureDialogButton.setOnClickListener { onClickEvent() }
        setupErrorText(errorCode, message)
    }

    fun show(errorCode: Int, fragmentManager: FragmentManager, message: String? = null, dissmissListener: (() -> Unit) = {}) {
        // The fragment transaction started by show runs later, so the fields assigned below are
        // already set when onViewCreated reads them.
        super.show(fragmentManager, ErrorDialog::class.java.name)

        this.errorCode = errorCode
        this.message = message
        this.dismissListener = dissmissListener
    }

    fun show(errorCode: Int, fragmentManager: FragmentManager) {
        super.show(fragmentManager, ErrorDialog::class.java.name)

        this.errorCode = errorCode
        // Uses dismiss as the button action, so here the button closes the dialog.
        this.dismissListener = ::dismiss
    }

    fun show(domainServiceResult: DomainServiceResult?, manager: FragmentManager?) {
        super.show(manager, ErrorDialog::class.java.name)

        this.domainServiceResult = domainServiceResult
        // Forces the NOT_ACCEPTABLE branch so that the texts come from the result's code rather
        // than from a message.
        this.errorCode = NOT_ACCEPTABLE
        this.dismissListener = ::dismiss
    }

    private fun onClickEvent() {
        dismissListener.invoke()
    }

    private fun setDefaultServerErrorText() {
        animationFileName = SERVER_ANIMATION_FILE
        view.failureDialogText.setText(R.string.serverErrorMessageText)
        view.failureDialogTitle.setText(R.string.serverErrorText)
    }

    private fun setupAnimation(fileName: String) {
        val animationView = view.failureDialogAnimation
        // Stopping and clearing first lets the new file replace any animation that is already
        // running before it is loaded, looped and started.
        animationView.cancelAnimation()
        animationView.clearAnimation()
        animationView.setAnimation(fileName)
        animationView.loop(true)
        animationView.playAnimation()
    }

    private fun setupErrorText(errorCode: Int, message: String?) {

        // Each branch sets animationFileName along with the title and body. The file is only
        // played after the when, in setupAnimation.
        when (errorCode) {
            SELF_SERVICE_ERROR_CODE -> {
                animationFileName = SERVER_ANIMATION_FILE
                view.failureDialogText.setText(R.string.failureChangeDataText)
                view.failureDialogTitle.setText(R.string.dataChangeText)
            }
            // The local timeout code and the 503 and 504 codes share one timeout message and
            // animation.
            SERVER_ERROR_TIMEOUT, GATEWAY_TIMEOUT, SERVICE_UNAVAILABLE -> {
                animationFileName = TIMEOUT_ANIMATION_FILE
                view.failureDialogText.setText(R.string.tooLongServerResponseTimeText)
                view.failureDialogTitle.setText(R.string.serverErrorText)
            }
            SERVER_ERROR -> {
                animationFileName = SERVER_ANIMATION_FILE
                view.failureDialogTitle.setText(R.string.serverErrorText)
                view.failureDialogText.setText(R.string.serverErrorMessageText)
            }
            PIN_BLOCKED_ERROR_CODE -> {
                animationFileName = LOCKER_ANIMATION_FILE
                view.failureDialogTitle.setText(R.string.loginError)
                view.failureDialogText.setText(R.string.incorrectPinThreeTime)
            }
            NOT_ACCEPTABLE -> {
                // With a null result nothing is set here, so the inflated layout texts and the
                // previous animationFileName stay.
                if (domainServiceResult != null) {
                    setupNotAcceptableDialogError(domainServiceResult!!)
                }
            }
            DEMO_ERROR -> {
                animationFileName = LOCKER_ANIMATION_FILE
                view.failureDialogTitle.setText(R.string.demoVersionText)
                view.failureDialogText.setText(R.string.demoVersionUnavailableFunctionalityText)
                // Besides the texts, this case also relabels the button.
                view.failureDialogButton.setText(R.string.closeInfoText)
            }
            OFFLINE_ERROR_CODE -> {
                animationFileName = INTERNET_ANIMATION_FILE
                view.failureDialogText.setText(R.string.noInternetMessageText)
                view.failureDialogTitle.setText(R.string.noInternetConnectionText)
            }
            ACCOUNT_BLOCKED -> {
                animationFileName = LOCKER_ANIMATION_FILE
                view.failureDialogTitle.setText(R.string.incorrectLoginText)
                view.failureDialogText.setText(R.string.resetPasswordAfterFiveTimesText)
                view.failureDialogButton.setText(R.string.forgotPasswordViewTitle)
                // Back presses and outside taps no longer close the dialog, so only the button
                // callback can.
                isCancelable = false
            }
            FAST_LOGIN_BLOCKED -> {
                animationFileName = LOCKER_ANIMATION_FILE
                view.failureDialogTitle.setText(R.string.fastLoginConfigOptionText)
                view.failureDialogText.setText(R.string.fastLoginErrorLoginMessage)
            }
            ORDER_CALL_FAIL -> {
                animationFileName = SERVER_ANIMATION_FILE
                view.failureDialogText.setText(R.string.failureOrderCallText)
                view.failureDialogTitle.setText(R.string.orderCallText)
            }
            else -> {
                animationFileName = SERVER_ANIMATION_FILE

                // Example: show(42, fm, "Session ended") reaches this point and shows an empty
                // title with that text as the body. With null or "" the generic server texts
                // appear instead.
                if (message == null || message.isEmpty()) {
                    view.failureDialogTitle.setText(R.string.serverErrorText)
                    view.failureDialogText.setText(R.string.serverErrorMessageText)
                } else {
                    view.failureDialogTitle.text = ""
                    view.failureDialogText.text = message
                }
            }
        }

        // Runs for every branch, including the NOT_ACCEPTABLE case that sets nothing.
        setupAnimation(animationFileName)
    }

    private fun setupNotAcceptableDialogError(domainServiceResult: DomainServiceResult) {
        // DOCUMENT_MISSING and DOCUMENT_NOT_READY produce the same screen. Any code other than the
        // three listed falls back to the generic server texts.
        when (domainServiceResult.code) {
            DOCUMENT_MISSING -> {
                animationFileName = NOT_READY_INVOICE_FILE
                view.failureDialogText.setText(R.string.noInvoicesToSeeString)
                view.failureDialogTitle.setText(R.string.noDocumentString)
            }
            DOCUMENT_NOT_READY -> {
                animationFileName = NOT_READY_INVOICE_FILE
                view.failureDialogText.setText(R.string.noInvoicesToSeeString)
                view.failureDialogTitle.setText(R.string.noDocumentString)
            }
            CANNOT_SET_E_INVOICE -> {
                animationFileName = SERVER_ANIMATION_FILE
                view.failureDialogText.setText(R.string.setEinvoiceOutputError)
                // The title is cleared so that only the e-invoice error text is visible.
                view.failureDialogTitle.text = ""
            }
            else -> setDefaultServerErrorText()
        }

    }
}
