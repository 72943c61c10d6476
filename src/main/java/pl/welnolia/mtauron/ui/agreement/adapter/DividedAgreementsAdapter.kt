/*
 * Shows agreements split into AgreementGroup sections, with one DividedAgreementViewHolder per
 * group. The agreements of all groups are flattened into mappedAgreements, which every selection
 * check reads. Section-level events from each holder only trigger a recount across all groups,
 * which is then emitted on this adapter's own subjects. Details ids from holders are forwarded
 * unchanged. selectAll changes the flags directly on the shared items and rebinds every row.
 */
package pl.welnolia.mtauron.ui.agreement.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.base.BaseAdapter
import pl.welnolia.mtauron.data.model.agreement.AgreementGroup
import pl.welnolia.mtauron.ui.agreement.viewHolder.DividedAgreementViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DividedAgreementsAdapter(
    var agreements: List<AgreementGroup>,
) : BaseAdapter<DividedAgreementViewHolder>() {
    val allAgreementChecked = PublishSubject.create<Boolean>()
    val detailsClickedSubject = PublishSubject.create<Long>()
    /**
     * Holds the current details subscription for each holder. This lets a rebind drop the earlier
     * one.
     */
    private val detailsDisposables = mutableMapOf<DividedAgreementViewHolder, Disposable>()
    val allRequiredAgreementsChecked: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    /**
     * Built from agreements on first access only. Assigning a new list to agreements later does
     * not change it.
     */
    val mappedAgreements by lazy {
        agreements.flatMap { group -> group.agreements.map { it.agreement } }
    }

    private fun isAllAgreementSelected() = mappedAgreements.all { it.isSelected }

    private fun isAllRequiredAgreementsSelected() =
        mappedAgreements.none { !it.isSelected && it.isRequired }

    fun selectAll(value: Boolean) {
        // For example, with 3 agreements and 2 selected, selectAll(true) selects all three, while
        // selectAll(false) changes nothing.
        if (shouldSelectAll(value)) {
            mappedAgreements.forEach { it.isSelected = value }
        }

        // Runs even when no flag changed, so every row rebinds.
        notifyDataSetChanged()
    }

    // Selecting applies only while something is unselected, deselecting only while everything is selected.
    private fun shouldSelectAll(value: Boolean): Boolean {
        val allSelected = mappedAgreements.all { it.isSelected }

        return if (value) !allSelected else allSelected
    }

    override fun getItemCount(): Int {
        return agreements.size
    }

    override fun onBindViewHolder(
        holder: DividedAgreementViewHolder,
        position: Int,
    ) {
        holder.onBind(agreements[position])
        // The emitted value is ignored. The flag is recomputed over all groups, not just this
        // section, and delivered on the main thread.
        holder.allRequiredAgreementSectionChecked
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                allRequiredAgreementsChecked.onNext(isAllRequiredAgreementsSelected())
            }

        holder.allSectionAgreementChecked
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                allAgreementChecked.onNext(isAllAgreementSelected())
            }

        // put returns the holder's previous subscription, which is disposed. So a reused holder
        // forwards each details click only once.
        detailsDisposables.put(holder, holder.detailsClickedSubject.subscribe {
            detailsClickedSubject.onNext(it)
        })?.dispose()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DividedAgreementViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_divided_agreement, parent, false)
        return DividedAgreementViewHolder(view)
    }
}
