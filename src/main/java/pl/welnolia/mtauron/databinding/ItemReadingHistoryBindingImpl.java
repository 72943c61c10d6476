/*
 * Fills the reading-history tile from one ReadingZoneDto. The meter number and the reading-source
 * text are written directly, while the date, reading type and value go through adapters in
 * BindingUtilsKt. setReadingZoneDto stores the DTO and sets dirty bit 0x1, and invalidateAll sets
 * 0x2. executeBindings takes and clears both bits under the object lock, reads the DTO and its
 * nested reading type and source, then writes all five bound TextViews. The six views that have
 * only ids are located through the id table and never written.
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

public class ItemReadingHistoryBindingImpl extends ItemReadingHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 6 to 11. Slots 0 to 5 hold the tile and the five bound TextViews, found by
     * their binding tags, for twelve slots in total.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.readingsHistoryViewReadingTypeIcon, 7);
        sViewsWithIds.put(R.id.divider2, 8);
        sViewsWithIds.put(R.id.readingsHistoryViewCounterNumberLabel, 9);
        sViewsWithIds.put(R.id.readingsHistoryViewReadingSourceTextLabel, 10);
        sViewsWithIds.put(R.id.readingsHistoryViewReadingValueTextLabel, 11);
    }

    public ItemReadingHistoryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemReadingHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order. For example, the date text is slot 2 but the
        // fifth view argument, and the type text is slot 1 but the ninth.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the binding tags on the six tagged views, the root tile included.
        this.readingsHistoryViewCounterNumber.setTag(null);
        this.readingsHistoryViewReadingDateText.setTag(null);
        this.readingsHistoryViewReadingSourceText.setTag(null);
        this.readingsHistoryViewReadingTypeText.setTag(null);
        this.readingsHistoryViewReadingValueText.setTag(null);
        this.readingsHistoryViewTile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2, so the first pass binds even before
                // any DTO is set.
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
        // Id 18 is the same id that setReadingZoneDto reports through notifyPropertyChanged; any
        // other id returns false.
        if (18 == variableId) {
            setReadingZoneDto((pl.welnolia.mtauron.data.model.archive.ReadingZoneDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReadingZoneDto(@Nullable pl.welnolia.mtauron.data.model.archive.ReadingZoneDto ReadingZoneDto) {
        this.mReadingZoneDto = ReadingZoneDto;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            // Copies and clears the flags in one locked step, so a setter that runs during binding
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            pl.welnolia.mtauron.data.model.archive.ReadingZoneDto readingZoneDto = mReadingZoneDto;
            java.lang.Integer readingZoneDtoReadingTypeTextId = null;
            java.lang.String readingZoneDtoMeterNumber = null;
            java.math.BigDecimal readingZoneDtoValue = null;
            java.lang.String readingZoneDtoDate = null;
            pl.welnolia.mtauron.data.model.archive.ReadingSource readingZoneDtoReadingSource = null;
            pl.welnolia.mtauron.data.model.archive.ReadingHistoryReadingType readingZoneDtoReadingType = null;
            int readingZoneDtoReadingSourceText = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null DTO leaves every local at its default. The source and type then stay
                // null, and the nested reads below are skipped.
                if (readingZoneDto != null) {
                    // read readingZoneDto.meterNumber
                    readingZoneDtoMeterNumber = readingZoneDto.getMeterNumber();
                    // read readingZoneDto.value
                    readingZoneDtoValue = readingZoneDto.getValue();
                    // read readingZoneDto.date
                    readingZoneDtoDate = readingZoneDto.getDate();
                    // read readingZoneDto.readingSource
                    readingZoneDtoReadingSource = readingZoneDto.getReadingSource();
                    // read readingZoneDto.readingType
                    readingZoneDtoReadingType = readingZoneDto.getReadingType();
                }


                // This second-level read has its own guard because a non-null DTO may still hold a
                // null reading type. In that case textId stays null and is passed on as null.
                if (readingZoneDtoReadingType != null) {
                    // read readingZoneDto.readingType.textId
                    readingZoneDtoReadingTypeTextId = readingZoneDtoReadingType.getTextId();
                }
                // The source text is an int left at 0 when there is no source, and 0 is the value
                // the write below tests for.
                if (readingZoneDtoReadingSource != null) {
                    // read readingZoneDto.readingSource.text
                    readingZoneDtoReadingSourceText = readingZoneDtoReadingSource.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.readingsHistoryViewCounterNumber, readingZoneDtoMeterNumber);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setReadingDate(this.readingsHistoryViewReadingDateText, readingZoneDtoDate);
            // A non-zero value goes to TextView.setText(int), which looks it up as a string
            // resource. Since 0 is not a valid resource id, that case clears the text instead; for
            // example, a null source leaves the value at 0 and the view shows nothing.
            if (readingZoneDtoReadingSourceText != 0) {
                this.readingsHistoryViewReadingSourceText.setText(readingZoneDtoReadingSourceText);
            } else {
                this.readingsHistoryViewReadingSourceText.setText(null);
            }
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setReadingType(this.readingsHistoryViewReadingTypeText, readingZoneDtoReadingTypeTextId);
            // The value is passed as a BigDecimal, possibly null, and the adapter handles its
            // display.
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setReadingValue(this.readingsHistoryViewReadingValueText, readingZoneDtoValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): readingZoneDto
        flag 1 (0x2L): null
    flag mapping end*/
}
