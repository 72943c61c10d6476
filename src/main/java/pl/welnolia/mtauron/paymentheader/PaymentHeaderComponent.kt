/*
 * Drives a payment summary header: a rounded total, a "select all" checkbox with its label, and a
 * payment button, all set by callers through public methods. Checkbox changes are pushed into
 * onChangeCheckBox as CheckboxChecked events, whether a tap or one of the setters here caused
 * them, so subscribers use isPressByUser to tell them apart. changeEnableCheckBox sets the
 * checkbox's enabled, clickable and checked states and its label colour together. checkAllValue
 * and uncheckAllValue only act while the checkbox is enabled.
 */
package pl.welnolia.mtauron.paymentheader

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.android.synthetic.main.part_layout_payment_sum.view.*
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.BaseConstraintComponent
import pl.welnolia.mtauron.core.utils.toStringWithComma
import pl.welnolia.mtauron.core.utils.android.changeTextColor
import pl.welnolia.mtauron.payment.data.PaymentSelectable

/**
 * Header showing the sum of selected payments, with a "select all" checkbox and a payment button.
 */
class PaymentHeaderComponent : BaseConstraintComponent {

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) :
        super(context, attributes, defStyleAttr)

    /**
     * Hot subject with no replay: a subscriber sees only changes made after it subscribes.
     */
    var onChangeCheckBox : PublishSubject<CheckboxChecked> = PublishSubject.create()
    var observable: Observable<CheckboxChecked>? = null
    /**
     * The button keeps its layout state until the first call.
     */
    fun setPaymentEnable(isPaymentEnable: Boolean) = changePaymentButtonEnable(isPaymentEnable)

    private fun changePaymentButtonEnable(newValue: Boolean) {
        summaryBoxSumOfObligationsPaymentButton.isEnabled = newValue
    }

    override fun applyAttributesToView(attributesArray: TypedArray) {
        // The attribute array is not read here; only the listener is registered. CompoundButton
        // fires it only when the checked state actually changes, and isPressed is usually false
        // for programmatic changes.
        summaryBoxSumOfObligationsAllContractsCheckbox.setOnCheckedChangeListener { button, _ ->
            onChangeCheckBox.onNext(CheckboxChecked(button.isChecked,button.isPressed))
        }
    }

    override fun getAttributesArray(attributes: AttributeSet): TypedArray = context.obtainStyledAttributes(attributes, R.styleable.PaymentHeaderComponent)

    fun setValueToPay(contractsPaymentSum: BigDecimal) {
        // CEILING rounds toward positive infinity, so 12.341 shows as 12.35 and -1.005 as -1.00,
        // before formatting into the plnWithValue string.
        summaryBoxSumOfObligations.text = context.getString(R.string.plnWithValue, contractsPaymentSum.setScale(2, RoundingMode.CEILING).toStringWithComma())
    }

    override fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.part_layout_payment_sum, this, true)
    }

    fun checkAllValue(shouldCheck: Boolean){
        // A false flag does nothing here; it never unchecks.
        if(summaryBoxSumOfObligationsAllContractsCheckbox.isEnabled && shouldCheck){
            summaryBoxSumOfObligationsAllContractsCheckbox.isChecked = true
        }
    }

    fun uncheckAllValue(shouldUncheck: Boolean){
        if(summaryBoxSumOfObligationsAllContractsCheckbox.isEnabled && shouldUncheck){
            summaryBoxSumOfObligationsAllContractsCheckbox.isChecked = false
        }
    }

    fun uncheckAllCheckBox() {
        summaryBoxSumOfObligationsAllContractsCheckbox.isChecked = false
    }

    /**
     * shouldChecked wins over enable: (true, true) still leaves the box checked, disabled,
     * unclickable and greyed.
     */
    fun changeEnableCheckBox(enable: Boolean, shouldChecked: Boolean) {
        summaryBoxSumOfObligationsAllContractsCheckbox.isEnabled = enable
        if (shouldChecked) {
            summaryBoxSumOfObligationsAllContractsCheckbox.isChecked = true
            summaryBoxSumOfObligationsAllContractsCheckbox.isClickable = false
            summaryBoxSumOfObligationsAllContractsCheckbox.isEnabled = false
            contractViewAll.setTextColor(resources.getColor(R.color.grey))
        } else {
            if (enable) {
                summaryBoxSumOfObligationsAllContractsCheckbox.isClickable = true
                contractViewAll.setTextColor(resources.getColor(R.color.black_27))
            } else {
                // A disabled box that is not forced on is cleared, which emits an event if it was
                // checked.
                summaryBoxSumOfObligationsAllContractsCheckbox.isChecked = false
                summaryBoxSumOfObligationsAllContractsCheckbox.isClickable = false
                contractViewAll.setTextColor(resources.getColor(R.color.grey))
            }
        }
    }

    fun checkIsAllPaymentItemsChecked(paymentSelectables : List<PaymentSelectable>) {
        // An empty list gives true from all(), so the box becomes checked.
        summaryBoxSumOfObligationsAllContractsCheckbox.isChecked = paymentSelectables.all{it.isPaymentChecked}
        if(paymentSelectables.any{!it.isPaymentChecked})
            summaryBoxSumOfObligationsAllContractsCheckbox.isChecked = false
    }

    /**
     * Past-due totals are shown in red, others in dark_hot_pink.
     */
    fun changeSummaryColor(isSummaryPastDue: Boolean) {
        if (isSummaryPastDue) {
            summaryBoxSumOfObligations.changeTextColor(R.color.red)
        } else {
            summaryBoxSumOfObligations.changeTextColor(R.color.dark_hot_pink)
        }
    }

}
