/*
 * Pushes an ArchiveItem's name, icon id, test flag and enabled state into the list item's views.
 * setArchiveItem, or setVariable with id 1, stores the item and sets flag 0x1; invalidateAll sets
 * 0x2; executeBindings clears the flags and, if either bit was set, reads all four properties and
 * writes them out. The enabled state drives several views at once: clickability, the opacity of
 * text and icon, and the values given to imageButton and the coming-soon label.
 */
package pl.welnolia.mtauron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.ui.archive.archiveList.ArchiveItem;

public class ItemArchiveListBindingImpl extends ItemArchiveListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the background is found by id, in slot 6; slots 0 to 5 come from binding tags, slot
        // 0 being the root.
        sViewsWithIds.put(R.id.itemSettingsWhiteBackground, 6);
    }

    public ItemArchiveListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemArchiveListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example the icon
        // comes from slot 1 and the option text from slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clears the tags of the six tagged views; the background, found by id, is left as it is.
        this.archiveViewHistoryOptionButton.setTag(null);
        this.archiveViewHistoryOptionText.setTag(null);
        this.extraData.setTag(null);
        this.iconArchiveItemList.setTag(null);
        this.imageButton.setTag(null);
        this.itemArchiveListComingSoon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the invalidate bit alone, which the 0x3
                // mask in executeBindings accepts.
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
        // Id 1 matches the id setArchiveItem passes to notifyPropertyChanged; other ids return
        // false and change nothing.
        if (1 == variableId) {
            setArchiveItem((pl.welnolia.mtauron.ui.archive.archiveList.ArchiveItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArchiveItem(@Nullable ArchiveItem ArchiveItem) {
        this.mArchiveItem = ArchiveItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Read and reset under the setters' lock, so a change arriving mid-pass keeps its flag
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the item is null: disabled, no name, no icon id, not a test
        // version.
        boolean archiveItemIsEnabled = false;
        java.lang.Integer archiveItemIconId = null;
        pl.welnolia.mtauron.ui.archive.archiveList.ArchiveItem archiveItem = mArchiveItem;
        java.lang.Integer archiveItemName = null;
        boolean archiveItemTestVersion = false;
        boolean archiveItemIsEnabledFalse = false;

        // Example: with a null item isEnabled stays false, so archiveItemIsEnabledFalse becomes
        // true.
        if ((dirtyFlags & 0x3L) != 0) {



                if (archiveItem != null) {
                    // read ArchiveItem.name
                    archiveItemName = archiveItem.getName();
                    // read ArchiveItem.testVersion
                    archiveItemTestVersion = archiveItem.getTestVersion();
                    // read ArchiveItem.isEnabled
                    archiveItemIsEnabled = archiveItem.isEnabled();
                    // read ArchiveItem.iconId
                    archiveItemIconId = archiveItem.getIconId();
                }


                // read !ArchiveItem.isEnabled
                archiveItemIsEnabledFalse = !archiveItemIsEnabled;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // With enabled true the option is clickable, imageButton gets true and the coming-soon
            // label false; with enabled false, a null item included, it is the reverse, so the two
            // always receive opposite values.
            this.archiveViewHistoryOptionButton.setClickable(archiveItemIsEnabled);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.changeOpacity(this.archiveViewHistoryOptionText, archiveItemIsEnabled);
            // name and iconId are Integers and are passed on as null when the item is null.
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setText(this.archiveViewHistoryOptionText, archiveItemName);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.switchVisibilityByBoolen(this.extraData, archiveItemTestVersion);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.changeOpacity(this.iconArchiveItemList, archiveItemIsEnabled);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setText(this.iconArchiveItemList, archiveItemIconId);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.switchVisibilityByBoolen(this.imageButton, archiveItemIsEnabled);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.switchVisibilityByBoolen(this.itemArchiveListComingSoon, archiveItemIsEnabledFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ArchiveItem
        flag 1 (0x2L): null
    flag mapping end*/
}
