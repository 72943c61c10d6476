/*
 * Writes a CountryDto's label into the addressName text view. setModel, reached directly or
 * through setVariable with id 12, stores the model and sets flag 0x1; invalidateAll sets flag 0x2;
 * executeBindings takes and clears both under a lock and writes the label when either was set. A
 * null model leads to a null label being passed to the text adapter.
 */
package pl.welnolia.mtauron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.welnolia.mtauron.data.model.CountryDto;

public class ItemAddressListBindingImpl extends ItemAddressListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id; the root and the text view are both found through their
        // binding tags, giving two slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemAddressListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAddressListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views.
        this.addressName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit; executeBindings treats it like a model change
                // because both bits fall inside its 0x3 mask.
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
        // 12 is the same id setModel passes to notifyPropertyChanged; any other id returns false
        // and leaves the model unchanged.
        if (12 == variableId) {
            setModel((CountryDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CountryDto Model) {
        // The field is written before the flag, so the pass that follows reads this model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
            // Taking and zeroing the flags under one lock means a flag set by setModel during a
            // pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetLabel = null;
        pl.welnolia.mtauron.data.model.CountryDto Model = mModel;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 2, so this runs
        // and the label stays null if no model was set.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read Model.label
                    modelGetLabel = Model.getLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.addressName, modelGetLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/
}
