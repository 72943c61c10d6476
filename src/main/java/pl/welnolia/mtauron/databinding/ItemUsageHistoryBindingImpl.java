package pl.welnolia.mtauron.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.math.BigDecimal;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.data.model.usage.UsageReadingDto;
import pl.welnolia.mtauron.utils.android.BindingUtilsKt;

public class ItemUsageHistoryBindingImpl extends ItemUsageHistoryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the icon has an id without a bound expression, so it sits in slot 4. Slots 1 to 3 hold
    // the bound text views and slot 0 holds the root.
    sViewsWithIds.put(R.id.usageHistoryViewUsageListIcon, 4);
  }

  public ItemUsageHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, three bound text views and the icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemUsageHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.usageHistoryViewUsageListCounterNumber.setTag(null);
    this.usageHistoryViewUsageListRangeText.setTag(null);
    this.usageHistoryViewUsageValueText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the mask rather than OR-ing into it, because a full refresh covers any pending
      // reading change.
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
    // Any id other than 17 is rejected and returns false, leaving the reading unchanged.
    if (17 == variableId) {
      setReading((UsageReadingDto) variable);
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
  public void setReading(@Nullable UsageReadingDto Reading) {
    this.mReading = Reading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UsageReadingDto reading = mReading;
    BigDecimal readingValue = null;
    java.lang.String readingMeterNumber = null;
    java.lang.String readingFrom = null;
    java.lang.String readingTo = null;
    // Example: right after construction the mask is 0x2, and 0x2 & 0x3 is 2, so all three setters
    // run even though no reading has been set, and each of them receives null.
    long dirtyFlagsOrChanged = dirtyFlags & 0x3L;
    if (dirtyFlagsOrChanged != 0) {



        if (reading != null) {
          // read reading.meterNumber
          readingMeterNumber = reading.getMeterNumber();
          // read reading.from
          readingFrom = reading.getFrom();
          // read reading.value
          readingValue = reading.getValue();
          // read reading.to
          readingTo = reading.getTo();
        }
    }
    if (dirtyFlagsOrChanged != 0) {

      BindingUtilsKt.setMeterNumber(this.usageHistoryViewUsageListCounterNumber, readingMeterNumber);
      // Passes both ends of the range in one call. Both are null when no reading is set.
      BindingUtilsKt.setUsageDate(this.usageHistoryViewUsageListRangeText, readingFrom, readingTo);
      BindingUtilsKt.setUsageValue(this.usageHistoryViewUsageValueText, readingValue);
    }
  }
  /* flag mapping
      flag 0 (0x1L): reading
      flag 1 (0x2L): null
    flag mapping end*/
}
