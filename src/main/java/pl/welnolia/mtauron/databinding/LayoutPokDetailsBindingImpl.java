/*
 * Binds a customer service point details object to the views of a details layout. The constructor
 * locates the views in the inflated hierarchy, and setPokDetails or invalidateAll marks the
 * binding dirty and schedules a rebind. On the rebind, executeBindings reads the name, address,
 * phone and work-hours data from the object and hands them to text and custom binding adapters. A
 * two-bit dirty mask, guarded by synchronizing on the instance, is the state shared between the
 * setters and executeBindings. No observable fields are tracked, so changes made inside the object
 * appear only after the variable is set again or everything is invalidated.
 */
package pl.welnolia.mtauron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;

public class LayoutPokDetailsBindingImpl extends LayoutPokDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to fixed slots 8 to 16 of the bindings array; slots 0 to 7 hold the root
        // and the views that carry binding expressions, which are located through their binding
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363226, 8);
        sViewsWithIds.put(R.id.pokPinDetailsViewAdressIcon, 9);
        sViewsWithIds.put(R.id.pokDetailsAddressDivider, 10);
        sViewsWithIds.put(R.id.pokPinDetailsViewClockIcon, 11);
        sViewsWithIds.put(R.id.pokDetailsHoursDivider, 12);
        sViewsWithIds.put(2131363231, 13);
        sViewsWithIds.put(R.id.pokDetailsDisabilitiesInfoDivider, 14);
        sViewsWithIds.put(R.id.pokPinDetailsViewDisabledIcon, 15);
        sViewsWithIds.put(R.id.pokPinDetailsViewDisabledText, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPokDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 must cover every slot index used in the ID map and in the constructor
        // below, 0 through 16; a larger index would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutPokDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor's parameters exactly; each slot is
        // cast to the declared view type, so a swapped slot either binds the wrong view or fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and the bound views removes the binding markers once the
        // views have been located.
        this.mboundView0.setTag(null);
        this.pokDetailsAdditionalInfo.setTag(null);
        this.pokDetailsDisabledLayout.setTag(null);
        this.pokPinDetailsViewAdressText.setTag(null);
        this.pokPinDetailsViewNameText.setTag(null);
        this.pokPinDetailsViewPhoneDetailsText.setTag(null);
        this.pokPinDetailsViewPhoneText.setTag(null);
        this.pokPinDetailsViewTimeList.setTag(null);
        setRootTag(root);
        // Forces the first bind: it overwrites the all-ones initial dirty value with 0x2, which
        // executeBindings treats as dirty because 0x2 & 0x3 is nonzero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, independent of the pokDetails variable; plain
                // assignment drops any pending bit 0x1, which loses nothing because the rebind
                // tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means a rebind is still owed, for example 0x1 after setPokDetails
            // or 0x2 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id this layout uses for pokDetails, the same one passed to
        // notifyPropertyChanged; any other id leaves the binding untouched and reports false.
        if (16 == variableId) {
            // The cast throws ClassCastException if a value of another type arrives under id 16;
            // null passes through and clears the bound views on the next bind.
            setPokDetails((pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointDetailsDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPokDetails(@Nullable pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointDetailsDto PokDetails) {
        // The reference is stored before the lock is taken; only the dirty-mask update is
        // synchronized.
        mPokDetails = PokDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified under id 16 before the rebind is scheduled, so the views
        // themselves update later, not inside this call.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear the mask together so that a setter running during this bind sets
            // a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean pokDetailsAdjustedForInvalids = null;
        java.lang.String pokDetailsCustomerServicePointPhoneNumberPhoneNumber = null;
        java.lang.String pokDetailsName = null;
        java.util.List<pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointWorkHoursDto> pokDetailsCustomerServicePointWorkHours = null;
        pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointPhoneNumberDto pokDetailsCustomerServicePointPhoneNumber = null;
        // All derived values start null; if pokDetails is null they stay null and every adapter
        // below receives null.
        pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointDetailsDto pokDetails = mPokDetails;

        // Mask 0x3 tests both bits: a new pokDetails (0x1) and a full invalidation (0x2) each
        // refresh every view, since this layout has a single variable.
        if ((dirtyFlags & 0x3L) != 0) {
            if (pokDetails != null) {
                // read pokDetails.customerServicePointPhoneNumber
                pokDetailsCustomerServicePointPhoneNumber = pokDetails.getCustomerServicePointPhoneNumber();
                // read pokDetails.customerServicePointWorkHours
                pokDetailsCustomerServicePointWorkHours = pokDetails.getCustomerServicePointWorkHours();
                // read pokDetails.name
                pokDetailsName = pokDetails.getName();
                // read pokDetails.adjustedForInvalids
                pokDetailsAdjustedForInvalids = pokDetails.getAdjustedForInvalids();
            }

            // The phone object gets its own null check, so a details object without a phone entry
            // yields a null phone number rather than a NullPointerException.
            if (pokDetailsCustomerServicePointPhoneNumber != null) {
                // read pokDetails.customerServicePointPhoneNumber.phoneNumber
                pokDetailsCustomerServicePointPhoneNumberPhoneNumber = pokDetailsCustomerServicePointPhoneNumber.getPhoneNumber();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The work-hours list feeds two views, this one and the time list below; both receive
            // null when the details object is null or its list getter returns null.
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setAdditionalHoursData(this.pokDetailsAdditionalInfo, pokDetailsCustomerServicePointWorkHours);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.showView(this.pokDetailsDisabledLayout, pokDetailsAdjustedForInvalids);
            // The address adapter receives the whole details object, possibly null, instead of a
            // single field.
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setFullAddress(this.pokPinDetailsViewAdressText, pokDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pokPinDetailsViewNameText, pokDetailsName);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setOpenHoursInfo(this.pokPinDetailsViewPhoneDetailsText, pokDetailsCustomerServicePointPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pokPinDetailsViewPhoneText, pokDetailsCustomerServicePointPhoneNumberPhoneNumber);
            // The list is passed together with an item layout resource for the list's entries.
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setWorkingHoursEntries(this.pokPinDetailsViewTimeList, pokDetailsCustomerServicePointWorkHours, R.layout.item_pok_working_hours);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pokDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
