/*
 * Declares the twelve view handles of the reading-history tile and its ReadingZoneDto variable,
 * with static inflate and bind entry points tied to the item_reading_history layout. Overloads
 * without a component argument forward to the deprecated ones with DataBindingUtil's default
 * component. Those call the library's inflateInternal or bind and cast the result. The constructor
 * stores each view once, and a subclass implements setReadingZoneDto, the only method here that
 * changes mReadingZoneDto.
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
import pl.welnolia.mtauron.data.model.archive.ReadingZoneDto;

public abstract class ItemReadingHistoryBinding extends ViewDataBinding {
  /**
   * The dividers, the type icon and the views whose names end in Label are exposed for callers,
   * but no bound value writes them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * The subclass writes the DTO's meter number here as plain text.
   */
  @NonNull
  public final TextView readingsHistoryViewCounterNumber;

  @NonNull
  public final TextView readingsHistoryViewCounterNumberLabel;

  /**
   * The subclass fills this through setReadingDate from the DTO's date string.
   */
  @NonNull
  public final TextView readingsHistoryViewReadingDateText;

  /**
   * The subclass shows the string resource chosen by the reading source here, or clears it when
   * there is none.
   */
  @NonNull
  public final TextView readingsHistoryViewReadingSourceText;

  @NonNull
  public final TextView readingsHistoryViewReadingSourceTextLabel;

  @NonNull
  public final ImageView readingsHistoryViewReadingTypeIcon;

  /**
   * The subclass fills this through setReadingType with the reading type's text id.
   */
  @NonNull
  public final TextView readingsHistoryViewReadingTypeText;

  /**
   * The subclass fills this through setReadingValue with the DTO's BigDecimal value.
   */
  @NonNull
  public final TextView readingsHistoryViewReadingValueText;

  @NonNull
  public final TextView readingsHistoryViewReadingValueTextLabel;

  /**
   * This is the root of the layout, the same view the binding holds as its root.
   */
  @NonNull
  public final ConstraintLayout readingsHistoryViewTile;

  /**
   * Views must arrive in exactly this parameter order. Swapping two TextViews would still compile
   * but would show data in the wrong place.
   */
  protected ItemReadingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View divider2, TextView readingsHistoryViewCounterNumber,
      TextView readingsHistoryViewCounterNumberLabel, TextView readingsHistoryViewReadingDateText,
      TextView readingsHistoryViewReadingSourceText,
      TextView readingsHistoryViewReadingSourceTextLabel,
      ImageView readingsHistoryViewReadingTypeIcon, TextView readingsHistoryViewReadingTypeText,
      TextView readingsHistoryViewReadingValueText,
      TextView readingsHistoryViewReadingValueTextLabel,
      ConstraintLayout readingsHistoryViewTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.divider2 = divider2;
    this.readingsHistoryViewCounterNumber = readingsHistoryViewCounterNumber;
    this.readingsHistoryViewCounterNumberLabel = readingsHistoryViewCounterNumberLabel;
    this.readingsHistoryViewReadingDateText = readingsHistoryViewReadingDateText;
    this.readingsHistoryViewReadingSourceText = readingsHistoryViewReadingSourceText;
    this.readingsHistoryViewReadingSourceTextLabel = readingsHistoryViewReadingSourceTextLabel;
    this.readingsHistoryViewReadingTypeIcon = readingsHistoryViewReadingTypeIcon;
    this.readingsHistoryViewReadingTypeText = readingsHistoryViewReadingTypeText;
    this.readingsHistoryViewReadingValueText = readingsHistoryViewReadingValueText;
    this.readingsHistoryViewReadingValueTextLabel = readingsHistoryViewReadingValueTextLabel;
    this.readingsHistoryViewTile = readingsHistoryViewTile;
  }

  /**
   * Implementations store the DTO and schedule a rebind. With null, the bound texts receive null
   * or empty values.
   */
  public abstract void setReadingZoneDto(@Nullable ReadingZoneDto readingZoneDto);

  @Nullable
  public ReadingZoneDto getReadingZoneDto() {
    return mReadingZoneDto;
  }

  @NonNull
  public static ItemReadingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemReadingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReadingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReadingHistoryBinding>inflateInternal(inflater, R.layout.item_reading_history, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemReadingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReadingHistoryBinding>inflateInternal(inflater, R.layout.item_reading_history, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemReadingHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   This method receives DataBindingComponent instance as type Object instead of
   type DataBindingComponent.
   */
  @Deprecated
  public static ItemReadingHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemReadingHistoryBinding)bind(component, view, R.layout.item_reading_history);
  }

  /**
   * Holds the last value given to setReadingZoneDto, which getReadingZoneDto returns and the
   * subclass binds from.
   */
  @Nullable
  protected ReadingZoneDto mReadingZoneDto;
}
