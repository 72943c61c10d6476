/*
 * Keeps its own list of helpdesk phone-number entries, shows each in a row inflated from
 * item_helpdesk_number, and publishes the entry whose call area is tapped. updateNumbers replaces
 * the whole list and redraws every row. Each bind fills the row through the view holder and then
 * attaches the click listener.
 */
package pl.welnolia.mtauron.ui.helpdesk.phones.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.data.model.helpdesk.HelpdeskPhoneNumberDto
import pl.welnolia.mtauron.ui.helpdesk.phones.viewholder.HelpdeskNumbersViewHolder

class HelpdeskNumbersAdapter : RecyclerView.Adapter<HelpdeskNumbersViewHolder>() {

    private val numbersList = ArrayList<HelpdeskPhoneNumberDto>()

    /**
     * The subject is hot, so subscribers get only taps made after they subscribe. Because this is
     * a var, assigning a new subject means subscribers of the old one get no further events.
     */
    var numberClickedObservable: PublishSubject<HelpdeskPhoneNumberDto> =
        PublishSubject.create<HelpdeskPhoneNumberDto>()

    /**
     * Clears first and then adds, so the adapter shows exactly the given entries, in their order,
     * and later changes to the caller's list are not reflected. An empty list leaves no rows.
     * notifyDataSetChanged rebinds every visible row.
     */
    fun updateNumbers(numbers: List<HelpdeskPhoneNumberDto>) {
        numbersList.clear()
        numbersList.addAll(numbers)
        notifyDataSetChanged()
    }

    override fun getItemCount() = numbersList.size

    override fun onBindViewHolder(holder: HelpdeskNumbersViewHolder, position: Int) {
        holder.onBind(numbersList[position])
        setOnCallNumberClick(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpdeskNumbersViewHolder {
        return getViewHolder(parent)
    }

    private fun getViewHolder(group: ViewGroup) =
        HelpdeskNumbersViewHolder(
            LayoutInflater.from(group.context)
                .inflate(R.layout.item_helpdesk_number, group, false)
        )

    /**
     * The listener reads the entry at the position captured when the row was bound. Rebinding a
     * recycled holder replaces the listener. If the holder found no clickable layout, the row gets
     * no listener.
     */
    private fun setOnCallNumberClick(holder: HelpdeskNumbersViewHolder, position: Int) {
        holder.callNumberLayout?.setOnClickListener {
            numberClickedObservable.onNext(numbersList[position])
        }
    }
}
