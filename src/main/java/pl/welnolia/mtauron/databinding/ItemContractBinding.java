/*
 * Holds typed references to the views of the item_contract layout and the contract bound to them,
 * and supplies static factories that either inflate that layout or attach to a view already
 * inflated from it. The factories delegate to ViewDataBinding, which builds the concrete subclass
 * and hands it the located views. The subclass implements setContract and copies the contract's
 * fields into the views. Callers inflate or bind first and then call setContract; getContract
 * returns whatever was last stored, which may be null.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.data.model.contract.ContractDto;
import pl.welnolia.mtauron.view.EditFormWithButtons;

public abstract class ItemContractBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so the view references of a
   * binding cannot change after it is created.
   */
  @NonNull
  public final TextView contractAddressCityText;

  @NonNull
  public final TextView contractAddressStreetText;

  @NonNull
  public final LottieAnimationView contractAnimation;

  @NonNull
  public final ConstraintLayout contractBlock;

  @NonNull
  public final ImageView contractBlockMediaIcon;

  @NonNull
  public final TextView contractBlockMediaText;

  @NonNull
  public final TextView contractDetailedInformationButton;

  @NonNull
  public final TextView contractPayerNumberLabel;

  @NonNull
  public final TextView contractPayerNumberText;

  @NonNull
  public final RecyclerView contractPaymentLayout;

  @NonNull
  public final ConstraintLayout contractShowDetailsButton;

  @NonNull
  public final View contractTitleDivider;

  @NonNull
  public final ImageView editableNameOfContractBlockEditButton;

  @NonNull
  public final TextView editableNameOfContractBlockText;

  @NonNull
  public final ImageView itemContractDetailsTriangleIndicator;

  @NonNull
  public final View itemContractDivider;

  @NonNull
  public final EditFormWithButtons itemContractEditForm;

  @NonNull
  public final TextView itemContractIdLabel;

  @NonNull
  public final View itemSettingsWhiteBackground;

  /**
   * The last contract passed to setContract. The subclass writes it and reads it when binding;
   * getContract reads it back. It stays null until a contract is set.
   */
  protected ContractDto mContract;

  /**
   * Receives views the subclass has already located and only stores them. _localFieldCount is
   * passed straight to ViewDataBinding as the number of observed fields.
   */
  protected ItemContractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contractAddressCityText, TextView contractAddressStreetText,
      LottieAnimationView contractAnimation, ConstraintLayout contractBlock,
      ImageView contractBlockMediaIcon, TextView contractBlockMediaText,
      TextView contractDetailedInformationButton, TextView contractPayerNumberLabel,
      TextView contractPayerNumberText, RecyclerView contractPaymentLayout,
      ConstraintLayout contractShowDetailsButton, View contractTitleDivider,
      ImageView editableNameOfContractBlockEditButton, TextView editableNameOfContractBlockText,
      ImageView itemContractDetailsTriangleIndicator, View itemContractDivider,
      EditFormWithButtons itemContractEditForm, TextView itemContractIdLabel,
      View itemSettingsWhiteBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contractAddressCityText = contractAddressCityText;
    this.contractAddressStreetText = contractAddressStreetText;
    this.contractAnimation = contractAnimation;
    this.contractBlock = contractBlock;
    this.contractBlockMediaIcon = contractBlockMediaIcon;
    this.contractBlockMediaText = contractBlockMediaText;
    this.contractDetailedInformationButton = contractDetailedInformationButton;
    this.contractPayerNumberLabel = contractPayerNumberLabel;
    this.contractPayerNumberText = contractPayerNumberText;
    this.contractPaymentLayout = contractPaymentLayout;
    this.contractShowDetailsButton = contractShowDetailsButton;
    this.contractTitleDivider = contractTitleDivider;
    this.editableNameOfContractBlockEditButton = editableNameOfContractBlockEditButton;
    this.editableNameOfContractBlockText = editableNameOfContractBlockText;
    this.itemContractDetailsTriangleIndicator = itemContractDetailsTriangleIndicator;
    this.itemContractDivider = itemContractDivider;
    this.itemContractEditForm = itemContractEditForm;
    this.itemContractIdLabel = itemContractIdLabel;
    this.itemSettingsWhiteBackground = itemSettingsWhiteBackground;
  }

  /**
   * The subclass stores the value in mContract and requests a rebind. Null is accepted.
   */
  public abstract void setContract(@Nullable ContractDto contract);

  @Nullable
  public ContractDto getContract() {
    return mContract;
  }

  /**
   * Inflates item_contract under root and attaches it only when attachToRoot is true. It uses the
   * default component set through DataBindingUtil, which may be null.
   */
  @NonNull
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The shared path for the root and flag variants. inflateInternal inflates the layout resource
   * and returns the binding created for it with the given component.
   */
  @NonNull
  @Deprecated
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContractBinding>inflateInternal(inflater, R.layout.item_contract, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached to any container.
   */
  @NonNull
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemContractBinding>inflateInternal(inflater, R.layout.item_contract, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_contract instead of inflating a new one.
   */
  public static ItemContractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells ViewDataBinding.bind which binding class to create, and the result is cast
   * to this type.
   */
  @Deprecated
  public static ItemContractBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemContractBinding)bind(component, view, R.layout.item_contract);
  }
}
