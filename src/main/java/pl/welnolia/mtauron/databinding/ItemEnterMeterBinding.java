/*
 * Holds typed references to the views of the item_enter_meter layout and the meter reading entry
 * bound to them, and supplies static factories that inflate the layout or attach to a view already
 * inflated from it. ViewDataBinding creates the concrete subclass, which implements setEnter and
 * pushes the entry's tariff, zone and last reading into the views. The order is to inflate or bind
 * first, then call setEnter; getEnter returns the last value stored, possibly null.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.data.model.meter.MeterReadDto;
import pl.welnolia.mtauron.view.CounterInput;

public abstract class ItemEnterMeterBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so a binding always points at the
   * same views.
   */
  @NonNull
  public final TextView counterLastReadingDateText;

  @NonNull
  public final TextView counterLastReadingValueText;

  @NonNull
  public final TextView counterReadingTariffText;

  @NonNull
  public final ImageView counterReadingTariffZoneIcon;

  @NonNull
  public final TextView counterReadingTariffZoneText;

  @NonNull
  public final ConstraintLayout counterReadingTile;

  @NonNull
  public final TextView dateLastReadingLabel;

  @NonNull
  public final CounterInput itemEnterMeterCounterValue;

  @NonNull
  public final View itemMeterEnterHeaderHorizontalDivider;

  @NonNull
  public final View itemMeterEnterHeaderVerticalDivider;

  @NonNull
  public final TextView itemMeterEnterInfoText;

  @NonNull
  public final View itemMeterEnterLastHorizontalDivider;

  @NonNull
  public final TextView lastReadingLabel;

  /**
   * The entry last given to setEnter. It is null until set and is read by the subclass when
   * binding and by getEnter.
   */
  protected MeterReadDto mEnter;

  /**
   * Only stores views already located by the subclass. _localFieldCount goes unchanged to
   * ViewDataBinding as the number of observed fields.
   */
  protected ItemEnterMeterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView counterLastReadingDateText, TextView counterLastReadingValueText,
      TextView counterReadingTariffText, ImageView counterReadingTariffZoneIcon,
      TextView counterReadingTariffZoneText, ConstraintLayout counterReadingTile,
      TextView dateLastReadingLabel, CounterInput itemEnterMeterCounterValue,
      View itemMeterEnterHeaderHorizontalDivider, View itemMeterEnterHeaderVerticalDivider,
      TextView itemMeterEnterInfoText, View itemMeterEnterLastHorizontalDivider,
      TextView lastReadingLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counterLastReadingDateText = counterLastReadingDateText;
    this.counterLastReadingValueText = counterLastReadingValueText;
    this.counterReadingTariffText = counterReadingTariffText;
    this.counterReadingTariffZoneIcon = counterReadingTariffZoneIcon;
    this.counterReadingTariffZoneText = counterReadingTariffZoneText;
    this.counterReadingTile = counterReadingTile;
    this.dateLastReadingLabel = dateLastReadingLabel;
    this.itemEnterMeterCounterValue = itemEnterMeterCounterValue;
    this.itemMeterEnterHeaderHorizontalDivider = itemMeterEnterHeaderHorizontalDivider;
    this.itemMeterEnterHeaderVerticalDivider = itemMeterEnterHeaderVerticalDivider;
    this.itemMeterEnterInfoText = itemMeterEnterInfoText;
    this.itemMeterEnterLastHorizontalDivider = itemMeterEnterLastHorizontalDivider;
    this.lastReadingLabel = lastReadingLabel;
  }

  /**
   * The subclass stores the entry and requests a rebind. Null is allowed.
   */
  public abstract void setEnter(@Nullable MeterReadDto enter);

  @Nullable
  public MeterReadDto getEnter() {
    return mEnter;
  }

  /**
   * Inflates item_enter_meter under root, attaching only when attachToRoot is true. It uses the
   * default component from DataBindingUtil.
   */
  @NonNull
  public static ItemEnterMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout resource and returns its binding built with the given
   * component.
   */
  @NonNull
  @Deprecated
  public static ItemEnterMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEnterMeterBinding>inflateInternal(inflater, R.layout.item_enter_meter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere.
   */
  @NonNull
  public static ItemEnterMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the root and flag form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemEnterMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEnterMeterBinding>inflateInternal(inflater, R.layout.item_enter_meter, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_enter_meter instead of inflating again.
   */
  public static ItemEnterMeterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding type in ViewDataBinding.bind, and the result is cast here.
   */
  @Deprecated
  public static ItemEnterMeterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEnterMeterBinding)bind(component, view, R.layout.item_enter_meter);
  }
}
