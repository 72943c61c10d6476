package pl.welnolia.mtauron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointDetailsDto;

public abstract class LayoutPokDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView pokDetailsAdditionalInfo;

  @NonNull
  public final View pokDetailsAddressDivider;

  @NonNull
  public final View pokDetailsDisabilitiesInfoDivider;

  /**
   * A whole group of views rather than a single widget, so code that changes it affects every
   * child inside.
   */
  @NonNull
  public final ConstraintLayout pokDetailsDisabledLayout;

  @NonNull
  public final View pokDetailsHoursDivider;

  @NonNull
  public final ImageView pokPinDetailsViewAdressIcon;

  @NonNull
  public final TextView pokPinDetailsViewAdressText;

  @NonNull
  public final ImageView pokPinDetailsViewClockIcon;

  @NonNull
  public final ImageView pokPinDetailsViewCloseButton;

  @NonNull
  public final ImageView pokPinDetailsViewDisabledIcon;

  @NonNull
  public final TextView pokPinDetailsViewDisabledText;

  @NonNull
  public final TextView pokPinDetailsViewNameText;

  @NonNull
  public final TextView pokPinDetailsViewPhoneDetailsText;

  @NonNull
  public final ImageView pokPinDetailsViewPhoneIcon;

  @NonNull
  public final TextView pokPinDetailsViewPhoneText;

  /**
   * A container for child views rather than a text field, so its contents are supplied by code
   * outside this binding.
   */
  @NonNull
  public final LinearLayout pokPinDetailsViewTimeList;

  /**
   * Only setPokDetails, as implemented by the subclass, stores a value here. getPokDetails returns
   * it, and it is null until it is set.
   */
  protected CustomerServicePointDetailsDto mPokDetails;

  /**
   * The constructor arguments must follow the field order exactly, since several neighbouring
   * parameters share a type and a swap would still compile but wire the wrong view.
   */
  protected LayoutPokDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pokDetailsAdditionalInfo, View pokDetailsAddressDivider,
      View pokDetailsDisabilitiesInfoDivider, ConstraintLayout pokDetailsDisabledLayout,
      View pokDetailsHoursDivider, ImageView pokPinDetailsViewAdressIcon,
      TextView pokPinDetailsViewAdressText, ImageView pokPinDetailsViewClockIcon,
      ImageView pokPinDetailsViewCloseButton, ImageView pokPinDetailsViewDisabledIcon,
      TextView pokPinDetailsViewDisabledText, TextView pokPinDetailsViewNameText,
      TextView pokPinDetailsViewPhoneDetailsText, ImageView pokPinDetailsViewPhoneIcon,
      TextView pokPinDetailsViewPhoneText, LinearLayout pokPinDetailsViewTimeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pokDetailsAdditionalInfo = pokDetailsAdditionalInfo;
    this.pokDetailsAddressDivider = pokDetailsAddressDivider;
    this.pokDetailsDisabilitiesInfoDivider = pokDetailsDisabilitiesInfoDivider;
    this.pokDetailsDisabledLayout = pokDetailsDisabledLayout;
    this.pokDetailsHoursDivider = pokDetailsHoursDivider;
    this.pokPinDetailsViewAdressIcon = pokPinDetailsViewAdressIcon;
    this.pokPinDetailsViewAdressText = pokPinDetailsViewAdressText;
    this.pokPinDetailsViewClockIcon = pokPinDetailsViewClockIcon;
    this.pokPinDetailsViewCloseButton = pokPinDetailsViewCloseButton;
    this.pokPinDetailsViewDisabledIcon = pokPinDetailsViewDisabledIcon;
    this.pokPinDetailsViewDisabledText = pokPinDetailsViewDisabledText;
    this.pokPinDetailsViewNameText = pokPinDetailsViewNameText;
    this.pokPinDetailsViewPhoneDetailsText = pokPinDetailsViewPhoneDetailsText;
    this.pokPinDetailsViewPhoneIcon = pokPinDetailsViewPhoneIcon;
    this.pokPinDetailsViewPhoneText = pokPinDetailsViewPhoneText;
    this.pokPinDetailsViewTimeList = pokPinDetailsViewTimeList;
  }

  /**
   * A subclass must store the object in mPokDetails and schedule a rebind so the views pick up the
   * new details.
   */
  public abstract void setPokDetails(@Nullable CustomerServicePointDetailsDto pokDetails);

  @Nullable
  public CustomerServicePointDetailsDto getPokDetails() {
    return mPokDetails;
  }

  @NonNull
  public static LayoutPokDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPokDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable    Object bindingComponent) {
    // Inflates with no parent and without attaching, so the returned root stands alone.
    return inflateInternal(inflater, R.layout.layout_pok_details, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LayoutPokDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable    ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutPokDetailsBinding>inflateInternal(inflater, R.layout.layout_pok_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutPokDetailsBinding bind(@NonNull View view) {
    // The view must have come from this layout, because the deprecated overload casts the result
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPokDetailsBinding bind(@NonNull View view,
      @Nullable     Object bindingComponent) {
    return (LayoutPokDetailsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_pok_details);
  }

  public static LayoutPokDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable    ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's choice of parent and attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
