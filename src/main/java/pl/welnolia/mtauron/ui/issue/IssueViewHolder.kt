/*
 * Binds a single Issue to a list row and, on request, unfolds its clipped text. expandContent
 * records an analytics event for offer or manage-online screens, then lifts the line limit, lets
 * the fading container wrap its content, turns off the fade edges and removes the show-more
 * button. The height change takes effect only through the requestLayout call at the end.
 */
package pl.welnolia.mtauron.ui.issue

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bosphere.fadingedgelayout.FadingEdgeLayout

import org.sufficientlysecure.htmltextview.HtmlTextView

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.data.model.issue.Issue
import pl.welnolia.mtauron.data.model.issue.IssueViewType
import pl.welnolia.mtauron.databinding.ItemIssueTextBinding
import pl.welnolia.mtauron.utils.android.logFirebaseEvent

class IssueViewHolder (itemView: View) : BaseViewHolder<Issue>(itemView) {
    /**
     * Assigned by the caller; while it is null, onBind stores nothing.
     */
    var issueTextBinding: ItemIssueTextBinding? = null

    override fun onBind(model: Issue) {
        issueTextBinding?.issue = model
    }

    fun expandContent(issueViewType: IssueViewType) {
        // Any other view type logs no event but still expands the text.
        when(issueViewType) {
            IssueViewType.OFFER -> {
                itemView.context.logFirebaseEvent(R.string.analyticsShowMoreTextOffers)
            }
            IssueViewType.MANAGE_ONLINE -> {
                itemView.context.logFirebaseEvent(R.string.analyticsShowMoreTextManageOnline)
            }
            else -> {
                // do nothing
            }
        }
        (itemView.findViewById(R.id.issueDescription) as HtmlTextView).setMaxLines(Integer.MAX_VALUE)
        (itemView.findViewById(R.id.issueTextContent) as FadingEdgeLayout ).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        (itemView.findViewById(R.id.issueTextContent) as FadingEdgeLayout ).setFadeEdges(false, false, false, false)
        (itemView.findViewById(R.id.showMoreButton) as TextView ).setGone()
        (itemView.findViewById(R.id.issueTextContent) as FadingEdgeLayout ).requestLayout()
    }
}
