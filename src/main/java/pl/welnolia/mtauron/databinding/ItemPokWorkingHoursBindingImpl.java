/*
 * Shows one work-hours entry. The DTO's days string goes straight to the day TextView, and the
 * whole DTO goes to BindingUtilsKt.setWorkingHoursText for the hours TextView. setData stores the
 * DTO and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings, run after
 * requestRebind, takes and clears those bits under the lock before writing both views.
 */
package pl.welnolia.mtauron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemPokWorkingHoursBindingImpl extends ItemPokWorkingHoursBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id table because all three views carry binding tags: the root in slot 0, the day
     * text in slot 1 and the hours text in slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPokWorkingHoursBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPokWorkingHoursBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags mapBindings used to find each view, so those tags are free for
        // other uses.
        this.itemPokDayText.setTag(null);
        this.itemPokHoursText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2, which passes the 0x3 mask, so the
                // first pass binds even without data.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the same id that setData reports through notifyPropertyChanged; any other id
        // returns false.
        if (4 == variableId) {
            setData((pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointWorkHoursDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointWorkHoursDto Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setData during binding is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointWorkHoursDto data = mData;
            java.lang.String dataDays = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The days string is read only for a non-null DTO; otherwise the day text is set
                // to null.
                if (data != null) {
                    // read data.days
                    dataDays = data.getDays();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids needless work on repeated rebinds.
            TextViewBindingAdapter.setText(this.itemPokDayText, dataDays);
            // This adapter gets the DTO itself, possibly null, rather than a single field.
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setWorkingHoursText(this.itemPokHoursText, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
