/*
 * Row holder for the address list; binding is lateinit and must be set before onBind runs, as the
 * adapter does on creation.
 */
package pl.welnolia.mtauron.ui.selfServices.changeAddress

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import pl.welnolia.mtauron.data.model.CountryDto
import pl.welnolia.mtauron.databinding.ItemAddressListBinding

class AddressListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    lateinit var binding: ItemAddressListBinding

    fun onBind(model: CountryDto) {
        binding.model = model
    }
}
