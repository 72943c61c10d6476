/*
 * Gives typed access to the views of the invoice archive item layout and holds the InvoiceArchive
 * that layout displays. The static inflate and bind methods pass the item_invoice_archive layout
 * id to ViewDataBinding. ViewDataBinding returns the subclass that fills every final view field in
 * its constructor and implements setInvoice. Callers inflate or bind first and then call
 * setInvoice. getInvoice returns whatever was last set, or null before any call.
 */
package pl.welnolia.mtauron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.ui.invoiceArchive.data.InvoiceArchive;

/**
 * Abstract because setInvoice and the rebind logic come from a subclass,
 * ItemInvoiceArchiveBindingImpl. Each view field is final and is assigned once, in the
 * constructor.
 */
public abstract class ItemInvoiceArchiveBinding extends ViewDataBinding {
  /**
   * Layout guide only; no binding expression writes to it.
   */
  @NonNull
  public final Guideline dateGuideLine;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView invoiceArchiveTitle;

  /**
   * Root of the inflated layout, taken from slot 0 of the subclass's binding array.
   */
  @NonNull
  public final ConstraintLayout invoiceBlock;

  @NonNull
  public final TextView invoiceCreationDate;

  @NonNull
  public final TextView invoiceCreationDateLabel;

  /**
   * Nothing in this binding sets a click listener on the button; callers work through this
   * reference.
   */
  @NonNull
  public final Button invoiceDownloadButton;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final TextView invoicePaymentDueDate;

  @NonNull
  public final TextView invoicePaymentDueDateLabel;

  @NonNull
  public final TextView invoicePaymentLabel;

  @NonNull
  public final TextView invoicePaymentValue;

  @NonNull
  public final TextView invoiceUsageLabel;

  @NonNull
  public final TextView invoiceUsageValue;

  /**
   * Inner container found by its id, not by a binding expression, so no data is ever written to
   * it.
   */
  @NonNull
  public final ConstraintLayout itemInvoiceLayout;

  @NonNull
  public final View secondDivider;

  /**
   * Last value given to setInvoice, read by getInvoice and by the subclass when it rebinds. It
   * stays null until the first set.
   */
  protected InvoiceArchive mInvoice;

  /**
   * _localFieldCount counts the observable fields the subclass tracks;
   * ItemInvoiceArchiveBindingImpl passes 0. The views arrive already resolved and cast, in
   * parameter order.
   */
  protected ItemInvoiceArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline dateGuideLine, View headerDivider, TextView invoiceArchiveTitle,
      ConstraintLayout invoiceBlock, TextView invoiceCreationDate, TextView invoiceCreationDateLabel,
      Button invoiceDownloadButton, TextView invoiceNumber, TextView invoicePaymentDueDate,
      TextView invoicePaymentDueDateLabel, TextView invoicePaymentLabel, TextView invoicePaymentValue,
      TextView invoiceUsageLabel, TextView invoiceUsageValue, ConstraintLayout itemInvoiceLayout,
      View secondDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateGuideLine = dateGuideLine;
    this.headerDivider = headerDivider;
    this.invoiceArchiveTitle = invoiceArchiveTitle;
    this.invoiceBlock = invoiceBlock;
    this.invoiceCreationDate = invoiceCreationDate;
    this.invoiceCreationDateLabel = invoiceCreationDateLabel;
    this.invoiceDownloadButton = invoiceDownloadButton;
    this.invoiceNumber = invoiceNumber;
    this.invoicePaymentDueDate = invoicePaymentDueDate;
    this.invoicePaymentDueDateLabel = invoicePaymentDueDateLabel;
    this.invoicePaymentLabel = invoicePaymentLabel;
    this.invoicePaymentValue = invoicePaymentValue;
    this.invoiceUsageLabel = invoiceUsageLabel;
    this.invoiceUsageValue = invoiceUsageValue;
    this.itemInvoiceLayout = itemInvoiceLayout;
    this.secondDivider = secondDivider;
  }

  /**
   * A null invoice is accepted; the subclass then writes null texts and a payment of 0.0 on the
   * next rebind.
   */
  public abstract void setInvoice(@Nullable InvoiceArchive invoice);

  @Nullable
  public InvoiceArchive getInvoice() {
    return mInvoice;
  }

  /**
   * Uses the default component from DataBindingUtil. A non-null root with attachToRoot false only
   * supplies layout params and does not receive the view.
   */
  @NonNull
  public static ItemInvoiceArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInvoiceArchiveBinding>inflateInternal(inflater, R.layout.item_invoice_archive, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any view group.
   */
  @NonNull
  public static ItemInvoiceArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInvoiceArchiveBinding>inflateInternal(inflater, R.layout.item_invoice_archive, null, false, component);
  }

  /**
   * Binds a view that was already inflated from item_invoice_archive; the cast assumes it came
   * from that layout.
   */
  public static ItemInvoiceArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvoiceArchiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemInvoiceArchiveBinding)bind(component, view, R.layout.item_invoice_archive);
  }
}
