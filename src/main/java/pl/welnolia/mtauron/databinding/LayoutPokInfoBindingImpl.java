/*
 * Binds a customer service point summary to the info card layout. The constructor finds the views,
 * and setPok or invalidateAll set a dirty bit and request a rebind. executeBindings then copies
 * the name and street address into their text views and passes the whole point object to a
 * city-address adapter. The other views of the card are only exposed as fields; no binding here
 * touches them. The dirty mask, read and written under the instance lock, is the only state shared
 * between the setters and the rebind.
 */
package pl.welnolia.mtauron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;

public class LayoutPokInfoBindingImpl extends LayoutPokInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 13 hold views found by ID; slots 0 to 3 hold the root plus the name (1),
        // street (2) and city (3) text views, which carry binding expressions.
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.pokDetailsViewCloseButton, 5);
        sViewsWithIds.put(R.id.pokDetailsDivider, 6);
        sViewsWithIds.put(R.id.pokDetailsShowDetailsLayout, 7);
        sViewsWithIds.put(R.id.pokDetailsTriangleIcon, 8);
        sViewsWithIds.put(R.id.pokDetailsViewDetailsButton, 9);
        sViewsWithIds.put(R.id.pokDetailsDividerBottom, 10);
        sViewsWithIds.put(R.id.pokDetailsGetRoadLayout, 11);
        sViewsWithIds.put(R.id.pokDetailsGetRoadTriangleIcon, 12);
        sViewsWithIds.put(R.id.pokDetailsViewGetRoadButton, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPokInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indices 0 through 13, the full range used by the ID map and the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutPokInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the parameter type and order of the LayoutPokInfoBinding
        // constructor; for example, slot 3 becomes pokDetailsViewCityText and slot 1 becomes
        // pokDetailsViewNameText.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pokDetailsViewCityText.setTag(null);
        this.pokDetailsViewNameText.setTag(null);
        this.pokDetailsViewStreetText.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2 so the first bind fills all three text views even before setPok is
        // called, in that case with null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1 bit; nothing is lost because
                // executeBindings tests both bits with a single mask.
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
        // 15 is the id of the pok variable, matching the notifyPropertyChanged call below; other
        // ids return false without changing anything.
        if (15 == variableId) {
            setPok((pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPok(@Nullable pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointDto Pok) {
        // Only the dirty-bit update is locked; the reference itself is assigned before the block
        // is entered.
        mPok = Pok;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // The views change on the scheduled rebind, not during this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered, so edits inside a
        // CustomerServicePointDto show only after setPok is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock: a setPok racing with this bind leaves a new bit set
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pokStreetAddress = null;
        java.lang.String pokName = null;
        pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointDto pok = mPok;

        // Worked case: after the constructor the mask is 0x2, and after setPok it is 0x3; 0x2 &
        // 0x3 and 0x3 & 0x3 are both nonzero, so either path reads the fields. With pok null, both
        // strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (pok != null) {
                // read pok.streetAddress
                pokStreetAddress = pok.getStreetAddress();
                // read pok.name
                pokName = pok.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setCityAddress receives the whole object, possibly null, rather than a single field.
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setCityAddress(this.pokDetailsViewCityText, pok);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pokDetailsViewNameText, pokName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pokDetailsViewStreetText, pokStreetAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pok
        flag 1 (0x2L): null
    flag mapping end*/
}
