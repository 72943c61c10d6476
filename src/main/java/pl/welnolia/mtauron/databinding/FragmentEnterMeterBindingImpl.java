/*
 * Binds a MeterDetailsDto to four text views in the meter header: setMeter stores the meter, sets
 * bit 0 of mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags
 * under the lock, reads the meter's address, record number and custom name with a null check at
 * each level, and writes them out. The constructor fills a 13-slot view array, keeps the root
 * ConstraintLayout in mboundView0, clears the tags of the views it writes and calls invalidateAll,
 * so the first pass runs even when no meter has been set.
 */
package pl.welnolia.mtauron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentEnterMeterBindingImpl extends FragmentEnterMeterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here take slots 5 to 12 and are exposed as fields only; slots 1 to 4 are
        // the text views written in executeBindings and slot 0 is the root.
        sViewsWithIds.put(R.id.counterDataUnavailableLayout, 5);
        sViewsWithIds.put(R.id.counterDetailsDataLayout, 6);
        sViewsWithIds.put(R.id.fragmentMeterEnterContainer, 7);
        sViewsWithIds.put(R.id.fragmentMeterEnterShadow, 8);
        sViewsWithIds.put(R.id.fragmentMeterEnterHeader, 9);
        sViewsWithIds.put(R.id.counterFlashlightButton, 10);
        sViewsWithIds.put(R.id.customerNumberLabel, 11);
        sViewsWithIds.put(R.id.fragmentMeterEnterList, 12);
    }
    /**
     * The parent declares no field for the root, so this subclass keeps it; apart from clearing
     * its tag nothing here uses it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // bit 0: meter changed, bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEnterMeterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, one slot for each index 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEnterMeterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: the city text
        // is slot 3 and the street text slot 2, so swapping two same-typed casts would compile but
        // exchange the views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[8]
            );
        this.counterContractAddressCityText.setTag(null);
        this.counterContractAddressStreetText.setTag(null);
        this.counterContractIdText.setTag(null);
        this.counterContractNameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 1 set, so the header texts are written on the first pass even with a null
        // meter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, collapsing the all-ones start value or a pending meter
                // bit to 0x2, which the 0x3 mask in executeBindings treats like a meter change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidateAll or setMeter until executeBindings takes and zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the only variable id accepted; other ids return false, and a non-MeterDetailsDto
        // value for id 11 throws ClassCastException at the cast.
        if (11 == variableId) {
            setMeter((pl.welnolia.mtauron.data.model.meter.MeterDetailsDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeter(@Nullable pl.welnolia.mtauron.data.model.meter.MeterDetailsDto Meter) {
        this.mMeter = Meter;
        synchronized(this) {
            // ORs in bit 0 so a pending bit 1 is kept; notifyPropertyChanged below reuses id 11.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together under the lock, so a setMeter arriving during the pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String meterCustomerIdNumbersFullRecordNumber = null;
        pl.welnolia.mtauron.data.model.meter.MeterDetailsDto meter = mMeter;
        java.lang.String meterAddressDataFullStreet = null;
        java.lang.String meterCustomName = null;
        pl.welnolia.mtauron.data.model.contract.AddressData meterAddressData = null;
        java.lang.String meterAddressDataFullCity = null;
        pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers meterCustomerIdNumbers = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null meter every local stays null and all four views receive null.
                if (meter != null) {
                    // read meter.addressData
                    meterAddressData = meter.getAddressData();
                    // read meter.customerIdNumbers
                    meterCustomerIdNumbers = meter.getCustomerIdNumbers();
                    // read meter.customName
                    meterCustomName = meter.getCustomName();
                }


                // Street and city share one addressData object; if it is null both are passed as
                // null while the record number and custom name can still be bound.
                if (meterAddressData != null) {
                    // read meter.addressData.fullStreet
                    meterAddressDataFullStreet = meterAddressData.getFullStreet();
                    // read meter.addressData.fullCity
                    meterAddressDataFullCity = meterAddressData.getFullCity();
                }
                if (meterCustomerIdNumbers != null) {
                    // read meter.customerIdNumbers.fullRecordNumber
                    meterCustomerIdNumbersFullRecordNumber = meterCustomerIdNumbers.getFullRecordNumber();
                }
        }
        // Either a new meter (0x1) or invalidateAll (0x2) writes all four views; for example
        // dirtyFlags 0x2 & 0x3 = 0x2, non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.counterContractAddressCityText, meterAddressDataFullCity);
            TextViewBindingAdapter.setText(this.counterContractAddressStreetText, meterAddressDataFullStreet);
            TextViewBindingAdapter.setText(this.counterContractIdText, meterCustomerIdNumbersFullRecordNumber);
            // The name goes through setCustomName, not TextViewBindingAdapter.setText like the other
            // three.
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setCustomName(this.counterContractNameText, meterCustomName);
        }
    }
}
