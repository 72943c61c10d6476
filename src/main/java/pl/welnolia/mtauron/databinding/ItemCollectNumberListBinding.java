/*
 * Gives typed access to the item_collect_number_list layout: an animation, an icon, a divider, a
 * checkbox and two text views, plus a PhoneContractDto model. All inflate and bind overloads
 * resolve to ViewDataBinding with the item_collect_number_list id and, unless one is given, the
 * default component. The view references are fixed when the binding is built; the model is swapped
 * through setModel and shown by the subclass on its next binding pass.
 */
package pl.welnolia.mtauron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.data.model.contract.PhoneContractDto;

public abstract class ItemCollectNumberListBinding extends ViewDataBinding {
  /**
   * Like the other view fields, assigned once in the constructor; the subclass locates this one by
   * id.
   */
  @NonNull
  public final LottieAnimationView ViewAnimation;

  @NonNull
  public final TextView chooseContractsToUpdateViewContractAddress;

  @NonNull
  public final CheckBox chooseContractsToUpdateViewContractCheckbox;

  @NonNull
  public final ImageView chooseContractsToUpdateViewContractIcon;

  @NonNull
  public final TextView chooseContractsToUpdateViewContractName;

  @NonNull
  public final View divider;

  /**
   * Null until setModel is called; the subclass binds null as an unchecked entry with no name or
   * address.
   */
  @Bindable
  protected PhoneContractDto mModel;

  protected ItemCollectNumberListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView ViewAnimation,
      TextView chooseContractsToUpdateViewContractAddress,
      CheckBox chooseContractsToUpdateViewContractCheckbox,
      ImageView chooseContractsToUpdateViewContractIcon,
      TextView chooseContractsToUpdateViewContractName, View divider) {
    // The superclass keeps the component, the root and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ViewAnimation = ViewAnimation;
    this.chooseContractsToUpdateViewContractAddress = chooseContractsToUpdateViewContractAddress;
    this.chooseContractsToUpdateViewContractCheckbox = chooseContractsToUpdateViewContractCheckbox;
    this.chooseContractsToUpdateViewContractIcon = chooseContractsToUpdateViewContractIcon;
    this.chooseContractsToUpdateViewContractName = chooseContractsToUpdateViewContractName;
    this.divider = divider;
  }

  @NonNull
  public static ItemCollectNumberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCollectNumberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectNumberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectNumberListBinding>inflateInternal(inflater, R.layout.item_collect_number_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCollectNumberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCollectNumberListBinding>inflateInternal(inflater, R.layout.item_collect_number_list, null, false, component);
  }

  public static ItemCollectNumberListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectNumberListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view; the cast narrows the general
    // return type.
    return (ItemCollectNumberListBinding)bind(component, view, R.layout.item_collect_number_list);
  }

  @Nullable
  public PhoneContractDto getModel() {
    // Returns the last model given to setModel, possibly null.
    return mModel;
  }

  /**
   * Implementations store the model and schedule a rebind; views change on the following pass, not
   * during this call.
   */
  public abstract void setModel(@Nullable PhoneContractDto model);
}
