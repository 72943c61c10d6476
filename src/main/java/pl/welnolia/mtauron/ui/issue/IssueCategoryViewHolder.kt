/*
 * Binds an IssueCategory to a list row and switches that row between an open and a closed look, in
 * which the description, the nested issue list, the arrow icon, the bold name and the header's
 * bottom padding all change together. showOffers and hideOffers set either look at once, while
 * expandOffers and collapseOffers reach the same looks through vertical animations that use the
 * shared duration constants. A separate pair of methods picks between the normal header and a
 * highlighted one, and the highlighted one re-anchors the issue list beneath it. Views are looked
 * up by id on every call.
 */
package pl.welnolia.mtauron.ui.issue

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import org.sufficientlysecure.htmltextview.HtmlTextView

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.core.utils.android.collapseVertically
import pl.welnolia.mtauron.core.utils.android.expandVertically
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.issue.IssueCategory
import pl.welnolia.mtauron.databinding.ItemIssueCategoryBinding
import pl.welnolia.mtauron.utils.android.setIssueCategoryIcon
import pl.welnolia.mtauron.utils.android.setTextBold

class IssueCategoryViewHolder(itemView: View) : BaseViewHolder<IssueCategory>(itemView) {

    /**
     * Null until the owner assigns it; while it is null, onBind stores nothing and every
     * description check reads as absent.
     */
    var categoryBinding: ItemIssueCategoryBinding? = null

    override fun onBind(model: IssueCategory) {
        categoryBinding?.issueCategory = model
    }

    fun showOffers() {
        // A null binding, category or description yields -1 and an empty description yields 0, so
        // the description is shown only when it has at least one character; a 12-character
        // description gives 12 > 0.
        if ((categoryBinding?.issueCategory?.description?.length ?: -1) > 0) {
            (itemView.findViewById(R.id.issueCategoryDescription) as HtmlTextView).show()
        }
        (itemView.findViewById(R.id.issuesUnderCategoryLayout) as ConstraintLayout).show()
        (itemView.findViewById(R.id.issueCategoryArrow) as ImageView).setIssueCategoryIcon(true)
        (itemView.findViewById(R.id.issueCategoryName) as TextView).setTextBold(true)
        (itemView.findViewById(R.id.issueCategoryViewShadow) as ConstraintLayout).setPadding(0, 0, 0, 0)
    }

    /**
     * showOffers without the animation's steps: the state collapseOffers ends in.
     */
    fun hideOffers() {
        (itemView.findViewById(R.id.issueCategoryDescription) as HtmlTextView).setGone()
        (itemView.findViewById(R.id.issuesUnderCategoryLayout) as ConstraintLayout).setGone()
        (itemView.findViewById(R.id.issueCategoryArrow) as ImageView).setIssueCategoryIcon(false)
        (itemView.findViewById(R.id.issueCategoryName) as TextView).setTextBold(false)
        (itemView.findViewById(R.id.issueCategoryViewShadow) as ConstraintLayout).setPadding(0, 0, 0, itemView.context.resources.getDimension(R.dimen.shadow_padding_bottom).toInt())
    }

    /**
     * Collapsing (and hideOffers) restores the bottom padding from shadow_padding_bottom, while
     * showOffers and expandOffers clear it to zero. The four methods must stay in step.
     */
    fun collapseOffers() {
        (itemView.findViewById(R.id.issuesUnderCategoryLayout) as ConstraintLayout).collapseVertically(COLLAPSE_DURATION, true)
        // Same test as in showOffers, so an absent or empty description is never animated.
        if ((categoryBinding?.issueCategory?.description?.length ?: -1) > 0) {
            (itemView.findViewById(R.id.issueCategoryDescription) as HtmlTextView).collapseVertically(COLLAPSE_DURATION)
        }
        (itemView.findViewById(R.id.issueCategoryArrow) as ImageView).setIssueCategoryIcon(false)
        (itemView.findViewById(R.id.issueCategoryName) as TextView).setTextBold(false)
        (itemView.findViewById(R.id.issueCategoryViewShadow) as ConstraintLayout).setPadding(0, 0, 0, itemView.context.resources.getDimension(R.dimen.shadow_padding_bottom).toInt())
    }

    /**
     * Runs collapseOffers' steps in reverse order, opening the description before the issue list,
     * and ends in the same icon, bold text and zero padding as showOffers.
     */
    fun expandOffers() {
        if ((categoryBinding?.issueCategory?.description?.length ?: -1) > 0) {
            (itemView.findViewById(R.id.issueCategoryDescription) as HtmlTextView).expandVertically(EXPAND_DURATION)
        }
        (itemView.findViewById(R.id.issuesUnderCategoryLayout) as ConstraintLayout).expandVertically(EXPAND_DURATION, true)
        (itemView.findViewById(R.id.issueCategoryArrow) as ImageView).setIssueCategoryIcon(true)
        (itemView.findViewById(R.id.issueCategoryName) as TextView).setTextBold(true)
        (itemView.findViewById(R.id.issueCategoryViewShadow) as ConstraintLayout).setPadding(0, 0, 0, 0)
    }

    /**
     * Only the normal header is touched here; the highlighted header keeps whatever visibility it
     * already had.
     */
    fun hideCategoryHeader() {
        (itemView.findViewById(R.id.issueCategoryViewShadow) as ConstraintLayout).setGone()
    }

    /**
     * The normal header, without the highlighted one.
     */
    fun showCategoryHeader() {
        (itemView.findViewById(R.id.issueCategoryViewShadow) as ConstraintLayout).show()
        (itemView.findViewById(R.id.issueHighlightedCategoryParent) as ConstraintLayout).setGone()
    }

    fun showHighlightedCategory() {
        (itemView.findViewById(R.id.issueCategoryViewShadow) as ConstraintLayout).setGone()
        (itemView.findViewById(R.id.issueHighlightedCategoryParent) as ConstraintLayout).show()

        val currentConstraintLayout: ConstraintLayout =  itemView.findViewById(R.id.issueCategoryTopLevelLayout)
        val constraintSet = ConstraintSet()
        constraintSet.clone(currentConstraintLayout)
        // Ties the top of the issue list to the bottom of the highlighted header with zero margin;
        // showCategoryHeader leaves this constraint in place.
        constraintSet.connect(
                itemView.findViewById<ConstraintLayout>(R.id.issuesUnderCategoryLayout).id,
                ConstraintSet.TOP,
                itemView.findViewById<ConstraintLayout>(R.id.issueHighlightedCategoryParent).id,
                ConstraintSet.BOTTOM,
                0
        )
        // The cloned set changes nothing until it is applied back to the layout it was cloned
        // from.
        constraintSet.applyTo(currentConstraintLayout)
    }
}
