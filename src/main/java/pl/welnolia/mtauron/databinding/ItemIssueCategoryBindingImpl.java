/*
 * Finds the issue category item's ten views, tracks a two-bit dirty word and, on rebind, copies
 * the category's title and description into three views. setIssueCategory and invalidateAll set
 * bits under the lock and ask for a rebind. executeBindings takes and clears the bits, reads the
 * category only when bit 0 or bit 1 was set, then writes the views. The category itself is not
 * observed, so changes to it show only after it is set again.
 */
package pl.welnolia.mtauron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;

public class ItemIssueCategoryBindingImpl extends ItemIssueCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 9 are views found by id with no expression. Slots 0 to 3 hold the root and
        // the three bound views.
        sViewsWithIds.put(R.id.issueCategoryViewShadow, 4);
        sViewsWithIds.put(R.id.issueCategoryParent, 5);
        sViewsWithIds.put(R.id.issueCategoryArrow, 6);
        sViewsWithIds.put(R.id.issueHighlightedCategoryParent, 7);
        sViewsWithIds.put(R.id.issuesUnderCategoryLayout, 8);
        sViewsWithIds.put(R.id.issuesListUnderCategory, 9);
    }

    public ItemIssueCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, one past the highest index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 becomes the root issueCategoryTopLevelLayout and slot 2 the HtmlTextView description.
     * Slots 1 and 3 become the two title views.
     */
    private ItemIssueCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        // Clears the binding tags the layout placed on the bound views and the root, now that they
        // are mapped.
        this.issueCategoryDescription.setTag(null);
        this.issueCategoryName.setTag(null);
        this.issueCategoryTopLevelLayout.setTag(null);
        this.issueHighlightedCategoryName.setTag(null);
        setRootTag(root);
        // Runs an initial rebind, so the views reflect the current category, which may still be
        // null.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x2, a state that still passes the 0x3 test in executeBindings.
     */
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

    /**
     * Any id other than 9 returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the generated id of the issueCategory variable
        if (9 == variableId) {
            setIssueCategory((pl.welnolia.mtauron.data.model.issue.IssueCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Listeners for property 9 are told first; the view writes wait for the scheduled rebind.
     */
    @Override
    public void setIssueCategory(@Nullable pl.welnolia.mtauron.data.model.issue.IssueCategory IssueCategory) {
        this.mIssueCategory = IssueCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Taking the bits and zeroing them in one locked block means a set made during the writes
     * keeps its own bit for another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.welnolia.mtauron.data.model.issue.IssueCategory issueCategory = mIssueCategory;
        java.lang.String issueCategoryDescription = null;
        java.lang.String issueCategoryTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null category leaves both strings null, which blanks the two title views and
                // the description.
                if (issueCategory != null) {
                    // read issueCategory.description
                    issueCategoryDescription = issueCategory.getDescription();
                    // read issueCategory.title
                    issueCategoryTitle = issueCategory.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setHtmlText(this.issueCategoryDescription, issueCategoryDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueCategoryName, issueCategoryTitle);
            // The same title goes to both name views, so they cannot differ after a rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueHighlightedCategoryName, issueCategoryTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): issueCategory
        flag 1 (0x2L): null
    flag mapping end*/
}
