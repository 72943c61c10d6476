/*
 * Binds a company group of agreements: it sets the company name and gives the nested list a new
 * AgreementAdapter built from each entry's agreement. Each bind points the three streams at that
 * new adapter's streams, so they must be read after onBind, and a subscription taken before a
 * rebind stays on the old adapter.
 */
package pl.welnolia.mtauron.ui.agreement.viewHolder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.data.model.agreement.AgreementGroup
import pl.welnolia.mtauron.ui.agreement.adapter.AgreementAdapter

class DividedAgreementViewHolder(itemView: View) : BaseViewHolder<AgreementGroup>(itemView) {

    /**
     * Unset until the first onBind, so reading any of these three earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var allSectionAgreementChecked: Observable<Boolean>
    lateinit var allRequiredAgreementSectionChecked: Observable<Boolean>
    lateinit var detailsClickedSubject: Observable<Long>

    override fun onBind(model: AgreementGroup) = itemView.run {
        findViewById<TextView>(R.id.agreementListCompanyName).text = model.companyName
        findViewById<RecyclerView>(R.id.itemDividedAgreementAgreementList).run {
            layoutManager = LinearLayoutManager(context)
            val agreementAdapter = AgreementAdapter(model.agreements.asSequence().map { it.agreement }.toList())
            allSectionAgreementChecked = agreementAdapter.allAgreementChecked
            allRequiredAgreementSectionChecked = agreementAdapter.allRequiredAgreementsChecked
            detailsClickedSubject = agreementAdapter.detailsClickedSubject
            adapter = agreementAdapter
        }
        // Makes onBind return Unit rather than the value of the last expression inside run.
        Unit
    }
}
