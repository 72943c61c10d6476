/*
 * Declares the day and hours TextViews and the work-hours DTO variable for the working-hours row,
 * with static inflate and bind entry points tied to the item_pok_working_hours layout. Overloads
 * without a component argument forward to the deprecated ones with DataBindingUtil's default
 * component. Those call the library's inflateInternal or bind and cast the result. A subclass
 * receives both views through the constructor and implements setData, the only method here that
 * changes mData.
 */
package pl.welnolia.mtauron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointWorkHoursDto;

public abstract class ItemPokWorkingHoursBinding extends ViewDataBinding {
  /**
   * The subclass fills this with the days string of the bound DTO.
   */
  @NonNull
  public final TextView itemPokDayText;

  /**
   * The subclass fills this through setWorkingHoursText, which is given the whole DTO.
   */
  @NonNull
  public final TextView itemPokHoursText;

  protected ItemPokWorkingHoursBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemPokDayText, TextView itemPokHoursText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPokDayText = itemPokDayText;
    this.itemPokHoursText = itemPokHoursText;
  }

  /**
   * Implementations store the DTO and schedule a rebind. A null DTO gives the day text a null
   * value.
   */
  public abstract void setData(@Nullable CustomerServicePointWorkHoursDto data);

  @Nullable
  public CustomerServicePointWorkHoursDto getData() {
    return mData;
  }

  /**
   * The root supplies layout parameters and, when attachToRoot is true, also becomes the parent of
   * the inflated view.
   */
  @NonNull
  public static ItemPokWorkingHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPokWorkingHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPokWorkingHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPokWorkingHoursBinding>inflateInternal(inflater, R.layout.item_pok_working_hours, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemPokWorkingHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPokWorkingHoursBinding>inflateInternal(inflater, R.layout.item_pok_working_hours, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemPokWorkingHoursBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   This method receives DataBindingComponent instance as type Object instead of
   type DataBindingComponent.
   */
  @Deprecated
  public static ItemPokWorkingHoursBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPokWorkingHoursBinding)bind(component, view, R.layout.item_pok_working_hours);
  }

  /**
   * Holds the last value given to setData, which getData returns and the subclass binds from.
   */
  @Nullable
  protected CustomerServicePointWorkHoursDto mData;
}
