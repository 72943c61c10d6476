/*
 * Binds the issues of one category into rows of item_issue_text, with highlighted issues first.
 * Each bind sets click listeners that push the row's issue into PublishSubjects. It then sets the
 * visibility of images, buttons and texts, in that order. Rows are recycled, so most views get an
 * explicit visible or gone in both branches. IssueCategoryAdapter forwards the subjects to the
 * activity.
 */
package pl.welnolia.mtauron.ui.issue

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bosphere.fadingedgelayout.FadingEdgeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.Locale
import org.sufficientlysecure.htmltextview.HtmlTextView
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.base.BaseAdapter
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.issue.Issue
import pl.welnolia.mtauron.databinding.ItemIssueTextBinding

/**
 * A description shorter than this many characters gets the short layout. Any other length gets the
 * long layout with the fade and "show more".
 */
const val ISSUE_DESCRIPTION_MAX_LENGTH = 150
/**
 * Passed to Glide's RoundedCorners, which takes the radius in pixels.
 */
const val IMAGE_ROUND_CORNER_RADIUS = 16

class IssueAdapter : BaseAdapter<IssueViewHolder>() {

    /**
     * updateOffers replaces the contents in place.
     */
    var offerItems: MutableList<Issue> = ArrayList()

    /**
     * PublishSubjects deliver only to observers subscribed at the time of the click. Earlier
     * clicks are not replayed.
     */
    var mainButtonClickedObservable: PublishSubject<Issue> = PublishSubject.create()
    var additionalButtonClickedObservable: PublishSubject<Issue> = PublishSubject.create()
    var imageClickedObservable: PublishSubject<Issue> = PublishSubject.create()
    var issueDetailsDialogObservable: PublishSubject<Issue> = PublishSubject.create()

    override fun getItemCount(): Int {
        return offerItems.size
    }

    /**
     * Binding comes first, then listeners for this position, then visibility, which depends on the
     * bound issue's fields.
     */
    override fun onBindViewHolder(viewHolder: IssueViewHolder, position: Int) {
        viewHolder.onBind(offerItems[position])
        setOnOfferClick(viewHolder, position)
        setItemsVisibility(viewHolder, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): IssueViewHolder {
        // Inflated as a generic binding and then cast. The cast holds because item_issue_text
        // generates ItemIssueTextBinding.
        val itemView = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_issue_text,
            viewGroup, false
        )
        val holder = IssueViewHolder(itemView.root)
        holder.issueTextBinding = itemView as ItemIssueTextBinding
        return holder
    }

    /**
     * Sorting by a Boolean in descending order puts true first, and the sort is stable. For
     * example, [A(false), B(true), C(false)] becomes [B, A, C].
     */
    private fun verifySpecialOffers(list: List<Issue>): Collection<Issue> {
        return list.sortedByDescending { it.isHighlighted }
    }

    fun updateOffers(offerList: List<Issue>) {
        offerItems.clear()
        offerItems.addAll(verifySpecialOffers(offerList))
        // Every row is rebound, which also renews the position captured in each listener.
        notifyDataSetChanged()
    }

    /**
     * Removes all fading and hides "show more". It zeroes the divider's margins and requests
     * layout so the change applies. The description's margins are zeroed only when the buttons
     * section is not gone.
     */
    private fun setShortDescriptionLayout(holder: IssueViewHolder) {
        holder.itemView.findViewById<FadingEdgeLayout>(R.id.issueTextContent)
            .setFadeEdges(false, false, false, false)
        holder.itemView.findViewById<View>(R.id.showMoreButton).setGone()
        holder.itemView.findViewById<View>(R.id.showMoreButtonMarginHelperView).setGone()
        if (holder.itemView.findViewById<View>(R.id.issueDescriptionButtonsDivider)
                .layoutParams is ViewGroup.MarginLayoutParams
        ) {
            val params =
                holder.itemView.findViewById<View>(R.id.issueDescriptionButtonsDivider).layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, 0)
            holder.itemView.findViewById<View>(R.id.issueDescriptionButtonsDivider)
                .requestLayout()
        }
        if (holder.itemView.findViewById<HtmlTextView>(R.id.issueDescription)
                .layoutParams is ViewGroup.MarginLayoutParams &&
            holder.itemView.findViewById<LinearLayout>(R.id.issueViewButtonsSection).visibility != View.GONE
        ) {
            val params =
                holder.itemView.findViewById<HtmlTextView>(R.id.issueDescription).layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, 0)
            holder.itemView.findViewById<HtmlTextView>(R.id.issueDescription).requestLayout()
        }
    }

    /**
     * The layout's own look for a long description, which a row reused from a short one has lost:
     * the bottom fade and the "show more" control. The margins setShortDescriptionLayout zeroes are
     * zero in the layout too.
     */
    private fun setLongDescriptionLayout(holder: IssueViewHolder) {
        holder.itemView.findViewById<FadingEdgeLayout>(R.id.issueTextContent)
            .setFadeEdges(false, false, true, false)
        holder.itemView.findViewById<View>(R.id.showMoreButton).show()
        holder.itemView.findViewById<View>(R.id.showMoreButtonMarginHelperView).show()
    }

    /**
     * The whole section is hidden only when both link names are empty. A link with a name shows
     * either a hyperlink text or a shadowed button, chosen by its isHyperLink flag, and the other
     * form is hidden.
     */
    private fun setButtons(holder: IssueViewHolder, issue: Issue) {
        if (issue.mainLink?.name.isNullOrEmpty() && issue.additionalLink?.name.isNullOrEmpty()) {
            holder.itemView.findViewById<View>(R.id.issueViewButtonsSection).setGone()
        } else {
            holder.itemView.findViewById<View>(R.id.issueViewButtonsSection).visibility =
                View.VISIBLE
        }

        if (issue.mainLink?.name.isNullOrEmpty()) {
            holder.itemView.findViewById<View>(R.id.mainButtonSection).setGone()
        } else {
            holder.itemView.findViewById<View>(R.id.mainButtonSection).visibility = View.VISIBLE
            if (issue.mainLink?.isHyperLink == true) {
                holder.itemView.findViewById<View>(R.id.issueMainButtonShadow).setGone()
                holder.itemView.findViewById<TextView>(R.id.issueMainHyperlink).visibility =
                    View.VISIBLE
            } else {
                holder.itemView.findViewById<TextView>(R.id.issueMainHyperlink).setGone()
                holder.itemView.findViewById<ConstraintLayout>(R.id.issueMainButtonShadow).visibility =
                    View.VISIBLE
            }
        }

        if (issue.additionalLink?.name.isNullOrEmpty()) {
            holder.itemView.findViewById<View>(R.id.additionalButtonSection).setGone()
        } else {
            holder.itemView.findViewById<View>(R.id.additionalButtonSection).visibility =
                View.VISIBLE
            if (issue.additionalLink?.isHyperLink == true) {
                holder.itemView.findViewById<View>(R.id.issueAdditionalButtonShadow).setGone()
                holder.itemView.findViewById<TextView>(R.id.issueAdditionalHyperlink).visibility =
                    View.VISIBLE
            } else {
                holder.itemView.findViewById<TextView>(R.id.issueAdditionalHyperlink).setGone()
                holder.itemView.findViewById<ConstraintLayout>(R.id.issueAdditionalButtonShadow).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * The image is loaded only when it has a link, with a placeholder shown while it loads. An
     * image with no description removes the buttons section's padding. For the icon, only its
     * visibility is set here.
     */
    private fun setImages(holder: IssueViewHolder, issue: Issue) {
        if (issue.imageLink.isNullOrEmpty()) {
            holder.itemView.findViewById<ShapeableImageView>(R.id.offerDialogImage).setGone()
        } else {
            holder.itemView.findViewById<ShapeableImageView>(R.id.offerDialogImage).visibility =
                View.VISIBLE
            Glide.with(holder.itemView)
                .load(issue.imageLink)
                .apply(
                    RequestOptions()
                        .transforms(RoundedCorners(IMAGE_ROUND_CORNER_RADIUS))
                )
                .placeholder(R.drawable.image_placeholder)
                .into(holder.itemView.findViewById<ShapeableImageView>(R.id.offerDialogImage))
            if (issue.description.isNullOrEmpty()) {
                holder.itemView.findViewById<LinearLayout>(R.id.issueViewButtonsSection)
                    .setPadding(0, 0, 0, 0)
            }
        }
        if (issue.iconLink.isNullOrEmpty()) {
            holder.itemView.findViewById<View>(R.id.issueViewIcon).setGone()
        } else {
            holder.itemView.findViewById<ImageView>(R.id.issueViewIcon).visibility = View.VISIBLE
        }
    }

    /**
     * setButtons runs before setTexts. The buttons-section visibility that
     * setShortDescriptionLayout checks therefore reflects this issue's links.
     */
    private fun setItemsVisibility(holder: IssueViewHolder, position: Int) {
        val item = offerItems[position]
        setImages(holder, item)
        setButtons(holder, item)
        setTexts(holder, item)
    }

    /**
     * Each listener captures the bind-time position and reads offerItems at click time. The main
     * and additional controls feed their own subjects. The title, description, icon background,
     * image and "show more" all open the details dialog.
     */
    private fun setOnOfferClick(holder: IssueViewHolder, position: Int) {
        holder.itemView.findViewById<Button>(R.id.issueTextMainButton)?.setOnClickListener {
            mainButtonClickedObservable.onNext(offerItems[position])
        }
        holder.itemView.findViewById<Button>(R.id.issueTextAdditionalButton)?.setOnClickListener {
            additionalButtonClickedObservable.onNext(offerItems[position])
        }
        holder.itemView.findViewById<TextView>(R.id.issueMainHyperlink)?.setOnClickListener {
            mainButtonClickedObservable.onNext(offerItems[position])
        }
        holder.itemView.findViewById<TextView>(R.id.issueAdditionalHyperlink)?.setOnClickListener {
            additionalButtonClickedObservable.onNext(offerItems[position])
        }
        holder.itemView.findViewById<ShapeableImageView>(R.id.offerDialogImage)?.setOnClickListener {
            issueDetailsDialogObservable.onNext(offerItems[position])
        }
        holder.itemView.findViewById<TextView>(R.id.issueTitle)?.setOnClickListener {
            issueDetailsDialogObservable.onNext(offerItems[position])
        }
        holder.itemView.findViewById<ConstraintLayout>(R.id.issueIconBackground)
            ?.setOnClickListener {
                issueDetailsDialogObservable.onNext(offerItems[position])
            }
        holder.itemView.findViewById<HtmlTextView>(R.id.issueDescription).setOnClickListener {
            issueDetailsDialogObservable.onNext(offerItems[position])
        }
        holder.itemView.findViewById<TextView>(R.id.showMoreButton).setOnClickListener {
            issueDetailsDialogObservable.onNext(offerItems[position])
        }
    }

    /**
     * The title is simply shown or hidden. The description also decides between the short and long
     * layouts.
     */
    private fun setTexts(holder: IssueViewHolder, issue: Issue) {
        if (issue.title.isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.issueTitle).setGone()
        } else {
            holder.itemView.findViewById<TextView>(R.id.issueTitle).visibility = View.VISIBLE
        }
        if (issue.description.isNullOrEmpty()) {
            holder.itemView.findViewById<HtmlTextView>(R.id.issueDescription).setGone()
            holder.itemView.findViewById<TextView>(R.id.showMoreButton).setGone()
            holder.itemView.findViewById<View>(R.id.showMoreButtonMarginHelperView).setGone()
        } else {
            holder.itemView.findViewById<HtmlTextView>(R.id.issueDescription).visibility =
                View.VISIBLE
            // A null description counts as length 0 here. Under 150 characters, for example 149,
            // the short layout drops the fade and the "show more" control. At 150 or more the long
            // layout shows both.
            if ((issue.description?.length ?: 0) < ISSUE_DESCRIPTION_MAX_LENGTH) {
                setShortDescriptionLayout(holder)
            } else {
                setLongDescriptionLayout(holder)
            }
            // Uppercasing with Locale.ROOT makes the colour match case-insensitive. A null
            // background colour compares as not equal, so the text colour is left unchanged.
            if (issue.backgroundColor?.uppercase(Locale.ROOT).equals("#E2007A")) {
                holder.itemView.findViewById<TextView>(R.id.showMoreButton)
                    .setTextColor(Color.WHITE)
            }
        }

        // For an empty description, the fade is removed here as well, because the branch above
        // never reaches setShortDescriptionLayout.
        if (issue.description.isNullOrEmpty()) {
            holder.itemView.findViewById<FadingEdgeLayout>(R.id.issueTextContent)
                .setFadeEdges(false, false, false, false)
        }
    }
}
