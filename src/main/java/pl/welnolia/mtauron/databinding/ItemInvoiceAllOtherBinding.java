/*
 * Declares the typed holder for the views of the item_invoice_all_other layout and for the
 * InvoiceDto they display. inflate builds the hierarchy from that layout, and bind wraps an
 * existing root; both go through ViewDataBinding, which returns the subclass that fills the final
 * view fields and implements setInvoice. Unlike ItemInvoiceAllBinding, it has no additionalData
 * view or consumption text, so its constructor takes two fewer views.
 */
package pl.welnolia.mtauron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.data.model.invoice.InvoiceDto;
import pl.welnolia.mtauron.paymentsection.PaymentSectionComponent;

/**
 * Code outside should hold this abstract type. ViewDataBinding picks the subclass that backs it
 * for item_invoice_all_other.
 */
public abstract class ItemInvoiceAllOtherBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ConstraintLayout invoiceBlock;

  /**
   * The implementing class fills this view from invoice.payment: amount, date, status, type, days
   * after the payment date and checked state.
   */
  @NonNull
  public final PaymentSectionComponent invoicePaymentSection;

  @NonNull
  public final TextView invoiceViewCityAddressText;

  @NonNull
  public final TextView invoiceViewContractName;

  @NonNull
  public final TextView invoiceViewInvoiceCreationDateText;

  @NonNull
  public final TextView invoiceViewInvoiceNumberText;

  /**
   * ItemInvoiceAllOtherBindingImpl writes no value here. Anything this view shows or does is set
   * outside the bind pass.
   */
  @NonNull
  public final ImageView invoiceViewInvoiceShowButton;

  @NonNull
  public final ImageView invoiceViewMediaTypeIcon;

  @NonNull
  public final TextView invoiceViewStreetAddressText;

  @NonNull
  public final TextView invoiceViewTariffNameText;

  @NonNull
  public final ConstraintLayout itemInvoiceLayout2;

  @NonNull
  public final View itemInvoiceTotalTopDivider;

  /**
   * This view also gets no bound value.
   */
  @NonNull
  public final TextView textView;

  /**
   * Holds the last invoice given to setInvoice and is null before that. Null makes the next bind
   * pass write empty defaults.
   */
  protected InvoiceDto mInvoice;

  /**
   * The views arrive already located. Several share a type, so the parameter order must match the
   * casts in the subclass constructor; a swap still compiles but wires the wrong view.
   */
  protected ItemInvoiceAllOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, View headerDivider, ConstraintLayout invoiceBlock,
      PaymentSectionComponent invoicePaymentSection, TextView invoiceViewCityAddressText,
      TextView invoiceViewContractName, TextView invoiceViewInvoiceCreationDateText,
      TextView invoiceViewInvoiceNumberText, ImageView invoiceViewInvoiceShowButton,
      ImageView invoiceViewMediaTypeIcon, TextView invoiceViewStreetAddressText,
      TextView invoiceViewTariffNameText, ConstraintLayout itemInvoiceLayout2,
      View itemInvoiceTotalTopDivider, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.headerDivider = headerDivider;
    this.invoiceBlock = invoiceBlock;
    this.invoicePaymentSection = invoicePaymentSection;
    this.invoiceViewCityAddressText = invoiceViewCityAddressText;
    this.invoiceViewContractName = invoiceViewContractName;
    this.invoiceViewInvoiceCreationDateText = invoiceViewInvoiceCreationDateText;
    this.invoiceViewInvoiceNumberText = invoiceViewInvoiceNumberText;
    this.invoiceViewInvoiceShowButton = invoiceViewInvoiceShowButton;
    this.invoiceViewMediaTypeIcon = invoiceViewMediaTypeIcon;
    this.invoiceViewStreetAddressText = invoiceViewStreetAddressText;
    this.invoiceViewTariffNameText = invoiceViewTariffNameText;
    this.itemInvoiceLayout2 = itemInvoiceLayout2;
    this.itemInvoiceTotalTopDivider = itemInvoiceTotalTopDivider;
    this.textView = textView;
  }

  /**
   * Stores the invoice and schedules a rebind. The views update on a later pass.
   */
  public abstract void setInvoice(@Nullable InvoiceDto invoice);

  @Nullable
  public InvoiceDto getInvoice() {
    // Returns the same reference the binding holds. Editing that object does not refresh the
    // views.
    return mInvoice;
  }

  @NonNull
  public static ItemInvoiceAllOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and lets attachToRoot decide whether the root is
    // added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceAllOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_invoice_all_other and returns its binding, typed as this class.
    return ViewDataBinding.<ItemInvoiceAllOtherBinding>inflateInternal(inflater, R.layout.item_invoice_all_other, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvoiceAllOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceAllOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the result is detached.
    return ViewDataBinding.<ItemInvoiceAllOtherBinding>inflateInternal(inflater, R.layout.item_invoice_all_other, null, false, component);
  }

  public static ItemInvoiceAllOtherBinding bind(@NonNull View view) {
    // The view should be the root inflated from item_invoice_all_other, because the binding is
    // looked up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvoiceAllOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the fixed layout id R.layout.item_invoice_all_other together with the given component.
    return (ItemInvoiceAllOtherBinding)bind(component, view, R.layout.item_invoice_all_other);
  }
}
