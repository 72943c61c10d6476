/*
 * Declares the typed holder for the views of the item_invoice_all layout and for the single
 * InvoiceDto those views display. The static inflate methods build the views from that layout, and
 * bind attaches to a root view that was already inflated. Both paths go through ViewDataBinding,
 * which returns the concrete subclass that fills the final view fields and implements setInvoice.
 * Callers obtain the binding from one of these factories and then call setInvoice. The view fields
 * are set once in the constructor, so each keeps the same view object for the life of the binding.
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
 * Code outside should hold this abstract type and reach the views only through its public fields.
 * ViewDataBinding decides which subclass backs it for the layout.
 */
public abstract class ItemInvoiceAllBinding extends ViewDataBinding {
  /**
   * ItemInvoiceAllBindingImpl fills this field but never writes a value to it in executeBindings.
   * Any text it shows comes from the layout or from code that sets it directly.
   */
  @NonNull
  public final TextView additionalData;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ConstraintLayout invoiceBlock;

  /**
   * The implementing class writes six values here from invoice.payment: the amount, date, status,
   * type, days after the payment date and checked state.
   */
  @NonNull
  public final PaymentSectionComponent invoicePaymentSection;

  @NonNull
  public final TextView invoiceViewCityAddressText;

  @NonNull
  public final TextView invoiceViewContractName;

  @NonNull
  public final TextView invoiceViewInvoiceConsumptionText;

  @NonNull
  public final TextView invoiceViewInvoiceCreationDateText;

  @NonNull
  public final TextView invoiceViewInvoiceNumberText;

  /**
   * This view has no bound value, so anything it shows or does is set outside the bind pass.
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

  @NonNull
  public final TextView textView;

  /**
   * Holds the last value passed to setInvoice and is null until then. Null is accepted; it makes
   * the next bind pass write empty defaults to the views.
   */
  protected InvoiceDto mInvoice;

  /**
   * Receives views already located in the inflated hierarchy. Several views share a type, so a
   * swapped argument still compiles but wires the wrong view; the order must match the casts in
   * the subclass constructor. _localFieldCount is handed to ViewDataBinding and is 0 from the
   * subclass.
   */
  protected ItemInvoiceAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView additionalData, Guideline guideline, View headerDivider,
      ConstraintLayout invoiceBlock, PaymentSectionComponent invoicePaymentSection,
      TextView invoiceViewCityAddressText, TextView invoiceViewContractName,
      TextView invoiceViewInvoiceConsumptionText, TextView invoiceViewInvoiceCreationDateText,
      TextView invoiceViewInvoiceNumberText, ImageView invoiceViewInvoiceShowButton,
      ImageView invoiceViewMediaTypeIcon, TextView invoiceViewStreetAddressText,
      TextView invoiceViewTariffNameText, ConstraintLayout itemInvoiceLayout2,
      View itemInvoiceTotalTopDivider, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalData = additionalData;
    this.guideline = guideline;
    this.headerDivider = headerDivider;
    this.invoiceBlock = invoiceBlock;
    this.invoicePaymentSection = invoicePaymentSection;
    this.invoiceViewCityAddressText = invoiceViewCityAddressText;
    this.invoiceViewContractName = invoiceViewContractName;
    this.invoiceViewInvoiceConsumptionText = invoiceViewInvoiceConsumptionText;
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
   * Implementations store the invoice, mark it dirty and schedule a rebind. The views change on a
   * later bind pass, not inside this call.
   */
  public abstract void setInvoice(@Nullable InvoiceDto invoice);

  @Nullable
  public InvoiceDto getInvoice() {
    // Returns the stored reference itself. Editing that object does not refresh the views on its
    // own.
    return mInvoice;
  }

  @NonNull
  public static ItemInvoiceAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, the root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_invoice_all and returns the binding for it, typed as
    // this class.
    return ViewDataBinding.<ItemInvoiceAllBinding>inflateInternal(inflater, R.layout.item_invoice_all, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvoiceAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInvoiceAllBinding>inflateInternal(inflater, R.layout.item_invoice_all, null, false, component);
  }

  public static ItemInvoiceAllBinding bind(@NonNull View view) {
    // The view should be the root of an item_invoice_all hierarchy, because the binding is looked
    // up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvoiceAllBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the fixed layout id R.layout.item_invoice_all, using the given
    // component.
    return (ItemInvoiceAllBinding)bind(component, view, R.layout.item_invoice_all);
  }
}
