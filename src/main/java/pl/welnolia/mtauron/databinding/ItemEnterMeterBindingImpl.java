/*
 * Concrete binding for item_enter_meter. It finds the layout's views once, then shows a
 * MeterReadDto's tariff, zone text and last reading, and sets the visibility of the last-reading
 * views from whether a reading is present. setEnter sets bit 0x1 and invalidateAll sets 0x2; each
 * requests a rebind. executeBindings takes and clears the bits under the lock and updates all nine
 * targets when either bit was set. No fields are observed, so only these calls trigger updates.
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

public class ItemEnterMeterBindingImpl extends ItemEnterMeterBinding  {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8–12 of the bindings array. Slots 0–7 come from the bound views'
        // tags, giving the 13 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemMeterEnterHeaderVerticalDivider, 8);
        sViewsWithIds.put(2131362361, 9);
        sViewsWithIds.put(R.id.itemMeterEnterHeaderHorizontalDivider, 10);
        sViewsWithIds.put(R.id.itemMeterEnterInfoText, 11);
        sViewsWithIds.put(2131362845, 12);
    }

    /**
     * Bit 0x1 means the entry changed and bit 0x2 means a full invalidation. The initial -1 sets
     * all bits until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings returns the 13 located views by slot for the private constructor to cast.
     */
    public ItemEnterMeterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments are positional and follow the base constructor's parameter order. For example,
     * slot 0, the root, becomes counterReadingTile; slot 6 becomes counterLastReadingDateText;
     * slot 12 becomes itemEnterMeterCounterValue.
     */
    private ItemEnterMeterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (pl.welnolia.mtauron.view.CounterInput) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags by which mapBindings found the eight bound views in slots 0–7.
        this.counterLastReadingDateText.setTag(null);
        this.counterLastReadingValueText.setTag(null);
        this.counterReadingTariffText.setTag(null);
        this.counterReadingTariffZoneText.setTag(null);
        this.counterReadingTile.setTag(null);
        this.dateLastReadingLabel.setTag(null);
        this.itemMeterEnterLastHorizontalDivider.setTag(null);
        this.lastReadingLabel.setTag(null);
        // Attaches this binding to the root view so later lookups from that view find it.
        setRootTag(root);
        // Forces a first pass even without setEnter, which binds every view from a null entry.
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
        if (5 == variableId) {
            setEnter((pl.welnolia.mtauron.data.model.meter.MeterReadDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnter(@Nullable pl.welnolia.mtauron.data.model.meter.MeterReadDto Enter) {
        this.mEnter = Enter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        java.lang.String enterReadingDate = null;
        pl.welnolia.mtauron.data.model.meter.Reading enterReading = null;
        pl.welnolia.mtauron.data.model.meter.ReadingZone enterType = null;
        java.lang.String enterTarrif = null;
        pl.welnolia.mtauron.data.model.meter.MeterReadDto enter = mEnter;
        java.math.BigDecimal enterReadingGetValue = null;
        java.lang.String enterTypeText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Each level of the entry is null-checked, and a missing level leaves its locals
                // null, which are still passed to the setters below.
                if (enter != null) {
                    // read enter.reading
                    enterReading = enter.getReading();
                    // read enter.type
                    enterType = enter.getType();
                    // read enter.tarrif
                    enterTarrif = enter.getTarrif();
                }


                // Value and date come from the same Reading. A null reading leaves both null and
                // also hands null to each switchVisibility call.
                if (enterReading != null) {
                    // read enter.reading.getValue()
                    enterReadingGetValue = enterReading.getValue();
                    // read enter.reading.getDate()
                    enterReadingDate = enterReading.getDate();
                }


                // Zone text comes from the entry's type. If the type is null, the zone text view
                // is set to null.
                if (enterType != null) {
                    // read enter.type.text
                    enterTypeText = enterType.getText();
                }
        }
        // The five switchVisibility calls all receive the Reading object itself rather than its
        // value or date, so the last-reading date, value, labels and divider follow one shared
        // presence check.
        if ((dirtyFlags & 0x3L) != 0) {
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setTextDateOrDash(this.counterLastReadingDateText, enterReadingDate);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.switchVisibility(this.counterLastReadingDateText, enterReading);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setUsage(this.counterLastReadingValueText, enterReadingGetValue);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.switchVisibility(this.counterLastReadingValueText, enterReading);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setTariff(this.counterReadingTariffText, enterTarrif);
            TextViewBindingAdapter.setText(this.counterReadingTariffZoneText, enterTypeText);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.switchVisibility(this.dateLastReadingLabel, enterReading);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.switchVisibility(this.itemMeterEnterLastHorizontalDivider, enterReading);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.switchVisibility(this.lastReadingLabel, enterReading);
        }
    }
}
