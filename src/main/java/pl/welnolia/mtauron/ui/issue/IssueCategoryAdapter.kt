/*
 * Shows issue categories as rows that each hold a nested RecyclerView filled by a new
 * IssueAdapter. The nested adapter's four click subjects are forwarded into this adapter's
 * subjects, which IssueActivity subscribes to. All nested lists share one RecycledViewPool.
 * Whether a category is expanded is stored on the IssueCategory itself and toggled by a click on
 * its header.
 */
package pl.welnolia.mtauron.ui.issue

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.base.BaseAdapter
import pl.welnolia.mtauron.data.model.issue.Issue
import pl.welnolia.mtauron.data.model.issue.IssueCategory
import pl.welnolia.mtauron.data.model.issue.IssueViewType
import pl.welnolia.mtauron.databinding.ItemIssueCategoryBinding

class IssueCategoryAdapter(private val issueViewType: IssueViewType) : BaseAdapter<IssueCategoryViewHolder>() {

    /**
     * Shared by every nested list, so issue rows can be reused across categories.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    var offerItems: MutableList<IssueCategory> = mutableListOf()
    var offerMainButtonClickedObservable: PublishSubject<Issue> = PublishSubject.create()
    var offerImageClickedObservable: PublishSubject<Issue> = PublishSubject.create()
    var offerAdditionalButtonClickedObservable: PublishSubject<Issue> = PublishSubject.create()
    var issueDetailsObservable: PublishSubject<Issue> = PublishSubject.create()

    override fun getItemCount(): Int {
        return offerItems.size
    }

    fun updateOffers(offerList: List<IssueCategory>) {
        offerItems.clear()
        this.offerItems.addAll(offerList)
        notifyDataSetChanged()
    }

    /**
     * Each bind creates a new layout manager and a new IssueAdapter for the nested list. Issues
     * keep IssueAdapter's highlighted-first order.
     */
    override fun onBindViewHolder(viewHolder: IssueCategoryViewHolder, position: Int) {
        viewHolder.onBind(offerItems[position])
        setOnCategoryClick(viewHolder, position)
        val offerItemLayoutManager = LinearLayoutManager(
            viewHolder.itemView.findViewById<RecyclerView>(R.id.issuesListUnderCategory).context,
            LinearLayoutManager.VERTICAL, false
        )
        val recyclerView = viewHolder.itemView.findViewById<RecyclerView>(R.id.issuesListUnderCategory)
        recyclerView.setLayoutManager(offerItemLayoutManager)
        val adapter = IssueAdapter()
        adapter.updateOffers(offerItems[position].issues)
        // Forwards each inner click so that observers of this adapter receive issues from every
        // category.
        adapter.mainButtonClickedObservable.subscribe { offer: Issue -> offerMainButtonClickedObservable.onNext(offer) }
        adapter.additionalButtonClickedObservable.subscribe { offer: Issue -> offerAdditionalButtonClickedObservable.onNext(offer) }
        adapter.imageClickedObservable.subscribe { offer: Issue -> offerImageClickedObservable.onNext(offer) }
        adapter.issueDetailsDialogObservable.subscribe { offer: Issue -> issueDetailsObservable.onNext(offer) }
        recyclerView.setAdapter(adapter)
        recyclerView.setRecycledViewPool(viewPool)

        // A null flag counts as not empty. An empty category shows its issues without a header;
        // otherwise issues are shown only while the category is expanded. A recycled row first
        // gets its plain header back, so nothing of the category it showed before stays.
        viewHolder.showCategoryHeader()
        if (offerItems[position].isEmpty == true) {
            viewHolder.hideCategoryHeader()
            viewHolder.showOffers()
        } else if (offerItems[position].isExpanded) {
            viewHolder.showOffers()
        } else {
            viewHolder.hideOffers()
        }

        // The highlighted style is applied only when the flag is true.
        if (offerItems[position].isHighlighted) {
            viewHolder.showHighlightedCategory()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): IssueCategoryViewHolder {
        val binding = DataBindingUtil.inflate<ItemIssueCategoryBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_issue_category,
            viewGroup,
            false
        )

        val viewHolder = IssueCategoryViewHolder(binding.root)
        viewHolder.categoryBinding = binding
        return viewHolder
    }

    /**
     * The flag is flipped on the model, so a later bind shows the same state. The holder then
     * animates the change. position is captured at bind time.
     */
    private fun setOnCategoryClick(holder: IssueCategoryViewHolder, position: Int) {
        val issueCategoriesLayout = holder.itemView.findViewById<ConstraintLayout>(R.id.issueCategoryParent)
        issueCategoriesLayout?.setOnClickListener {
            offerItems[position].isExpanded = !offerItems[position].isExpanded

            if (offerItems[position].isExpanded)
                holder.expandOffers()
            else
                holder.collapseOffers()
        }
    }
}
