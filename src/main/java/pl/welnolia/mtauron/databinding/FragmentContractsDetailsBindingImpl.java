/*
 * Connects a ContractDetailsDto to the contract-details views: setModel stores the model, sets a
 * dirty bit and asks for a rebind, and executeBindings later walks the model's nested objects with
 * a null check at each level and pushes each value into its FormTextView through BindingUtilsKt
 * helpers. mDirtyFlags is the state shared by setModel, invalidateAll, hasPendingBindings and
 * executeBindings, and every access to it is inside synchronized(this). The constructor maps the
 * inflated views into a 24-slot array, hands them to the abstract parent, clears their tags and
 * calls invalidateAll, so the first pass writes every view even before any model is set.
 */
package pl.welnolia.mtauron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;

public class FragmentContractsDetailsBindingImpl extends FragmentContractsDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings is given no included layouts to resolve.
        sIncludes = null;
        // Maps view ids to slots 12 to 23 of the bindings array; these views are exposed as fields
        // but executeBindings never writes to them. Slots 1 to 11, the FormTextViews that do
        // receive values, and slot 0, the root, are not listed here. contractDetailsInvoiceType is
        // in this id-only group (slot 16), so unlike the other FormTextViews nothing binds a value
        // into it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contractData, 12);
        sViewsWithIds.put(R.id.contractDetailsImage, 13);
        sViewsWithIds.put(R.id.contractDataInformation, 14);
        sViewsWithIds.put(R.id.myContractDivider, 15);
        sViewsWithIds.put(R.id.contractDetailsInvoiceType, 16);
        sViewsWithIds.put(R.id.userData, 17);
        sViewsWithIds.put(R.id.contractUserDataImage, 18);
        sViewsWithIds.put(R.id.personalDataInformation, 19);
        sViewsWithIds.put(R.id.myDataDivider, 20);
        sViewsWithIds.put(R.id.imageAddress, 21);
        sViewsWithIds.put(R.id.contactAddressDataInformation, 22);
        sViewsWithIds.put(R.id.myAddressDivider, 23);
    }

    // bit 0: model changed, bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentContractsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size, one slot for each index 0 to 23 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentContractsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order:
        // contractDetailsAddress is slot 11 and contractDetailsContract slot 4. Reordering two
        // casts of the same type would still compile but send values into the wrong view. The 0 is
        // the count of observed fields, matching the empty onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (pl.welnolia.mtauron.view.FormTextView) bindings[11]
            , (pl.welnolia.mtauron.view.FormTextView) bindings[4]
            , (pl.welnolia.mtauron.view.FormTextView) bindings[8]
            , (pl.welnolia.mtauron.view.FormTextView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (pl.welnolia.mtauron.view.FormTextView) bindings[16]
            , (pl.welnolia.mtauron.view.FormTextView) bindings[2]
            , (pl.welnolia.mtauron.view.FormTextView) bindings[10]
            , (pl.welnolia.mtauron.view.FormTextView) bindings[1]
            , (pl.welnolia.mtauron.view.FormTextView) bindings[5]
            , (pl.welnolia.mtauron.view.FormTextView) bindings[6]
            , (pl.welnolia.mtauron.view.FormTextView) bindings[9]
            , (pl.welnolia.mtauron.view.FormTextView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        // Resets the tag on each view that executeBindings writes to, plus the root, after
        // mapBindings has placed it in its slot.
        this.contractDetailsAddress.setTag(null);
        this.contractDetailsContract.setTag(null);
        this.contractDetailsContractAddress.setTag(null);
        this.contractDetailsEInvoiceEmail.setTag(null);
        this.contractDetailsMethodOfSettlement.setTag(null);
        this.contractDetailsMobilePhone.setTag(null);
        this.contractDetailsRecordNumber.setTag(null);
        this.contractDetailsService.setTag(null);
        this.contractDetailsTariff.setTag(null);
        this.contractDetailsUsername.setTag(null);
        this.contractDueDateOfProtectionIdText.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Leaves bit 1 set, so the first executeBindings pass runs even while mModel is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: the all-ones starting value and any pending model bit
                // collapse to 0x2, which executeBindings handles the same as a model change
                // because it tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it here, so several setModel or
        // invalidateAll calls before the next pass end up in one binding pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidateAll or setModel until executeBindings takes and zeroes the
            // flags at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the only variable id accepted; any other id leaves the binding untouched and
        // returns false. A value for id 12 that is not a ContractDetailsDto throws
        // ClassCastException at the cast.
        if (12 == variableId) {
            setModel((pl.welnolia.mtauron.data.model.contract.ContractDetailsDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable pl.welnolia.mtauron.data.model.contract.ContractDetailsDto Model) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new model; the assignment itself is outside the lock.
        this.mModel = Model;
        synchronized(this) {
            // ORs in bit 0, so a bit 1 still pending from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 12 that setVariable maps to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so nothing is ever observed here and the method
        // always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step: a setModel landing while the views are being
            // written sets a fresh bit, hasPendingBindings reports it, and its own requestRebind
            // leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCorrespondenceAddressDataFullAddress = null;
        pl.welnolia.mtauron.data.model.contract.CustomerDataDto modelCustomerData = null;
        java.lang.Boolean modelContractDataEmailAddressChangeable = null;
        java.lang.Boolean modelCustomerDataContactNumberChangeable = null;
        pl.welnolia.mtauron.data.model.contract.ContractDataDto modelContractData = null;
        java.lang.String modelAddressDataFullAddress = null;
        // mModel is read once, so every value in this pass comes from the same model even if
        // setModel runs meanwhile.
        pl.welnolia.mtauron.data.model.contract.ContractDetailsDto model = mModel;
        java.lang.String modelCustomerDataContactNumber = null;
        java.lang.String modelContractDataEndOfProtectionDateDescription = null;
        java.lang.String modelContractDataMethodOfSettlement = null;
        java.lang.String modelContractDataInvoiceEmail = null;
        java.lang.Boolean modelCorrespondenceAddressDataAddressChangeable = null;
        java.lang.String modelContractDataEndOfProtectionDate = null;
        boolean safeUnboxModelCorrespondenceAddressDataAddressChangeable = false;
        java.lang.String modelCustomerDataFullName = null;
        pl.welnolia.mtauron.data.model.contract.AddressData modelCorrespondenceAddressData = null;
        java.lang.String modelCustomerIdNumbersFullRecordNumber = null;
        java.lang.String modelContractDataContractName = null;
        pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers modelCustomerIdNumbers = null;
        java.lang.String modelContractDataService = null;
        java.lang.String modelContractDataTariff = null;
        boolean safeUnboxModelContractDataEmailAddressChangeable = false;
        pl.welnolia.mtauron.data.model.contract.AddressData modelAddressData = null;
        boolean safeUnboxModelCustomerDataContactNumberChangeable = false;

        // Bits 0 and 1 both lead here, so any change refreshes every field. Example: after
        // setModel alone dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, non-zero, so every value below is
        // read and written again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all five nested objects stay null, every guard below is
                // skipped, and the views receive null strings and false flags.
                if (model != null) {
                    // read model.customerData
                    modelCustomerData = model.getCustomerData();
                    // read model.correspondenceAddressData
                    modelCorrespondenceAddressData = model.getCorrespondenceAddressData();
                    // read model.contractData
                    modelContractData = model.getContractData();
                    // read model.addressData
                    modelAddressData = model.getAddressData();
                    // read model.customerIdNumbers
                    modelCustomerIdNumbers = model.getCustomerIdNumbers();
                }


                // Each nested object is guarded on its own: a model whose customerData is null
                // still binds its contract, address and record-number values.
                if (modelCustomerData != null) {
                    // read model.customerData.contactNumberChangeable
                    modelCustomerDataContactNumberChangeable = modelCustomerData.isContactNumberChangeable();
                    // read model.customerData.fullName
                    modelCustomerDataFullName = modelCustomerData.getFullName();
                    // read model.customerData.contactNumber
                    modelCustomerDataContactNumber = modelCustomerData.getContactNumber();
                }
                if (modelCorrespondenceAddressData != null) {
                    // read model.correspondenceAddressData.addressChangeable
                    modelCorrespondenceAddressDataAddressChangeable = modelCorrespondenceAddressData.isAddressChangeable();
                    // read model.correspondenceAddressData.fullAddress
                    modelCorrespondenceAddressDataFullAddress = modelCorrespondenceAddressData.getFullAddress();
                }
                // contractData feeds eight values, including the protection-date pair and the
                // email flag, so a null contractData blanks the largest group of views.
                if (modelContractData != null) {
                    // read model.contractData.endOfProtectionDate
                    modelContractDataEndOfProtectionDate = modelContractData.getEndOfProtectionDate();
                    // read model.contractData.endOfProtectionDateDescription
                    modelContractDataEndOfProtectionDateDescription = modelContractData.getEndOfProtectionDateDescription();
                    // read model.contractData.emailAddressChangeable
                    modelContractDataEmailAddressChangeable = modelContractData.isEmailAddressChangeable();
                    // read model.contractData.methodOfSettlement
                    modelContractDataMethodOfSettlement = modelContractData.getMethodOfSettlement();
                    // read model.contractData.invoiceEmail
                    modelContractDataInvoiceEmail = modelContractData.getInvoiceEmail();
                    // read model.contractData.contractName
                    modelContractDataContractName = modelContractData.getContractName();
                    // read model.contractData.service
                    modelContractDataService = modelContractData.getService();
                    // read model.contractData.tariff
                    modelContractDataTariff = modelContractData.getTariff();
                }
                if (modelAddressData != null) {
                    // read model.addressData.fullAddress
                    modelAddressDataFullAddress = modelAddressData.getFullAddress();
                }
                // The record number comes from customerIdNumbers, a branch of the model separate
                // from customerData.
                if (modelCustomerIdNumbers != null) {
                    // read model.customerIdNumbers.fullRecordNumber
                    modelCustomerIdNumbersFullRecordNumber = modelCustomerIdNumbers.getFullRecordNumber();
                }


            // read androidx.databinding.ViewDataBinding.safeUnbox(model.customerData.contactNumberChangeable)
            safeUnboxModelCustomerDataContactNumberChangeable = androidx.databinding.ViewDataBinding.safeUnbox(modelCustomerDataContactNumberChangeable);
            // read androidx.databinding.ViewDataBinding.safeUnbox(model.correspondenceAddressData.addressChangeable)
            safeUnboxModelCorrespondenceAddressDataAddressChangeable = androidx.databinding.ViewDataBinding.safeUnbox(modelCorrespondenceAddressDataAddressChangeable);
            // read androidx.databinding.ViewDataBinding.safeUnbox(model.contractData.emailAddressChangeable)
            safeUnboxModelContractDataEmailAddressChangeable = androidx.databinding.ViewDataBinding.safeUnbox(modelContractDataEmailAddressChangeable);
        }
        // The three Boolean flags arrive here through safeUnbox, which turns a null Boolean into
        // false, so a missing customerData, correspondenceAddressData or contractData passes false
        // for its flag rather than failing.
        if ((dirtyFlags & 0x3L) != 0) {

            // contractDetailsAddress gets two setFormValue calls, first its boolean flag and then
            // the address text; the e-invoice email and mobile phone views get the same
            // flag-then-text order.
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setFormValue(this.contractDetailsAddress, safeUnboxModelCorrespondenceAddressDataAddressChangeable);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setFormValue(this.contractDetailsAddress, modelCorrespondenceAddressDataFullAddress);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setFormValue(this.contractDetailsContract, modelContractDataContractName);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setFormValue(this.contractDetailsContractAddress, modelAddressDataFullAddress);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setFormValue(this.contractDetailsEInvoiceEmail, safeUnboxModelContractDataEmailAddressChangeable);
            // The e-invoice email and the mobile phone strings go through setFormValueAllowEmpty,
            // while every other text value uses setFormValue.
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setFormValueAllowEmpty(this.contractDetailsEInvoiceEmail, modelContractDataInvoiceEmail);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setFormValue(this.contractDetailsMethodOfSettlement, modelContractDataMethodOfSettlement);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setFormValue(this.contractDetailsMobilePhone, safeUnboxModelCustomerDataContactNumberChangeable);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setFormValueAllowEmpty(this.contractDetailsMobilePhone, modelCustomerDataContactNumber);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setFormValue(this.contractDetailsRecordNumber, modelCustomerIdNumbersFullRecordNumber);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setFormValue(this.contractDetailsService, modelContractDataService);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setFormValue(this.contractDetailsTariff, modelContractDataTariff);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setFormValue(this.contractDetailsUsername, modelCustomerDataFullName);
            // contractDueDateOfProtectionIdText receives the description through
            // setFormLabelCustomText and then the date through setEndOfProtection, in that order.
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setFormLabelCustomText(this.contractDueDateOfProtectionIdText, modelContractDataEndOfProtectionDateDescription);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setEndOfProtection(this.contractDueDateOfProtectionIdText, modelContractDataEndOfProtectionDate);
        }
    }
}
