/*
 * Declares the typed view handles and the label variable for the search-suggestion row, plus
 * static inflate and bind entry points that return this type. Each inflate or bind overload
 * without a component argument forwards to the deprecated overload with DataBindingUtil's default
 * component. That overload then calls the library's inflateInternal or bind with the
 * item_pok_view_search_suggestion layout and casts the result. A subclass receives the four views
 * through the constructor and supplies setLabel, the only method here that changes the stored
 * label.
 */
package pl.welnolia.mtauron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import pl.welnolia.mtauron.R;

public abstract class ItemPokViewSearchSuggestionBinding extends ViewDataBinding {
  /**
   * The view references are final and set once in the constructor, so they stay valid for the life
   * of the binding.
   */
  @NonNull
  public final View pokSearchBottomLine;

  @NonNull
  public final ImageView pokSearchIcon;

  @NonNull
  public final ImageView pokSearchMagnifierIcon;

  @NonNull
  public final TextView pokSearchSuggestionLabel;

  protected ItemPokViewSearchSuggestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View pokSearchBottomLine, ImageView pokSearchIcon,
      ImageView pokSearchMagnifierIcon, TextView pokSearchSuggestionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pokSearchBottomLine = pokSearchBottomLine;
    this.pokSearchIcon = pokSearchIcon;
    this.pokSearchMagnifierIcon = pokSearchMagnifierIcon;
    this.pokSearchSuggestionLabel = pokSearchSuggestionLabel;
  }

  /**
   * Implementations store the prediction in mLabel and schedule a rebind; null is accepted.
   */
  public abstract void setLabel(@Nullable AutocompletePrediction label);

  @Nullable
  public AutocompletePrediction getLabel() {
    return mLabel;
  }

  /**
   * The root supplies layout parameters and, when attachToRoot is true, also becomes the parent of
   * the inflated view.
   */
  @NonNull
  public static ItemPokViewSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemPokViewSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPokViewSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPokViewSearchSuggestionBinding>inflateInternal(inflater,
        R.layout.item_pok_view_search_suggestion, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemPokViewSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPokViewSearchSuggestionBinding>inflateInternal(inflater,
        R.layout.item_pok_view_search_suggestion, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemPokViewSearchSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   This method receives DataBindingComponent instance as type Object instead of
   type DataBindingComponent.
   */
  @Deprecated
  public static ItemPokViewSearchSuggestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPokViewSearchSuggestionBinding)bind(component, view, R.layout.item_pok_view_search_suggestion);
  }

  /**
   * Holds the last value given to setLabel. getLabel reads it, and the subclass reads it when it
   * binds.
   */
  @Nullable
  protected AutocompletePrediction mLabel;
}
