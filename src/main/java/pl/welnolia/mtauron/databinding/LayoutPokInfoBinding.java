/*
 * Declares the view references and the bound point variable for the point info layout, leaving
 * setPok to a concrete subclass. Callers obtain instances through the static inflate and bind
 * methods, which route to ViewDataBinding.inflateInternal or bind with R.layout.layout_pok_info.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * protected constructor receives every view already located and stores it in a public final field,
 * so callers can reach the views directly after inflation.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointDto;

public abstract class LayoutPokInfoBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final View pokDetailsDivider;

  @NonNull
  public final View pokDetailsDividerBottom;

  @NonNull
  public final ConstraintLayout pokDetailsGetRoadLayout;

  @NonNull
  public final ImageView pokDetailsGetRoadTriangleIcon;

  @NonNull
  public final ConstraintLayout pokDetailsShowDetailsLayout;

  @NonNull
  public final ImageView pokDetailsTriangleIcon;

  @NonNull
  public final TextView pokDetailsViewCityText;

  @NonNull
  public final ImageView pokDetailsViewCloseButton;

  @NonNull
  public final TextView pokDetailsViewDetailsButton;

  @NonNull
  public final TextView pokDetailsViewGetRoadButton;

  @NonNull
  public final TextView pokDetailsViewNameText;

  @NonNull
  public final TextView pokDetailsViewStreetText;

  @Bindable
  protected CustomerServicePointDto mPok;

  /**
   * The view parameters arrive in the order the subclass passes them; _localFieldCount is the
   * number of observable fields the binding tracks, which the subclass in this package passes as
   * 0.
   */
  protected LayoutPokInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, View pokDetailsDivider, View pokDetailsDividerBottom,
      ConstraintLayout pokDetailsGetRoadLayout, ImageView pokDetailsGetRoadTriangleIcon,
      ConstraintLayout pokDetailsShowDetailsLayout, ImageView pokDetailsTriangleIcon,
      TextView pokDetailsViewCityText, ImageView pokDetailsViewCloseButton,
      TextView pokDetailsViewDetailsButton, TextView pokDetailsViewGetRoadButton,
      TextView pokDetailsViewNameText, TextView pokDetailsViewStreetText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.pokDetailsDivider = pokDetailsDivider;
    this.pokDetailsDividerBottom = pokDetailsDividerBottom;
    this.pokDetailsGetRoadLayout = pokDetailsGetRoadLayout;
    this.pokDetailsGetRoadTriangleIcon = pokDetailsGetRoadTriangleIcon;
    this.pokDetailsShowDetailsLayout = pokDetailsShowDetailsLayout;
    this.pokDetailsTriangleIcon = pokDetailsTriangleIcon;
    this.pokDetailsViewCityText = pokDetailsViewCityText;
    this.pokDetailsViewCloseButton = pokDetailsViewCloseButton;
    this.pokDetailsViewDetailsButton = pokDetailsViewDetailsButton;
    this.pokDetailsViewGetRoadButton = pokDetailsViewGetRoadButton;
    this.pokDetailsViewNameText = pokDetailsViewNameText;
    this.pokDetailsViewStreetText = pokDetailsViewStreetText;
  }

  /**
   * The implementation in this package stores the value in mPok, sets a dirty bit, notifies
   * listeners and schedules a rebind.
   */
  public abstract void setPok(@Nullable CustomerServicePointDto pok);

  @Nullable
  public CustomerServicePointDto getPok() {
    return mPok;
  }

  @NonNull
  public static LayoutPokInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the returned root is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPokInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPokInfoBinding bind(@NonNull View view) {
    // view must be the root of an inflated layout_pok_info layout, because the lookup is made
    // against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPokInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overloads accept an arbitrary component object; the non-deprecated overloads
    // delegate here with the default component.
    return ViewDataBinding.<LayoutPokInfoBinding>inflateInternal(inflater, R.layout.layout_pok_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPokInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPokInfoBinding>inflateInternal(inflater, R.layout.layout_pok_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPokInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for this view belongs to layout_pok_info.
    return (LayoutPokInfoBinding)bind(component, view, R.layout.layout_pok_info);
  }
}
