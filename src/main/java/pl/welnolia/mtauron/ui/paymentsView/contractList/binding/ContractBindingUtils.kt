/*
 * Data binding adapters copy layout attribute values onto a PaymentSectionComponent. A null
 * status, value, due date or payment type is replaced with NotPaid, zero, an empty string or
 * Current, so each of those properties always receives a non-null value.
 */
package pl.welnolia.mtauron.ui.paymentsView.contractList.binding

import androidx.databinding.BindingAdapter

import java.math.BigDecimal

import pl.welnolia.mtauron.payment.data.PaymentStatus
import pl.welnolia.mtauron.payment.data.PaymentType
import pl.welnolia.mtauron.paymentsection.PaymentSectionComponent

@BindingAdapter("isChecked")
fun setPaymentChoose(view: PaymentSectionComponent, isChecked: Boolean) {
    view.setChooseText(isChecked)
    view.isChecked = isChecked
}

@BindingAdapter("status")
fun setPaymentStatus(view: PaymentSectionComponent, status: PaymentStatus?) {
    view.paymentStatus = status ?: PaymentStatus.NotPaid
}

@BindingAdapter("value")
fun setPaymentValue(view: PaymentSectionComponent, value: BigDecimal?) {
    view.paymentValue = value ?: BigDecimal.ZERO
}

@BindingAdapter("dueDate")
fun setPaymentDate(view: PaymentSectionComponent, dueDate: String?) {
    view.paymentDate = dueDate ?: ""
}

@BindingAdapter("paymentType")
fun setPaymentType(view: PaymentSectionComponent, paymentType: PaymentType?) {
    view.paymentType = paymentType ?: PaymentType.Current
}


@BindingAdapter("daysAfterPaymentDay")
fun setDaysAfterPaymentDay(view: PaymentSectionComponent, daysAfterPaymentDay: Int?) {
    // Unlike the other adapters, a null here is passed on unchanged and not replaced with a
    // default.
    view.daysAfterPaymentDay = daysAfterPaymentDay
}
