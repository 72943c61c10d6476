/*
 * Fills the search-suggestion row by passing the stored AutocompletePrediction to
 * BindingUtilsKt.setSuggestionText on the label TextView. setLabel stores the prediction and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears both bits under
 * the object lock, then calls the adapter if either was set. The three views that carry only ids
 * are found through the id table and are not written after construction.
 */
package pl.welnolia.mtauron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;

public class ItemPokViewSearchSuggestionBindingImpl extends ItemPokViewSearchSuggestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 2 to 4. Slot 0 is the root ConstraintLayout and slot 1 the
     * tagged label, giving the five slots requested from mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pokSearchMagnifierIcon, 2);
        sViewsWithIds.put(R.id.pokSearchIcon, 3);
        sViewsWithIds.put(R.id.pokSearchBottomLine, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPokViewSearchSuggestionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPokViewSearchSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass order: bottom line, icon, magnifier icon, label. The
        // slot numbers therefore run 4, 3, 2, 1 rather than following the parameter order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the two tagged views, the root and the label, have their binding tags cleared.
        this.mboundView0.setTag(null);
        this.pokSearchSuggestionLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2, so the first pass still binds even
                // if setLabel is never called.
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
        // Id 10 matches the id that setLabel reports through notifyPropertyChanged; any other id
        // returns false.
        if (10 == variableId) {
            setLabel((com.google.android.libraries.places.api.model.AutocompletePrediction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable com.google.android.libraries.places.api.model.AutocompletePrediction Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Copies the flags and clears them under the lock, so a setLabel that runs during
            // binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.google.android.libraries.places.api.model.AutocompletePrediction label = mLabel;

        if ((dirtyFlags & 0x3L) != 0) {



            // The prediction is passed on as it is, null included, so the adapter decides what an
            // empty row shows.
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setSuggestionText(this.pokSearchSuggestionLabel, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): null
    flag mapping end*/
}
