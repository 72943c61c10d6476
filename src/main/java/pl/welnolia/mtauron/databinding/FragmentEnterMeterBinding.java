/*
 * Declares the typed handle for the fragment_enter_meter layout: public final references to its
 * views, the MeterDetailsDto held in mMeter, and static factories that inflate
 * R.layout.fragment_enter_meter or bind a view already inflated from it. The class is abstract, so
 * the object returned is a concrete subclass; FragmentEnterMeterBindingImpl in this document is
 * one, and it fills the view fields through the constructor and implements setMeter, the route by
 * which a meter reaches the header text views.
 */
package pl.welnolia.mtauron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.data.model.meter.MeterDetailsDto;

public abstract class FragmentEnterMeterBinding extends ViewDataBinding {
  @NonNull
  public final TextView counterContractAddressCityText;

  @NonNull
  public final TextView counterContractAddressStreetText;

  @NonNull
  public final TextView counterContractIdText;

  @NonNull
  public final TextView counterContractNameText;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View counterDataUnavailableLayout;

  @NonNull
  public final ConstraintLayout counterDetailsDataLayout;

  @NonNull
  public final LottieAnimationView counterFlashlightButton;

  @NonNull
  public final TextView customerNumberLabel;

  @NonNull
  public final FrameLayout fragmentMeterEnterContainer;

  @NonNull
  public final ConstraintLayout fragmentMeterEnterHeader;

  @NonNull
  public final RecyclerView fragmentMeterEnterList;

  @NonNull
  public final View fragmentMeterEnterShadow;

  /**
   * Null until the subclass's setMeter stores a meter; FragmentEnterMeterBindingImpl reads it once
   * per binding pass.
   */
  protected MeterDetailsDto mMeter;

  /**
   * Stores the twelve views exactly as passed, in declaration order; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected FragmentEnterMeterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView counterContractAddressCityText, TextView counterContractAddressStreetText,
      TextView counterContractIdText, TextView counterContractNameText,
      View counterDataUnavailableLayout, ConstraintLayout counterDetailsDataLayout,
      LottieAnimationView counterFlashlightButton, TextView customerNumberLabel,
      FrameLayout fragmentMeterEnterContainer, ConstraintLayout fragmentMeterEnterHeader,
      RecyclerView fragmentMeterEnterList, View fragmentMeterEnterShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counterContractAddressCityText = counterContractAddressCityText;
    this.counterContractAddressStreetText = counterContractAddressStreetText;
    this.counterContractIdText = counterContractIdText;
    this.counterContractNameText = counterContractNameText;
    this.counterDataUnavailableLayout = counterDataUnavailableLayout;
    this.counterDetailsDataLayout = counterDetailsDataLayout;
    this.counterFlashlightButton = counterFlashlightButton;
    this.customerNumberLabel = customerNumberLabel;
    this.fragmentMeterEnterContainer = fragmentMeterEnterContainer;
    this.fragmentMeterEnterHeader = fragmentMeterEnterHeader;
    this.fragmentMeterEnterList = fragmentMeterEnterList;
    this.fragmentMeterEnterShadow = fragmentMeterEnterShadow;
  }

  public abstract void setMeter(@Nullable MeterDetailsDto meter);

  @Nullable
  public MeterDetailsDto getMeter() {
    // Returns what setMeter last stored, or null before any call; reading it triggers no rebind.
    return mMeter;
  }

  @NonNull
  public static FragmentEnterMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEnterMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEnterMeterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding for the new views.
    return ViewDataBinding.<FragmentEnterMeterBinding>inflateInternal(inflater, R.layout.fragment_enter_meter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEnterMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterMeterBinding>inflateInternal(inflater, R.layout.fragment_enter_meter, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEnterMeterBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding from the layout id; the cast holds because that id
    // belongs to this binding type.
    return (FragmentEnterMeterBinding)bind(component, view, R.layout.fragment_enter_meter);
  }
}
