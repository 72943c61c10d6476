/*
 * Binding for the item_filter_date layout: three view references, a filter type string shown in
 * it, and factories that inflate the layout or attach to a view already inflated from it. The
 * subclass implements setFilterType and writes the string into the text view. Inflate or bind
 * first, then call setFilterType.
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

public abstract class ItemFilterDateBinding extends ViewDataBinding {
  /**
   * Final view fields, each assigned once in the constructor.
   */
  @NonNull
  public final View filterDateViewDivider;

  @NonNull
  public final TextView filterDateViewText;

  @NonNull
  public final View filterDateViewUpperLine;

  /**
   * The string last passed to setFilterType. It is null until set.
   */
  protected String mFilterType;

  /**
   * Stores the views located by the subclass. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemFilterDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View filterDateViewDivider, TextView filterDateViewText, View filterDateViewUpperLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterDateViewDivider = filterDateViewDivider;
    this.filterDateViewText = filterDateViewText;
    this.filterDateViewUpperLine = filterDateViewUpperLine;
  }

  /**
   * The subclass stores the value and requests a rebind. Null is accepted.
   */
  public abstract void setFilterType(@Nullable String filterType);

  @Nullable
  public String getFilterType() {
    return mFilterType;
  }

  /**
   * Inflates under root, attaching only if attachToRoot is true, with the default component.
   */
  @NonNull
  public static ItemFilterDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterDateBinding>inflateInternal(inflater, R.layout.item_filter_date, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemFilterDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterDateBinding>inflateInternal(inflater, R.layout.item_filter_date, null, false, component);
  }

  /**
   * Binds to a view already inflated from item_filter_date.
   */
  public static ItemFilterDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id picks the binding type, and the result is cast here.
   */
  @Deprecated
  public static ItemFilterDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFilterDateBinding)bind(component, view, R.layout.item_filter_date);
  }
}
