/*
 * Shows a flat list of AgreementDto rows, each with a switch and a details button. Binding a row
 * wires both controls. A switch change writes the new state into the list item, emits that item on
 * clickEvent and then pushes fresh values of both aggregate flags. The details button emits the
 * agreement's id. The adapter and the rows share the agreements list, which the switch handler
 * changes in place.
 */
package pl.welnolia.mtauron.ui.agreement.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.widget.RxCompoundButton

import io.reactivex.subjects.PublishSubject

import io.reactivex.Observable

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.data.model.AgreementDto
import pl.welnolia.mtauron.ui.agreement.viewHolder.AgreementViewHolder

class AgreementAdapter(
    var agreements: List<AgreementDto>,
) : RecyclerView.Adapter<AgreementViewHolder>() {
    private val clickSubject = PublishSubject.create<AgreementDto>()

    val clickEvent: Observable<AgreementDto> = clickSubject

    val detailsClickedSubject = PublishSubject.create<Long>()

    val allRequiredAgreementsChecked = PublishSubject.create<Boolean>()
    val allAgreementChecked = PublishSubject.create<Boolean>()

    private fun checkIsAllAgreementsChecked() {
        // all on an empty list yields true, so an adapter with no agreements reports everything
        // checked.
        allAgreementChecked.onNext(agreements.all { it.isSelected })
    }

    private fun checkIsAllRequiredAgreementsChecked() {
        // Emits true when no agreement is both required and unselected. For example, one optional
        // row left off still gives true.
        allRequiredAgreementsChecked.onNext(
            agreements.none { !it.isSelected && it.isRequired }
        )
    }

    override fun getItemCount(): Int {
        return agreements.size
    }

    override fun onBindViewHolder(holder: AgreementViewHolder, position: Int) {
        holder.onBind(agreements[position])
        // Every row except the last gets a divider.
        holder.showDivider(position != agreements.lastIndex)
        setChangeListener(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AgreementViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_agreement, parent, false)
        return AgreementViewHolder(view)
    }

    private fun setChangeListener(
        holder: AgreementViewHolder,
        position: Int,
    ) {
        // RxBinding's checkedChanges emits the switch's current state as soon as it is subscribed.
        // So binding a row also writes that state back into the item and fires clickEvent and both
        // flags once.
        RxCompoundButton.checkedChanges(holder.itemView.findViewById<Switch>(R.id.agreementListAgreementSwitch))
            .subscribe {
                // The item is updated before emitting, so subscribers and both checks below see
                // the new value.
                agreements[position].isSelected = it
                clickSubject.onNext(agreements[position])
                checkIsAllRequiredAgreementsChecked()
                checkIsAllAgreementsChecked()
            }

        holder.itemView
            .findViewById<TextView>(R.id.agreementListAgreementDetailsButton)
            .setOnClickListener {
                // Only the agreement's id leaves the adapter, not the whole item.
                onDetailsClicked(position)
            }
    }

    private fun onDetailsClicked(position: Int) {
        detailsClickedSubject.onNext(agreements[position].id)
    }
}
