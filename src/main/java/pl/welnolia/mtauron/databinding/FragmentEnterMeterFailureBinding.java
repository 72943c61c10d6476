/*
 * Gives typed access to the views of the fragment_enter_meter_failure layout: an animation, a
 * contact text, a normal text and a try-again button. An instance comes from an inflate overload,
 * which builds the view tree from the layout, or from bind, which wraps a view already inflated
 * from that layout. Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout id, using the default binding component unless one is passed in. No
 * variables or setters are declared, so the binding only exposes views.
 */
package pl.welnolia.mtauron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import pl.welnolia.mtauron.R;

public abstract class FragmentEnterMeterFailureBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, in the constructor, from views the subclass has already
   * located in the tree.
   */
  @NonNull
  public final LottieAnimationView counterReadingFailureViewAnimation;

  @NonNull
  public final TextView counterReadingFailureViewContactText;

  @NonNull
  public final TextView counterReadingFailureViewNormalText;

  @NonNull
  public final Button counterReadingFailureViewTryAgainButton;

  protected FragmentEnterMeterFailureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView counterReadingFailureViewAnimation,
      TextView counterReadingFailureViewContactText, TextView counterReadingFailureViewNormalText,
      Button counterReadingFailureViewTryAgainButton) {
    // The superclass keeps the component, the root and the count of locally observed fields it
    // must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.counterReadingFailureViewAnimation = counterReadingFailureViewAnimation;
    this.counterReadingFailureViewContactText = counterReadingFailureViewContactText;
    this.counterReadingFailureViewNormalText = counterReadingFailureViewNormalText;
    this.counterReadingFailureViewTryAgainButton = counterReadingFailureViewTryAgainButton;
  }

  @NonNull
  public static FragmentEnterMeterFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null root and attachToRoot
    // false, so the returned view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEnterMeterFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterMeterFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; inflateInternal inflates the layout id and returns the
    // binding, typed by the type argument.
    return ViewDataBinding.<FragmentEnterMeterFailureBinding>inflateInternal(inflater, R.layout.fragment_enter_meter_failure, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEnterMeterFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterMeterFailureBinding>inflateInternal(inflater, R.layout.fragment_enter_meter_failure, null, false, component);
  }

  public static FragmentEnterMeterFailureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnterMeterFailureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view; the cast
    // narrows its general return type.
    return (FragmentEnterMeterFailureBinding)bind(component, view, R.layout.fragment_enter_meter_failure);
  }
}
