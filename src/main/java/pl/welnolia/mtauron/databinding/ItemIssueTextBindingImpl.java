/*
 * Binds one Issue onto the views of an issue card. The title, description, icon link, highlighted
 * label and the names of the main and additional links become view text, and the whole Issue goes
 * to helper adapters that set colours, backgrounds, heights and visibility. Setting the issue or
 * invalidating raises bits in mDirtyFlags and requests a rebind. executeBindings later takes those
 * bits, reads the current Issue and writes to every bound view in one pass. The constructor
 * locates the views and then invalidates, so a new binding always has one full pass pending.
 */
package pl.welnolia.mtauron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.data.model.issue.Issue;
import pl.welnolia.mtauron.data.model.issue.IssueLink;

public class ItemIssueTextBindingImpl extends ItemIssueTextBinding {

    /**
     * There are no included sub-layouts, so the view mapping needs only the id table below.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Pairs view ids with slots 16 to 22 of the 23-slot bindings array, for views found by id
        // only; mapBindings fills the remaining slots from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.issueViewShadow, 16);
        sViewsWithIds.put(2131362824, 17);
        sViewsWithIds.put(2131363093, 18);
        sViewsWithIds.put(2131363403, 19);
        sViewsWithIds.put(2131362828, 20);
        sViewsWithIds.put(2131362917, 21);
        sViewsWithIds.put(2131361933, 22);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ItemIssueTextBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Maps the inflated hierarchy into a 23-slot array, which the private constructor then
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ItemIssueTextBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[6]
                , (android.view.View) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.Button) bindings[15]
                , (com.bosphere.fadingedgelayout.FadingEdgeLayout) bindings[17]
                , (android.widget.Button) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[18]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[19]
        );
        // Resets the tag on each view that executeBindings writes to, and on the root below.
        this.issueAdditionalButtonShadow.setTag(null);
        this.issueAdditionalHyperlink.setTag(null);
        this.issueDescription.setTag(null);
        this.issueDescriptionButtonsDivider.setTag(null);
        this.issueIconBackground.setTag(null);
        this.issueIconParent.setTag(null);
        this.issueMainButtonShadow.setTag(null);
        this.issueMainHyperlink.setTag(null);
        this.issueSpecialLayout.setTag(null);
        this.issueTextAdditionalButton.setTag(null);
        this.issueTextMainButton.setTag(null);
        this.issueTitle.setTag(null);
        this.issueViewIcon.setTag(null);
        this.issueViewSpecialissueLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showMoreButton.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass, so the views reflect the current issue, which is null
        // until setIssue is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced. Nothing is lost, because
            // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after each
            // setIssue or invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 maps to the issue, and any other id returns false so the caller knows
        // the layout has no such variable. A value of the wrong type under id 8 fails the cast
        // with ClassCastException.
        if (8 == variableId) {
            setIssue((Issue) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIssue(@androidx.annotation.Nullable Issue Issue) {
        // The field is written before the dirty bit is raised, so any pass that consumes the bit
        // reads this issue or a newer one.
        this.mIssue = Issue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under the same id 8 that setVariable accepts, then schedules the
        // rebind.
        notifyPropertyChanged(8);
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
            // Takes and clears the flags under the lock, so a setter that runs during this pass
            // raises a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Issue issue = mIssue;
        String issueMainButtonText = null;
        String issueTitleText = null;
        String issueDescriptionText = null;
        String issueAdditionalButtonText = null;
        String issueIconLink = null;
        String issueSpecialLabel = null;
        IssueLink mainLink = null;
        IssueLink additionalLink = null;

        // After setIssue the snapshot is 0x1, and 0x1 & 0x3 is 1. After invalidateAll it is 0x2,
        // and 0x2 & 0x3 is 2. Both are nonzero, so either kind of change rereads every field.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null issue every local stays null, and the adapters below are still
                // called with a null issue and null texts.
                if (issue != null) {
                    // read Issue.mainLink
                    mainLink = issue.getMainLink();
                    // read Issue.title
                    issueTitleText = issue.getTitle();
                    // read Issue.iconLink
                    issueIconLink = issue.getIconLink();
                    // read Issue.description
                    issueDescriptionText = issue.getDescription();
                    // read Issue.highlightedLabel
                    issueSpecialLabel = issue.getHighlightedLabel();
                    // read Issue.additionalLink
                    additionalLink = issue.getAdditionalLink();
                }


                // Button labels come from the link names. A missing link leaves only its label
                // null, while the rest of the issue still binds.
                if (mainLink != null) {
                    // read Issue.mainLink.name
                    issueMainButtonText = mainLink.getName();
                }




                if (additionalLink != null) {
                    // read Issue.additionalLink.name
                    issueAdditionalButtonText = additionalLink.getName();
                }

        }
        // Uses the same mask as the read block, so the values read and the values written always
        // belong to the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // Text setters receive the extracted strings, while the styling adapters receive the
            // whole issue, possibly null, and derive their effect from it.
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setIssueButtonContainerHeight(this.issueAdditionalButtonShadow, issue);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.showOfferAdditionalButton(this.issueAdditionalButtonShadow, issue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueAdditionalHyperlink, issueAdditionalButtonText);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setIssueButtonHeight(this.issueAdditionalHyperlink, issue);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setIssueHyperLinkColor(this.issueAdditionalHyperlink, issue);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setHtmlText(this.issueDescription, issueDescriptionText);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setIssueTextColor(this.issueDescription, issue);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setIssueDividerColor(this.issueDescriptionButtonsDivider, issue);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setIssueInnerBackground(this.issueIconBackground, issue);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setIssueOuterBackground(this.issueIconParent, issue);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setIssueButtonContainerHeight(this.issueMainButtonShadow, issue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueMainHyperlink, issueMainButtonText);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setIssueButtonHeight(this.issueMainHyperlink, issue);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setIssueHyperLinkColor(this.issueMainHyperlink, issue);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.showHighlightedIssue(this.issueSpecialLayout, issue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueTextAdditionalButton, issueAdditionalButtonText);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setIssueAdditionalButtonBackground(this.issueTextAdditionalButton, issue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueTextMainButton, issueMainButtonText);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setIssueMainButtonBackground(this.issueTextMainButton, issue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueTitle, issueTitleText);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setIssueTextColor(this.issueTitle, issue);
            // The icon view receives only the icon link string, not the issue.
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setImageSVGBackground(this.issueViewIcon, issueIconLink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueViewSpecialissueLabel, issueSpecialLabel);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setIssueHyperLinkColor(this.showMoreButton, issue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): issue
        flag 1 (0x2L): null
    flag mapping end*/
}
