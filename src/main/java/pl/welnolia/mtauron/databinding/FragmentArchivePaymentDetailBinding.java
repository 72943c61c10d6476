/*
 * Holds the view references and the payment variable of the archived-payment detail layout, while
 * a subclass supplies setPayment and the binding itself. The six text views are set once in the
 * constructor from the views the subclass passes in. mPayment holds the PaymentArchive last given
 * to setPayment, which getPayment returns and which may be null.
 */
package pl.welnolia.mtauron.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.ui.paymentArchive.data.PaymentArchive;

/**
 * R.layout.fragment_archive_payment_detail: one archived payment with its document, address,
 * date, amounts and type.
 */
public abstract class FragmentArchivePaymentDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView paymentArchiveDetailAddressText;

  @NonNull
  public final TextView paymentArchiveDetailDateText;

  @NonNull
  public final TextView paymentArchiveDetailDocumentNumberText;

  @NonNull
  public final TextView paymentArchiveDetailDocumentValueText;

  @NonNull
  public final TextView paymentArchiveDetailTypeText;

  @NonNull
  public final TextView paymentArchiveDetailValueText;

  @Bindable
  protected PaymentArchive mPayment;

  /**
   * _localFieldCount is how many observable fields the binding watches, and the subclass passes 0.
   */
  protected FragmentArchivePaymentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView paymentArchiveDetailAddressText,
      TextView paymentArchiveDetailDateText, TextView paymentArchiveDetailDocumentNumberText,
      TextView paymentArchiveDetailDocumentValueText, TextView paymentArchiveDetailTypeText,
      TextView paymentArchiveDetailValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentArchiveDetailAddressText = paymentArchiveDetailAddressText;
    this.paymentArchiveDetailDateText = paymentArchiveDetailDateText;
    this.paymentArchiveDetailDocumentNumberText = paymentArchiveDetailDocumentNumberText;
    this.paymentArchiveDetailDocumentValueText = paymentArchiveDetailDocumentValueText;
    this.paymentArchiveDetailTypeText = paymentArchiveDetailTypeText;
    this.paymentArchiveDetailValueText = paymentArchiveDetailValueText;
  }

  /**
   * The subclass stores the value in mPayment, sets a dirty bit and schedules a rebind, while
   * getPayment only reads the field back.
   */
  public abstract void setPayment(@Nullable PaymentArchive payment);

  @Nullable
  public PaymentArchive getPayment() {
    return mPayment;
  }
}
