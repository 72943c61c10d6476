/*
 * Concrete binding for the tooltip layout. The constructor finds the views, clears their binding
 * tags and schedules a first bind. setTooltip stores a model and sets flag 0x1. On the next
 * rebind, executeBindings reads the page's title and message and pushes them, and the model
 * itself, into the five text views. The close button is only located, never bound.
 */
package pl.welnolia.mtauron.tooltip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.tooltip.R;
import pl.welnolia.mtauron.tooltip.model.TooltipBindingModel;
import pl.welnolia.mtauron.tooltip.model.TooltipPage;

public class LayoutTooltipBindingImpl extends LayoutTooltipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are bound; the close button is found by id.
        sViewsWithIds.put(R.id.tooltipPopupCloseButton, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutTooltipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 is the root, 1 to 5 are the tagged text views, and 6 is the
        // close button found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutTooltipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order: back button 4, close 6,
        // counter 3, message 2, next 5, title 1. Changing a slot number here would cast the wrong
        // view.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After mapBindings has used the views' tags to find them, the tags are cleared.
        // setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        this.tooltipPopupBackButton.setTag(null);
        this.tooltipPopupCounter.setTag(null);
        this.tooltipPopupMessage.setTag(null);
        this.tooltipPopupNextButton.setTag(null);
        this.tooltipPopupTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" flag from the mapping below. It forces a full bind, because
                // executeBindings tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty flag, set by invalidateAll or setTooltip, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 20 is tooltip.
        if (20 == variableId) {
            setTooltip((TooltipBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTooltip(@Nullable TooltipBindingModel Tooltip) {
        this.mTooltip = Tooltip;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so the full bind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
            // Flags are read and cleared under the lock, so a setTooltip that arrives during
            // binding sets fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TooltipBindingModel tooltip = mTooltip;
        TooltipPage tooltipTooltipPage = null;
        java.lang.String tooltipTooltipPageTitle = null;
        java.lang.String tooltipTooltipPageMessage = null;

        // Both flags lead to the same work. After invalidateAll, flags are 0x2 and 0x2 & 0x3 = 2,
        // so all views are bound even when tooltip is null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (tooltip != null) {
                    // read tooltip.tooltipPage
                    tooltipTooltipPage = tooltip.getTooltipPage();
                }
                // With a null tooltip or page, the title and message stay null and are passed to
                // the text views as null.
                if (tooltipTooltipPage != null) {
                    // read tooltip.tooltipPage.title
                    tooltipTooltipPageTitle = tooltipTooltipPage.getTitle();
                    // read tooltip.tooltipPage.message
                    tooltipTooltipPageMessage = tooltipTooltipPage.getMessage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The back button, counter and next button receive the whole model, which may be null,
            // through the module's utility functions.
            pl.welnolia.mtauron.tooltip.utils.TooltipBindingUtilsKt.setBackButtonTextColor(this.tooltipPopupBackButton, tooltip);
            pl.welnolia.mtauron.tooltip.utils.TooltipBindingUtilsKt.setTooltipCounter(this.tooltipPopupCounter, tooltip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tooltipPopupMessage, tooltipTooltipPageMessage);
            pl.welnolia.mtauron.tooltip.utils.TooltipBindingUtilsKt.setNextButtonText(this.tooltipPopupNextButton, tooltip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tooltipPopupTitle, tooltipTooltipPageTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tooltip
        flag 1 (0x2L): null
    flag mapping end*/
}
