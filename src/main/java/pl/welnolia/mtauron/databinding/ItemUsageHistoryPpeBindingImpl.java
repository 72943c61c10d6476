package pl.welnolia.mtauron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.data.model.contract.AddressData;
import pl.welnolia.mtauron.data.model.contract.BaseContractDto;
import pl.welnolia.mtauron.utils.android.BindingUtilsKt;

public class ItemUsageHistoryPpeBindingImpl extends ItemUsageHistoryPpeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 and 4 hold the two image views, which have ids but no bound expression. Slot 1 is
    // the name text, slot 2 is the address text and slot 0 is the root.
    sViewsWithIds.put(R.id.usageHistoryPPEListCounterIcon, 3);
    sViewsWithIds.put(R.id.usageHistoryPPEListCounterButton, 4);
  }

  public ItemUsageHistoryPpeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, two bound text views and two image views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemUsageHistoryPpeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the base constructor, so the button takes slot 4 and the icon takes slot
    // 3.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.usageHistoryPPEListCounterAddressText.setTag(null);
    this.usageHistoryPPEListCounterName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any other id and leaves the stored contract unchanged.
    if (21 == variableId) {
      setUsageMeter((BaseContractDto) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId
      , @Nullable Object observable
      , int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void setUsageMeter(@Nullable BaseContractDto UsageMeter) {
    // The field is assigned before the bit is set, so the rebind that follows reads the new
    // contract.
    this.mUsageMeter = UsageMeter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseContractDto usageMeter = mUsageMeter;
    AddressData usageMeterAddressData = null;
    java.lang.String usageMeterCustomName = null;
    // Example: a fresh binding has mask 0x2, and 0x2 & 0x3 is 2, so the name and address setters
    // run with null values until a contract is set.
    long dirtyFlagsOrChanged = dirtyFlags & 0x3L;
    if (dirtyFlagsOrChanged != 0) {



        if (usageMeter != null) {
          // read usageMeter.addressData
          usageMeterAddressData = usageMeter.getAddressData();
          // read usageMeter.customName
          usageMeterCustomName = usageMeter.getCustomName();
        }
    }
    if (dirtyFlagsOrChanged != 0) {

      // Uses the two-line address form, where the terminal row instead splits the address into
      // city and street.
      BindingUtilsKt.setTwoLineAddress(this.usageHistoryPPEListCounterAddressText, usageMeterAddressData);
      BindingUtilsKt.setCustomName(this.usageHistoryPPEListCounterName, usageMeterCustomName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): usageMeter
      flag 1 (0x2L): null
    flag mapping end*/
}
