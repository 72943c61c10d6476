/*
 * Concrete binding for item_filter_date. It locates four views once, then writes the filter type
 * string into filterDateViewText on each rebind. setFilterType sets bit 0x1 and invalidateAll sets
 * 0x2; each requests a rebind. executeBindings clears the bits under the lock and sets the text
 * when either was set.
 */
package pl.welnolia.mtauron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.welnolia.mtauron.R;

public class ItemFilterDateBindingImpl extends ItemFilterDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 2 and 3; slots 0 and 1 come from tags, for the 4 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterDateViewUpperLine, 2);
        sViewsWithIds.put(2131362549, 3);
    }
    /**
     * The root ConstraintLayout in slot 0. It has no public field in the base class, so it is kept
     * here, but it is only used to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 means the filter type changed and 0x2 means a full invalidation. The initial -1
     * marks everything pending.
     */
    private long mDirtyFlags = -1L;

    public ItemFilterDateBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFilterDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional order follows the base constructor: slot 3 becomes filterDateViewDivider,
        // slot 1 filterDateViewText and slot 2 filterDateViewUpperLine.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Clears the tags mapBindings used to find the text view and the root.
        this.filterDateViewText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the text is set even if setFilterType is never called.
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
        if (6 == variableId) {
            setFilterType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterType(@Nullable java.lang.String FilterType) {
        this.mFilterType = FilterType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterType = mFilterType;

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.filterDateViewText, filterType);
        }
    }
}
