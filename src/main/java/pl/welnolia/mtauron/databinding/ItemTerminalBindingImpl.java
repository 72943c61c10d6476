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
import pl.welnolia.mtauron.data.model.helpdesk.TerminalDto;
import pl.welnolia.mtauron.utils.android.BindingUtilsKt;

public class ItemTerminalBindingImpl extends ItemTerminalBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the ids of views that have no bound expression to slots 4 to 7 of the bindings array.
   * Slot 0 is the root and slots 1 to 3 hold the bound text views.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2, so the first
   * pass still binds every view.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.terminalUpperLine, 4);
    sViewsWithIds.put(R.id.terminalIcon, 5);
    sViewsWithIds.put(R.id.terminalSearchIcon, 6);
    sViewsWithIds.put(R.id.terminalDivider, 7);
  }

  public ItemTerminalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The eight slots cover the root, the three bound text views and the four id-only views listed
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemTerminalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.terminalCityText.setTag(null);
    this.terminalCustomNameText.setTag(null);
    this.terminalStreetText.setTag(null);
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
    // Any other id leaves the binding untouched and returns false, so the caller can tell that the
    // variable was not accepted.
    if (19 == variableId) {
      setTerminal((TerminalDto) variable);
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
  public void setTerminal(@Nullable TerminalDto Terminal) {
    // The field is stored before the dirty bit is set, so a rebind triggered by the bit always
    // reads the new value.
    this.mTerminal = Terminal;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TerminalDto terminal = mTerminal;
    String terminalCustomName = null;
    AddressData terminalAddressData = null;
    // Example: setTerminal on a clean binding leaves the mask at 0x1, and 0x1 & 0x3 is 1, so the
    // views update. If the terminal is null, the setters still run and receive null for every
    // value.
    long dirtyFlagsOrChanged = dirtyFlags & 0x3L;
    if (dirtyFlagsOrChanged != 0) {



        if (terminal != null) {
          // read terminal.customName
          terminalCustomName = terminal.getCustomName();
          // read terminal.addressData
          terminalAddressData = terminal.getAddressData();
        }
    }
    if (dirtyFlagsOrChanged != 0) {

      BindingUtilsKt.setCityAddress(this.terminalCityText, terminalAddressData);
      BindingUtilsKt.setCustomName(this.terminalCustomNameText, terminalCustomName);
      BindingUtilsKt.setStreetAddress(this.terminalStreetText, terminalAddressData);
    }
  }
  /* flag mapping
      flag 0 (0x1L): terminal
      flag 1 (0x2L): null
    flag mapping end*/
}
