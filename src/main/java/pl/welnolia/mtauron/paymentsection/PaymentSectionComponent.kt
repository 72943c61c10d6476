/*
 * Shows one payment as a custom view: the amount, the due date or the number of days overdue, a
 * status strip for in-progress, pending or settled payments, and a checkbox for choosing the
 * payment. Each public property is an observable delegate whose callback rewrites the inflated
 * child views when the property is assigned, so the initial values alone change nothing on screen.
 * Some callbacks read other properties: the overdue layout reads daysAfterPaymentDay and the
 * completed status reads paymentType, so callers set those first. Checkbox changes go out through
 * the lambda registered with setPaymentSectionCheckEvent, which applyAttributesToView wires to the
 * checkbox.
 */
package pl.welnolia.mtauron.paymentsection

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.properties.Delegates.observable

import kotlinx.android.synthetic.main.payment_section.view.*

import pl.welnolia.mtauron.core.BaseConstraintComponent
import pl.welnolia.mtauron.core.utils.convertToDdMmYyyyDateFormat
import pl.welnolia.mtauron.core.utils.toStringWithComma
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.payment.data.PaymentStatus
import pl.welnolia.mtauron.payment.data.PaymentType

class PaymentSectionComponent : BaseConstraintComponent {

    /**
     * Checkbox opacity: full while the user may toggle it, half when the overdue layout locks it.
     */
    companion object {
        const val FULL_ALPHA = 1.0f
        const val HALF_ALPHA = 0.5f
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)

    constructor(context: Context, attributes: AttributeSet, defStyleAttrs: Int) :
        super(context, attributes, defStyleAttrs)

    /**
     * Read only by setupOverdueLayout, so it must be set before paymentType becomes Overdue; null
     * leaves the due-date text as it was.
     */
    var daysAfterPaymentDay: Int? = null

    /**
     * Starts as a no-op, so checkbox changes made before a lambda is registered are dropped.
     */
    private var paymentSectionCheckEvent: (Boolean) -> Unit = { }

    fun setPaymentSectionCheckEvent(event: (Boolean) -> Unit) { paymentSectionCheckEvent = event }

    /**
     * Every assignment, even of the same status, reruns both updates; the default NotPaid is never
     * applied until the first assignment.
     */
    var paymentStatus by observable<PaymentStatus>(PaymentStatus.NotPaid) { _, _, newStatus ->
        setDateLayoutVisibility(newStatus)
        handleStatusAtPaymentLayout()
    }

    var paymentValue by observable<BigDecimal>(BigDecimal.ZERO) { _, _, _ ->
        setupValueLayout()
    }

    /**
     * Writes into the same text view the overdue layout fills with the day count, so whichever is
     * assigned last is what shows.
     */
    var paymentDate: String by observable("") { _, _, _ ->
        contractPaymentDueDateText.text = paymentDate.convertToDdMmYyyyDateFormat()
    }

    /**
     * Only Overdue and Current rebuild the labels; any other type keeps what is already shown.
     */
    var paymentType by observable<PaymentType>(PaymentType.Current) { _, _, newType ->
        when (newType) {
            PaymentType.Overdue -> setupOverdueLayout()
            PaymentType.Current -> setupCurrentPaymentLayout()
            else -> {}
        }
    }

    /**
     * Setting the checkbox fires its change listener when the state differs, so the registered
     * event also runs.
     */
    var isChecked by observable(true) { _, _, newChecked ->
        contractPaymentCheckbox.isChecked = newChecked
    }

    /**
     * Holds a color resource id, not a color; each assignment resolves it and recolors the four
     * amount and date texts.
     */
    private var layoutTextColor by observable<Int>(R.color.black_27) { _, _, newColor ->
        listOf(
            contractPaymentValueText,
            contractPaymentValueLabel,
            contractPaymentDueDateLabel,
            contractPaymentDueDateText
        ).forEach { it.setTextColor(ContextCompat.getColor(context, newColor)) }
    }

    // Follows the current payment type, which may be set after construction
    private val isOverdue: Boolean
        get() = paymentType == PaymentType.Overdue

    /**
     * Shared by every visible status to set the icon, text and text color in one place.
     */
    private fun setupStatusLayout(
        text: TextView,
        icon: ImageView,
        @StringRes textResId: Int,
        @DrawableRes drawableResId: Int,
        @ColorRes colorResId: Int
    ) {
        icon.setImageDrawable(ContextCompat.getDrawable(context, drawableResId))
        text.setTextColor(ContextCompat.getColor(context, colorResId))
        text.setText(textResId)
    }

    /**
     * NotPaid hides the strip; Completed fills and shows it only when the payment is not overdue,
     * otherwise the strip keeps its current visibility.
     */
    internal fun handleStatusAtPaymentLayout() {
        when (paymentStatus) {
            PaymentStatus.NotPaid ->
                contractProcessingPaymentLayout.setGone()
            PaymentStatus.InProgress -> {
                setupStatusLayout(
                    processingText,
                    processingIcon,
                    R.string.paymentInProgressText,
                    R.drawable.icon_processing,
                    R.color.dark_hot_pink
                )
                contractProcessingPaymentLayout.show()
            }
            PaymentStatus.Pending -> {
                setupStatusLayout(
                    processingText,
                    processingIcon,
                    R.string.accountingStatusText,
                    R.drawable.icon_processing,
                    R.color.dark_hot_pink
                )
                contractProcessingPaymentLayout.show()
            }
            PaymentStatus.Completed -> {
                if (!isOverdue) {
                    setupStatusLayout(
                        processingText,
                        processingIcon,
                        R.string.paymentSettledText,
                        R.drawable.icon_paid,
                        R.color.avocado
                    )
                    contractProcessingPaymentLayout.show()
                }
            }
            else -> {}
        }
    }

    /**
     * The due date is visible only while the payment is unpaid.
     */
    internal fun setDateLayoutVisibility(status: PaymentStatus) {
        when (status) {
            PaymentStatus.NotPaid ->
                contractPaymentDueDateLayout.show()
            else ->
                contractPaymentDueDateLayout.setGone()
        }
    }

    internal fun setupCurrentPaymentLayout() {
        layoutTextColor = R.color.black_27
        contractPaymentValueLabel.setText(R.string.paymentText)
        contractPaymentDueDateLabel.setText(R.string.dueDateColonText)
        contractPaymentCheckbox.isEnabled = true
        contractPaymentCheckbox.alpha = FULL_ALPHA
    }

    /**
     * Inside apply, isChecked targets the checkbox, not this component's isChecked property, so
     * that property keeps its old value while the change listener still reports true. With
     * daysAfterPaymentDay 3, the plural for quantity 3 is chosen and 3 is formatted into it.
     */
    internal fun setupOverdueLayout() {
        layoutTextColor = R.color.red
        daysAfterPaymentDay?.let {
            contractPaymentDueDateText.text =
                contractPaymentDueDateText.context.resources
                    .getQuantityString(R.plurals.days, it, it)
        }
        contractPaymentValueLabel.setText(R.string.overduePaymentText)
        contractPaymentDueDateLabel.setText(R.string.overdueAfterDateText)
        contractPaymentLabel.setText(R.string.mandatoryCheckToPay)
        contractPaymentCheckbox.apply {
            isEnabled = false
            isChecked = true
            alpha = HALF_ALPHA
        }
    }

    internal fun setupValueLayout() {
        // compareTo ignores scale, so 0, 0.0 and 0.00 all take the zero string.
        if (paymentValue.compareTo(BigDecimal(0.0)) == 0) {
            contractPaymentValueText.text =
                contractPaymentValueText.context.getString(R.string.plnWithValueZero)
        } else {
            // The amount is rounded toward positive infinity to two decimals before formatting,
            // e.g. 12.341 becomes 12.35 and 12.30 stays 12.30.
            contractPaymentValueText.text =
                contractPaymentValueText.context.getString(
                    R.string.plnWithValue,
                    paymentValue.setScale(BigDecimal.ROUND_CEILING, RoundingMode.CEILING).toStringWithComma()
                )
        }
    }

    /**
     * The checkbox listener is attached here, so the check event works only once attributes are
     * applied.
     */
    override fun applyAttributesToView(attributesArray: TypedArray) {
        contractPaymentCheckbox.setOnCheckedChangeListener { _, newChecked ->
            paymentSectionCheckEvent(newChecked)
        }
        // Each optional attribute names an id resource; its id replaces the child's id, and an
        // unknown name resolves to 0.
        attributesArray.getString(R.styleable.PaymentSectionComponent_paymentTitleId)?.let {
            contractPaymentValueText.id =
                attributesArray.resources.getIdentifier(it, "id", context.packageName)
        }
        attributesArray.getString(R.styleable.PaymentSectionComponent_paymentDueDayId)?.let {
            contractPaymentDueDateText.id =
                attributesArray.resources.getIdentifier(it, "id", context.packageName)
        }
        attributesArray.getString(R.styleable.PaymentSectionComponent_paymentCheckboxId)?.let {
            contractPaymentCheckbox.id =
                attributesArray.resources.getIdentifier(it, "id", context.packageName)
        }
    }

    override fun getAttributesArray(attributes: AttributeSet): TypedArray {
        return context.obtainStyledAttributes(attributes, R.styleable.PaymentSectionComponent)
    }

    override fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.payment_section, this, true)
    }

    /**
     * Only changes the label text; the checkbox state is left to isChecked.
     */
    fun setChooseText(chosen: Boolean) {
        if (chosen) {
            contractPaymentLabel.text = contractPaymentLabel.context.getString(R.string.chosenThisToPay)
        } else {
            contractPaymentLabel.text = contractPaymentLabel.context.getString(R.string.chooseThisToPay)
        }
    }
}
