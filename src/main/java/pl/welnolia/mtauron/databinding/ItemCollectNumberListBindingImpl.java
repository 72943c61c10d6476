/*
 * Shows a PhoneContractDto in a list item: its customName in the name view, the fullAddress of its
 * addressData in the address view, and isSelected as the checkbox state. setModel, or setVariable
 * with id 12, sets flag 0x1; invalidateAll sets 0x2; executeBindings clears the flags and, when
 * either was set, reads the model through a chain of null checks before writing all three views.
 * The animation, icon and divider are located but never written.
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
import pl.welnolia.mtauron.data.model.contract.PhoneContractDto;

public class ItemCollectNumberListBindingImpl extends ItemCollectNumberListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id in slots 4 to 6; slots 0 to 3 come from binding tags,
        // with the root at 0.
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.chooseContractsToUpdateViewContractIcon, 5);
        sViewsWithIds.put(R.id.ViewAnimation, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemCollectNumberListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCollectNumberListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: slot 6 is the animation, slot 1 the name,
        // slot 2 the address, slot 3 the checkbox.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Only the tagged views have their tags cleared; the views found by id are left as they
        // are.
        this.chooseContractsToUpdateViewContractAddress.setTag(null);
        this.chooseContractsToUpdateViewContractCheckbox.setTag(null);
        this.chooseContractsToUpdateViewContractName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Id 12 matches the id setModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (12 == variableId) {
            setModel((PhoneContractDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PhoneContractDto Model) {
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
            dirtyFlags = mDirtyFlags;
            // Zeroed under the same lock setModel uses, so a model set during the pass keeps its
            // flag and is bound on a later one.
            mDirtyFlags = 0;
        }
        java.lang.String modelAddressDataFullAddress = null;
        java.lang.String modelCustomName = null;
        // Defaults for a null model: no name, no address and an unchecked box.
        boolean modelIsSelected = false;
        pl.welnolia.mtauron.data.model.contract.AddressData modelAddressData = null;
        pl.welnolia.mtauron.data.model.contract.PhoneContractDto Model = mModel;

        // Example: after construction with no model the flags are 0x2, so this branch runs, every
        // value keeps its default and the box is written unchecked.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read Model.customName
                    modelCustomName = Model.getCustomName();
                    // read Model.addressData
                    modelAddressData = Model.getAddressData();
                    // read Model.isSelected
                    modelIsSelected = Model.isSelected();
                }


                // Checked on its own because a non-null model can still return null addressData;
                // either null leaves the address null.
                if (modelAddressData != null) {
                    // read Model.addressData.fullAddress
                    modelAddressDataFullAddress = modelAddressData.getFullAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written on each pass that finds a flag set, whether or not their
            // values changed.
            TextViewBindingAdapter.setText(this.chooseContractsToUpdateViewContractAddress, modelAddressDataFullAddress);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chooseContractsToUpdateViewContractCheckbox, modelIsSelected);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setCustomName(this.chooseContractsToUpdateViewContractName, modelCustomName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/
}
