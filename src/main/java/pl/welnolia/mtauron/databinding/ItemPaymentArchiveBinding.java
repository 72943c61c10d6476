/*
 * Declares the views of a payment archive row and its payment variable, with inflate and bind
 * factories that return a typed binding for that layout. The concrete subclass implements
 * setPayment, storing the value that getPayment returns.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.ui.paymentArchive.data.PaymentArchive;

/**
 * Each view field is final and assigned once, so callers may hold these references for the life of
 * the binding.
 */
public abstract class ItemPaymentArchiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView contractPaymentValueText;

  @NonNull
  public final TextView datePaymentLabel;

  @NonNull
  public final TextView datePaymentValueText;

  @NonNull
  public final Guideline guidelineDate;

  @NonNull
  public final Guideline guidelineType;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final View itemSettingsWhiteBackground;

  @NonNull
  public final ConstraintLayout settingsViewSettingOptionButton;

  @NonNull
  public final TextView typePaymentLabel;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final TextView valueText;

  /**
   * Protected so the subclass setter can assign it; it stays null until setPayment is first
   * called.
   */
  @Bindable
  protected PaymentArchive mPayment;

  /**
   * Fields are assigned in parameter order, so a subclass must pass views in exactly this order or
   * the fields point at the wrong views.
   */
  protected ItemPaymentArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contractPaymentValueText, TextView datePaymentLabel, TextView datePaymentValueText,
      Guideline guidelineDate, Guideline guidelineType, ImageView imageButton,
      View itemSettingsWhiteBackground, ConstraintLayout settingsViewSettingOptionButton,
      TextView typePaymentLabel, TextView valueLabel, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contractPaymentValueText = contractPaymentValueText;
    this.datePaymentLabel = datePaymentLabel;
    this.datePaymentValueText = datePaymentValueText;
    this.guidelineDate = guidelineDate;
    this.guidelineType = guidelineType;
    this.imageButton = imageButton;
    this.itemSettingsWhiteBackground = itemSettingsWhiteBackground;
    this.settingsViewSettingOptionButton = settingsViewSettingOptionButton;
    this.typePaymentLabel = typePaymentLabel;
    this.valueLabel = valueLabel;
    this.valueText = valueText;
  }

  public abstract void setPayment(@Nullable PaymentArchive payment);

  @Nullable
  public PaymentArchive getPayment() {
    return mPayment;
  }

  @NonNull
  public static ItemPaymentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPaymentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads inflate the same layout resource; the non-deprecated ones only add
    // the default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_archive, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPaymentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is returned detached and layout parameters that depend
    // on a parent are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_archive, null, false, component);
  }

  public static ItemPaymentArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentArchiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by this layout's resource id and casts the result to this
    // type.
    return (ItemPaymentArchiveBinding)bind(component, view, R.layout.item_payment_archive);
  }
}
