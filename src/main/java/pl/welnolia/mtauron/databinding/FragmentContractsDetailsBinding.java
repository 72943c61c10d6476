/*
 * Declares the typed handle for the fragment_contracts_details layout: public final references to
 * its views, the ContractDetailsDto held in mModel, and static factories that inflate the layout
 * or bind a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.fragment_contracts_details. The class is abstract, so the
 * object returned is a concrete subclass; FragmentContractsDetailsBindingImpl in this document is
 * one, and it fills the view fields through this constructor and implements setModel. A model
 * reaches the views only through setModel; getModel just returns the stored value.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.data.model.contract.ContractDetailsDto;
import pl.welnolia.mtauron.view.FormTextView;

/**
 * Every view field is final and assigned once in the constructor, so a binding cannot be pointed
 * at different views after creation.
 */
public abstract class FragmentContractsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactAddressDataInformation;

  @NonNull
  public final ConstraintLayout contractData;

  @NonNull
  public final TextView contractDataInformation;

  @NonNull
  public final FormTextView contractDetailsAddress;

  @NonNull
  public final FormTextView contractDetailsContract;

  @NonNull
  public final FormTextView contractDetailsContractAddress;

  @NonNull
  public final FormTextView contractDetailsEInvoiceEmail;

  @NonNull
  public final ImageView contractDetailsImage;

  @NonNull
  public final FormTextView contractDetailsInvoiceType;

  @NonNull
  public final FormTextView contractDetailsMethodOfSettlement;

  @NonNull
  public final FormTextView contractDetailsMobilePhone;

  @NonNull
  public final FormTextView contractDetailsRecordNumber;

  @NonNull
  public final FormTextView contractDetailsService;

  @NonNull
  public final FormTextView contractDetailsTariff;

  @NonNull
  public final FormTextView contractDetailsUsername;

  @NonNull
  public final FormTextView contractDueDateOfProtectionIdText;

  @NonNull
  public final ImageView contractUserDataImage;

  @NonNull
  public final ImageView imageAddress;

  @NonNull
  public final View myAddressDivider;

  @NonNull
  public final View myContractDivider;

  @NonNull
  public final View myDataDivider;

  @NonNull
  public final TextView personalDataInformation;

  /**
   * FragmentContractsDetailsBindingImpl fills this from slot 0 of its bindings array, the root
   * view handed to mapBindings.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout userData;

  /**
   * Stays null until the subclass's setModel stores a model; FragmentContractsDetailsBindingImpl
   * assigns it before marking the binding dirty, and a null value binds every view from null
   * strings and false flags.
   */
  protected ContractDetailsDto mModel;

  /**
   * The views are stored exactly as passed, in the order the fields are declared, and
   * _localFieldCount goes straight to ViewDataBinding; FragmentContractsDetailsBindingImpl passes
   * 0 because it observes no fields.
   */
  protected FragmentContractsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactAddressDataInformation, ConstraintLayout contractData,
      TextView contractDataInformation, FormTextView contractDetailsAddress,
      FormTextView contractDetailsContract, FormTextView contractDetailsContractAddress,
      FormTextView contractDetailsEInvoiceEmail, ImageView contractDetailsImage,
      FormTextView contractDetailsInvoiceType, FormTextView contractDetailsMethodOfSettlement,
      FormTextView contractDetailsMobilePhone, FormTextView contractDetailsRecordNumber,
      FormTextView contractDetailsService, FormTextView contractDetailsTariff,
      FormTextView contractDetailsUsername, FormTextView contractDueDateOfProtectionIdText,
      ImageView contractUserDataImage, ImageView imageAddress, View myAddressDivider,
      View myContractDivider, View myDataDivider, TextView personalDataInformation,
      SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout userData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactAddressDataInformation = contactAddressDataInformation;
    this.contractData = contractData;
    this.contractDataInformation = contractDataInformation;
    this.contractDetailsAddress = contractDetailsAddress;
    this.contractDetailsContract = contractDetailsContract;
    this.contractDetailsContractAddress = contractDetailsContractAddress;
    this.contractDetailsEInvoiceEmail = contractDetailsEInvoiceEmail;
    this.contractDetailsImage = contractDetailsImage;
    this.contractDetailsInvoiceType = contractDetailsInvoiceType;
    this.contractDetailsMethodOfSettlement = contractDetailsMethodOfSettlement;
    this.contractDetailsMobilePhone = contractDetailsMobilePhone;
    this.contractDetailsRecordNumber = contractDetailsRecordNumber;
    this.contractDetailsService = contractDetailsService;
    this.contractDetailsTariff = contractDetailsTariff;
    this.contractDetailsUsername = contractDetailsUsername;
    this.contractDueDateOfProtectionIdText = contractDueDateOfProtectionIdText;
    this.contractUserDataImage = contractUserDataImage;
    this.imageAddress = imageAddress;
    this.myAddressDivider = myAddressDivider;
    this.myContractDivider = myContractDivider;
    this.myDataDivider = myDataDivider;
    this.personalDataInformation = personalDataInformation;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.userData = userData;
  }

  public abstract void setModel(@Nullable ContractDetailsDto model);

  @Nullable
  public ContractDetailsDto getModel() {
    // Returns whatever setModel last stored, or null before any call; reading it does not schedule
    // a rebind.
    return mModel;
  }

  @NonNull
  public static FragmentContractsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent from DataBindingUtil so callers need not pass one;
    // the deprecated four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContractsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, so the inflated root is returned
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContractsDetailsBinding bind(@NonNull View view) {
    // Works only on a view inflated from fragment_contracts_details; the deprecated overload below
    // performs the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContractsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding for the new views.
    return ViewDataBinding.<FragmentContractsDetailsBinding>inflateInternal(inflater, R.layout.fragment_contracts_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentContractsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means no parent is consulted, so the layout's own root params are not
    // backed by a parent and nothing is attached.
    return ViewDataBinding.<FragmentContractsDetailsBinding>inflateInternal(inflater, R.layout.fragment_contracts_details, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentContractsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding class from the layout id; the cast holds because
    // that id belongs to this binding type.
    return (FragmentContractsDetailsBinding)bind(component, view, R.layout.fragment_contracts_details);
  }
}
