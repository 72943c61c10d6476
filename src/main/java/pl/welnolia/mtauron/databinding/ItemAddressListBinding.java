/*
 * Gives typed access to the item_address_list layout: one text view, addressName, and a CountryDto
 * model variable. Inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id; the text changes only after setModel and the binding
 * pass the subclass then schedules.
 */
package pl.welnolia.mtauron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.data.model.CountryDto;

public abstract class ItemAddressListBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressName;

  /**
   * Written only through setModel in the subclass; null until a model is set.
   */
  @Bindable
  protected CountryDto mModel;

  protected ItemAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressName = addressName;
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and no parent layout parameters are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressListBinding>inflateInternal(inflater, R.layout.item_address_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddressListBinding>inflateInternal(inflater, R.layout.item_address_list, null, false, component);
  }

  public static ItemAddressListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding built for the view; the cast narrows the general result.
    return (ItemAddressListBinding)bind(component, view, R.layout.item_address_list);
  }

  public CountryDto getModel() {
    // Returns the last model passed to setModel, or null if none was.
    return mModel;
  }

  /**
   * Implementations store the model and request a rebind; the view is not updated during the call.
   */
  public abstract void setModel(CountryDto model);
}
