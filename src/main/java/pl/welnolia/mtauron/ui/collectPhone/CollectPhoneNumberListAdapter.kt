/*
 * Shows contracts in a RecyclerView with a checkbox and a status animation per row, keeping
 * selection and status on the PhoneContractDto items themselves. Checkbox changes write isSelected
 * back to the item and push whether all and whether any items are selected through two subjects.
 * Status setters change an item's status and rebind every row, and binding a row picks the
 * holder's look from that status.
 */
package pl.welnolia.mtauron.ui.collectPhone

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.data.model.contract.PhoneContractDto
import pl.welnolia.mtauron.data.model.contract.UpdateStatus
import pl.welnolia.mtauron.databinding.ItemCollectNumberListBinding

class CollectPhoneNumberListAdapter(var itemsList: List<PhoneContractDto>) :
    RecyclerView.Adapter<CollectPhoneNumberListViewHolder>() {

    /**
     * Each checkbox change emits true here only when every item is selected, while
     * anyContractSelection emits whether at least one is. Example: 1 of 3 checked gives false here
     * and true there.
     */
    val allContractSelection: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    val anyContractSelection: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    override fun getItemCount(): Int {
        return itemsList.size
    }

    /**
     * selectAll and unselectAll change the items directly and emit nothing on the two subjects;
     * notifyDataSetChanged rebinds every row.
     */
    fun selectAll() {
        itemsList.forEach { it.isSelected = true }
        this.notifyDataSetChanged()
    }

    fun unselectAll() {
        itemsList.forEach { it.isSelected = false }
        this.notifyDataSetChanged()
    }

    private fun showItemStatus(position: Int, holder: CollectPhoneNumberListViewHolder) {
        when {
            itemsList[position].status == UpdateStatus.Update -> {
                holder.showUpdate()
            }
            itemsList[position].status == UpdateStatus.Error -> {
                holder.showError()
            }
            itemsList[position].status == UpdateStatus.Loading -> {
                holder.showLoading()
            }
            itemsList[position].status == UpdateStatus.Undefined -> {
                holder.showUndefined()
            }
            itemsList[position].status == UpdateStatus.NotSelected -> {
                holder.showNotSelected()
            }
        }
    }

    /**
     * Both status setters take a position in itemsList and rebind all rows so showItemStatus
     * redraws them.
     */
    fun setSuccessStatusOnPosition(position: Int) {
        itemsList[position].status = UpdateStatus.Update
        this.notifyDataSetChanged()
    }

    fun setFailStatusOnPosition(position: Int) {
        itemsList[position].status = UpdateStatus.Error
        this.notifyDataSetChanged()
    }

    /**
     * The checkbox listener is set anew on every bind, replacing the one left from the row the
     * holder showed before, and the row's position is recorded into positionOnList.
     */
    override fun onBindViewHolder(holder: CollectPhoneNumberListViewHolder, position: Int) {
        holder.onBind(itemsList[position])
        itemsList[position].positionOnList = position
        holder.itemView.findViewById<CheckBox>(R.id.chooseContractsToUpdateViewContractCheckbox).setOnCheckedChangeListener {_ , isChecked ->
            itemsList[position].isSelected = isChecked
            allContractSelection.onNext(itemsList.all { it.isSelected })
            anyContractSelection.onNext(itemsList.any { it.isSelected })
        }

        showItemStatus(position, holder)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CollectPhoneNumberListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ItemCollectNumberListBinding>(
                layoutInflater,
                R.layout.item_collect_number_list,
                parent,
                false
            )
        return CollectPhoneNumberListViewHolder(binding.root).also {
            it.binding = binding
        }
    }
}
