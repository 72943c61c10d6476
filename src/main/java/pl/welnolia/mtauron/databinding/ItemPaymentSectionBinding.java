/*
 * Declares a single-view binding for a payment section item: one PaymentSectionComponent view plus
 * a PaymentModel variable. Static inflate and bind factories return a typed binding for that
 * layout, and a subclass must implement setPayment to store the model that getPayment returns.
 */
package pl.welnolia.mtauron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.payment.data.PaymentModel;
import pl.welnolia.mtauron.paymentsection.PaymentSectionComponent;

/**
 * This is the binding's only view reference; the component is assigned once in the constructor and
 * never replaced.
 */
public abstract class ItemPaymentSectionBinding extends ViewDataBinding {
  @NonNull
  public final PaymentSectionComponent itemPaymentSectionComponent;

  /**
   * Protected so a subclass setter can assign it; it stays null until setPayment is first called.
   */
  @Bindable
  protected PaymentModel mPayment;

  /**
   * _localFieldCount is passed straight to the base class, which sizes its observable-field
   * tracking from it.
   */
  protected ItemPaymentSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PaymentSectionComponent itemPaymentSectionComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPaymentSectionComponent = itemPaymentSectionComponent;
  }

  public abstract void setPayment(@Nullable PaymentModel payment);

  @Nullable
  public PaymentModel getPayment() {
    return mPayment;
  }

  @NonNull
  public static ItemPaymentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the item is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPaymentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The two deprecated overloads inflate this layout resource; the other factories only supply
    // the default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_section, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPaymentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item is returned detached and layout parameters that depend
    // on a parent are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_section, null, false, component);
  }

  public static ItemPaymentSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by this layout's resource id and casts the result to this
    // type.
    return (ItemPaymentSectionBinding)bind(component, view, R.layout.item_payment_section);
  }
}
