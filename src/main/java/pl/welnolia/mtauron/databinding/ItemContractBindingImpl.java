/*
 * Concrete binding for item_contract. It locates the layout's views once, then copies fields of a
 * ContractDto into five text views whenever a rebind runs. setContract stores the contract and
 * sets bit 0x1 of mDirtyFlags; invalidateAll sets the flags to 0x2; both request a rebind.
 * executeBindings later takes and clears the flags under the lock and, if either bit is set, reads
 * the contract and updates the views. No observable fields are tracked, so updates come only from
 * explicit setter or invalidate calls.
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

public class ItemContractBindingImpl extends ItemContractBinding  {

    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6–18 of the bindings array, and mapBindings finds those views by
        // id. Slots 0–5 are filled from the bound views' tags instead, which gives 19 slots in
        // all, the count passed in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemSettingsWhiteBackground, 6);
        sViewsWithIds.put(2131362217, 7);
        sViewsWithIds.put(2131362269, 8);
        sViewsWithIds.put(2131362841, 9);
        sViewsWithIds.put(R.id.itemContractIdLabel, 10);
        sViewsWithIds.put(R.id.contractPayerNumberLabel, 11);
        sViewsWithIds.put(R.id.itemContractDivider, 12);
        sViewsWithIds.put(2131362501, 13);
        sViewsWithIds.put(2131362260, 14);
        sViewsWithIds.put(2131362268, 15);
        sViewsWithIds.put(R.id.itemContractDetailsTriangleIndicator, 16);
        sViewsWithIds.put(R.id.contractDetailedInformationButton, 17);
        sViewsWithIds.put(2131362215, 18);
    }

    /**
     * Bit 0x1 marks a changed contract and bit 0x2 a full invalidation. The initial -1 sets every
     * bit, so pending work is reported even before the constructor's invalidateAll narrows the
     * flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns the 19 located views indexed by slot. The private
     * constructor then casts them into the view fields.
     */
    public ItemContractBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments are positional, so slot order must follow the parameter order of
     * ItemContractBinding's constructor. For example, slot 4 becomes contractAddressCityText, slot
     * 3 contractAddressStreetText and slot 0, the root, contractBlock.
     */
    private ItemContractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[12]
            , (pl.welnolia.mtauron.view.EditFormWithButtons) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[6]
            );
        // Clears the tags that mapBindings used to find these six bound views (slots 0–5).
        this.contractAddressCityText.setTag(null);
        this.contractAddressStreetText.setTag(null);
        this.contractBlock.setTag(null);
        this.contractBlockMediaText.setTag(null);
        this.contractPayerNumberText.setTag(null);
        this.editableNameOfContractBlockText.setTag(null);
        // Stores this binding on the root view so that later lookups from that view can find it.
        setRootTag(root);
        // Marks the binding dirty so the first pass fills the views even if setContract is never
        // called, binding them from a null contract.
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
        if (3 == variableId) {
            setContract((pl.welnolia.mtauron.data.model.contract.ContractDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContract(@Nullable pl.welnolia.mtauron.data.model.contract.ContractDto Contract) {
        this.mContract = Contract;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
        pl.welnolia.mtauron.data.model.contract.ContractAddressDto contractAddressDto = null;
        pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers customerIDNumbersDto = null;
        java.lang.String contractCustomName = null;
        java.lang.String contractType = null;
        pl.welnolia.mtauron.data.model.contract.ContractDto contract = mContract;
        java.lang.String javaLangStringEmpByIdCustomerNumberTextCustomerIdNumbersDtoGetCustomerNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null contract every local stays null, and those nulls are still passed to
                // the setters below. Each setter decides what it shows for null.
                if (contract != null) {
                    // read contract.contractAddressDto
                    contractAddressDto = contract.getContractAddressDto();
                    // read contract.customerIdNumbersDto
                    customerIDNumbersDto = contract.getCustomerIdNumbersDto();
                    // read contract.customName
                    contractCustomName = contract.getCustomName();
                    // read contract.type
                    contractType = contract.getType();
                }

                // The payer number is the customer number of customerIdNumbersDto. If that object
                // or the contract is null, the text is set to null.
                if (customerIDNumbersDto != null) {
                    // read contract.customerIdNumbersDto.getCustomerNumber()
                    javaLangStringEmpByIdCustomerNumberTextCustomerIdNumbersDtoGetCustomerNumber = customerIDNumbersDto.getCustomerNumber();
                }
        }
        // Uses the same mask as the reads, so a pass with no dirty bits leaves every view
        // untouched. Both address helpers receive the whole address object and pick their own
        // part.
        if ((dirtyFlags & 0x3L) != 0) {
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setCityAddress(this.contractAddressCityText, contractAddressDto);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setStreetAddress(this.contractAddressStreetText, contractAddressDto);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setContractType(this.contractBlockMediaText, contractType);
            TextViewBindingAdapter.setText(this.contractPayerNumberText, javaLangStringEmpByIdCustomerNumberTextCustomerIdNumbersDtoGetCustomerNumber);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setCustomName(this.editableNameOfContractBlockText, contractCustomName);
        }
    }
}
