/*
 * Lists TerminalDto items and emits taps through onTerminalClick. updateTerminals swaps in the
 * full list and redraws it. Binding goes through bindElement, which fills the row and wires its
 * click. It then lets the holder set the divider's visibility by comparing the row's position with
 * the last index.
 */
package pl.welnolia.mtauron.ui.helpdesk.poks.adapter.terminal

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.data.model.helpdesk.TerminalDto
import pl.welnolia.mtauron.databinding.ItemTerminalBinding

class HelpdeskPokTerminalAdapter : RecyclerView.Adapter<HelpdeskPokTerminalViewHolder>() {

    /**
     * Adapter-owned list that is filled only by updateTerminals.
     */
    private val terminalsList: MutableList<TerminalDto> = mutableListOf()
    var onTerminalClick = PublishSubject.create<TerminalDto>()!!
    var onHeaderClick = PublishSubject.create<Any>()!!

    private fun bindElement(holder: HelpdeskPokTerminalViewHolder, position: Int) {
        holder.onBind(terminalsList[position])
        setOnTerminalClick(holder, position)
        // Passes the last index: four terminals give 3, so only row 3 hides its divider.
        holder.handleSpecificPositions(position, terminalsList.size - 1)
    }

    private fun getTerminalsViewHolder(viewGroup: ViewGroup): HelpdeskPokTerminalViewHolder {
        val binding: ItemTerminalBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context), R.layout.item_terminal, viewGroup, false
        )
        // The binding is attached before any bind, since onBind writes through it.
        return HelpdeskPokTerminalViewHolder(binding.root).apply { this.binding = binding }
    }

    override fun getItemCount(): Int = terminalsList.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateTerminals(terminals: List<TerminalDto>) {
        terminalsList.clear()
        terminalsList.addAll(terminals)
        notifyDataSetChanged()
    }

    @SuppressLint("CheckResult")
    private fun setOnTerminalClick(holder: HelpdeskPokTerminalViewHolder, position: Int) {
        // Emits the element at the position captured at bind time, read when the row is tapped.
        holder.itemView.setOnClickListener { onTerminalClick.onNext(terminalsList[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = getTerminalsViewHolder(parent)
    override fun onBindViewHolder(holder: HelpdeskPokTerminalViewHolder, position: Int) = bindElement(holder, position)
}
