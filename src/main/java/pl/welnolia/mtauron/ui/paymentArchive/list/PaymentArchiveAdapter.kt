/*
 * Adapter for a list of PaymentArchive rows that inflates each row through data binding and
 * reports taps on a subject. Assigning items redraws the whole list. itemClickSubject is a
 * PublishSubject, so a tap reaches only the subscribers present at that moment and nothing is
 * replayed.
 */
package pl.welnolia.mtauron.ui.paymentArchive.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import io.reactivex.subjects.PublishSubject
import kotlin.properties.Delegates
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.base.BaseAdapter
import pl.welnolia.mtauron.databinding.ItemPaymentArchiveBinding
import pl.welnolia.mtauron.ui.paymentArchive.data.PaymentArchive

class PaymentArchiveAdapter : BaseAdapter<PaymentArchiveViewHolder>() {

    val itemClickSubject: PublishSubject<PaymentArchive> = PublishSubject.create()

    /**
     * Any assignment, even of an equal list, triggers a full notifyDataSetChanged.
     */
    var items: List<PaymentArchive> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PaymentArchiveViewHolder, position: Int) {
        holder.onBind(items[position])
        // The tap reads items at click time using the position captured at bind; a new items list
        // rebinds every row, which replaces these listeners.
        holder.itemView.setOnClickListener { itemClickSubject.onNext(items[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentArchiveViewHolder {
        val binding: ItemPaymentArchiveBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_payment_archive, parent, false)
        val holder = PaymentArchiveViewHolder(binding.root)
        // The holder receives the binding it was inflated from, so binding setup stays here.
        holder.binding = binding
        return holder
    }

}
