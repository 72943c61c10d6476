/*
 * Shows transfer details for one contract. Once the view is created, it attaches to the presenter
 * and requests the payment number using ids taken from the fragment arguments; the presenter
 * answers through setPaymentNumberData. The payment type, invoice or interest, picks which of two
 * parallel layout sections gets the account number, recipient name and payment title, each with
 * its own copy button. A copy plays the button's animation, puts the text on the clipboard and
 * shows a dialog that a delayed Rx subscription closes about a second later.
 */
package pl.welnolia.mtauron.ui.paymentNumber

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseFragment
import pl.welnolia.mtauron.data.model.contract.ContractPaymentNumberDto
import pl.welnolia.mtauron.data.model.contract.ContractPaymentType
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.ui.copyDialog.CopyDialog
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.view.LottieResettableView

class PaymentNumberFragment : BaseFragment(), PaymentNumberView {

    companion object {
        const val PAYMENT_FRAGMENT_TAG = "PaymentFragment"
        /**
         * Milliseconds the copy confirmation dialog stays visible before showCustomToast dismisses
         * it.
         */
        const val CLOSE_DIALOG_TIME = 1000L
    }

    // region -------------------------------------------------------------------------- INJECTIONS
    private val presenter: PaymentNumberPresenter by inject()
    /**
     * A single injected dialog instance is shown again for every copy, so the dismissal step
     * checks whether it is still added.
     */
    private val copyDialog: CopyDialog by inject()
    // endregion

    // region -------------------------------------------------------------------- LIFECYCLE METHODS
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_number, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onViewCreated; the presenter stays attached until the fragment
        // itself is destroyed.
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching comes before the data request below, so the presenter has a view to deliver
        // its answer to.
        presenter.attachView(this)

        setupHeader()

        val idNumbers: CustomerIDNumbers? = arguments?.getParcelable("customerIdNumbersKey")
        // The arguments must carry a CustomerIDNumbers under "customerIdNumbersKey" with a record
        // number; if either is missing, the !! throws NullPointerException. area and
        // settlementUnit are passed on as they are.
        presenter.getPaymentNumber(idNumbers?.recordNumber!!, idNumbers.area, idNumbers.settlementUnit)
    }
    // endregion

    // region -------------------------------------------------------------------- INTERFACE METHODS
    override fun setupHeader() {
        // Besides the base header setup, the sum header is hidden. The host activity must be a
        // MainActivity, or the cast throws ClassCastException.
        super.setupHeader()
        (activity as MainActivity).hideSumHeader()
    }

    override fun setPaymentNumberData(dataDto: ContractPaymentNumberDto?) {
        // A null DTO leaves the screen untouched, and types other than the two handled fill
        // nothing either.
        dataDto?.let {
            when (dataDto.type) {
                ContractPaymentType.InvoicePayment -> setInvoiceData(dataDto)
                ContractPaymentType.InterestPayment -> setInterestData(dataDto)
                else -> {}
            }
        }
    }
    // endregion

    // region ---------------------------------------------------------------------------- METHODS
    private fun setInterestData(dataDto: ContractPaymentNumberDto) {
        // Each listener looks up its label and value when clicked, so the copied text is whatever
        // the text view holds at that moment, namely the values set at the end of this method.
        requireView().findViewById<LottieResettableView>(R.id.accountNumbersViewInterestAccountCopyButton)
            .setOnClickListener { view ->
                val label = requireView().findViewById<TextView>(R.id.interestAccountNumberLabel)
                val value = requireView().findViewById<TextView>(R.id.accountNumbersViewInterestAccountText)
                onCopyButtonClick(view, label, value)
            }
        requireView().findViewById<LottieResettableView>(R.id.accountNumbersViewInterestReceiverDataCopyButton)
            .setOnClickListener { view ->
                val label = requireView().findViewById<TextView>(R.id.interestRecipientNameLabel)
                val value = requireView().findViewById<TextView>(R.id.accountNumbersViewInterestReceiverDataText)
                onCopyButtonClick(view, label, value)
            }
        requireView().findViewById<LottieResettableView>(R.id.accountNumbersViewInterestTitleCopyButton)
            .setOnClickListener { view ->
                val label = requireView().findViewById<TextView>(R.id.interestPaymentNameLabel)
                val value = requireView().findViewById<TextView>(R.id.accountNumbersViewInterestTitleText)
                onCopyButtonClick(view, label, value)
            }

        // These three texts are what the copy buttons above later place on the clipboard.
        requireView().findViewById<TextView>(R.id.accountNumbersViewInterestAccountText).text =
            dataDto.accountNumber
        requireView().findViewById<TextView>(R.id.accountNumbersViewInterestReceiverDataText).text =
            dataDto.recipientName
        requireView().findViewById<TextView>(R.id.accountNumbersViewInterestTitleText).text =
            dataDto.paymentName
    }

    /**
     * Same steps as setInterestData, applied to the invoice section's own view ids.
     */
    private fun setInvoiceData(dataDto: ContractPaymentNumberDto) {
        requireView().findViewById<LottieResettableView>(R.id.accountNumbersViewInvoiceAccountCopyButton)
            .setOnClickListener { view ->
                val label = requireView().findViewById<TextView>(R.id.invoiceAccountNumberLabel)
                val value = requireView().findViewById<TextView>(R.id.accountNumbersViewInvoiceAccountText)
                onCopyButtonClick(view, label, value)
            }
        requireView().findViewById<LottieResettableView>(R.id.accountNumbersViewInvoiceReceiverDataCopyButton)
            .setOnClickListener { view ->
                val label = requireView().findViewById<TextView>(R.id.invoiceRecipientNameLabel)
                val value = requireView().findViewById<TextView>(R.id.accountNumbersViewInvoiceReceiverDataText)
                onCopyButtonClick(view, label, value)
            }
        requireView().findViewById<LottieResettableView>(R.id.accountNumbersViewInvoiceTitleCopyButton)
            .setOnClickListener { view ->
                val label = requireView().findViewById<TextView>(R.id.invoicePaymentNameLabel)
                val value = requireView().findViewById<TextView>(R.id.accountNumbersViewInvoiceTitleText)
                onCopyButtonClick(view, label, value)
            }

        requireView().findViewById<TextView>(R.id.accountNumbersViewInvoiceAccountText).text =
            dataDto.accountNumber
        requireView().findViewById<TextView>(R.id.accountNumbersViewInvoiceReceiverDataText).text =
            dataDto.recipientName
        requireView().findViewById<TextView>(R.id.accountNumbersViewInvoiceTitleText).text =
            dataDto.paymentName
    }

    /**
     * Every copy click runs both steps: the button animation first, then the clipboard write and
     * the confirmation dialog.
     */
    private fun onCopyButtonClick(
        view: View,
        label: TextView,
        value: TextView
    ) {
        handleAnimation(view)
        copyValue(label, value)
    }

    /**
     * The clicked view is one of the LottieResettableView buttons registered above, so the cast
     * matches.
     */
    private fun handleAnimation(view: View) {
        (view as LottieResettableView?)?.playAnimation()
    }

    private fun copyValue(label: TextView, value: TextView) {
        // activity must be non-null here; casting a null result to ClipboardManager throws. The
        // clip's description is the label's text, for example the account number caption, and its
        // content is the value's text.
        val clipboard: ClipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label.text, value.text)
        clipboard.setPrimaryClip(clip)
        showCustomToast()
    }

    private fun showCustomToast() {
        (activity as MainActivity).showDialog(copyDialog)
        // Emits once after CLOSE_DIALOG_TIME (1000 ms) and then dismisses the dialog. The empty
        // error handler ignores failures, and the subscription is added to
        // uiSubscriptionComposite, which holds it from then on.
        Single.just(Unit)
            .delay(CLOSE_DIALOG_TIME, TimeUnit.MILLISECONDS)
            .subscribe(
                {
                    // isAdded skips the dismissal when the dialog is no longer attached by the
                    // time the delay ends.
                    if (copyDialog.isAdded) copyDialog.dismiss()
                },
                {
                }
            )
            .addTo(uiSubscriptionComposite)
    }
    // endregion
}
