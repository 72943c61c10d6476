/*
 * Shows CountryDto entries in a RecyclerView and emits the tapped entry on onItemClick.
 * onCreateViewHolder inflates each row with data binding and gives the binding to the holder
 * before onBindViewHolder fills it. updateAddress swaps in a new list and redraws all rows.
 */
package pl.welnolia.mtauron.ui.selfServices.changeAddress

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.subjects.PublishSubject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.data.model.CountryDto
import pl.welnolia.mtauron.databinding.ItemAddressListBinding

class AddressListAdapter : RecyclerView.Adapter<AddressListViewHolder>() {

    var items = mutableListOf<CountryDto>()
    var onItemClick: PublishSubject<CountryDto> = PublishSubject.create()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AddressListViewHolder, position: Int) {
        holder.onBind(items[position])
        // The tap looks up items at the position captured here, so rows must be rebound whenever
        // the list changes, which notifyDataSetChanged makes happen.
        holder.itemView.setOnClickListener {
            onItemClick.onNext(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressListViewHolder {
        val binding: ItemAddressListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_address_list,
            parent,
            false
        )
        return AddressListViewHolder(binding.root).apply {
            this.binding = binding
        }
    }

    fun updateAddress(addresses: List<CountryDto>) {
        items.clear()
        items.addAll(addresses)
        notifyDataSetChanged()
    }

}
