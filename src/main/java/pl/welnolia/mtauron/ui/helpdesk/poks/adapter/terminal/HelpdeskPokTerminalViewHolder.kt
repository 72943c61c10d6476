/*
 * Row holder for one terminal. onBind sets the layout's terminal variable, and
 * handleSpecificPositions toggles the divider.
 */
package pl.welnolia.mtauron.ui.helpdesk.poks.adapter.terminal

import android.view.View
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.core.utils.android.setInvisible
import pl.welnolia.mtauron.data.model.helpdesk.TerminalDto
import pl.welnolia.mtauron.databinding.ItemTerminalBinding

class HelpdeskPokTerminalViewHolder(
    itemView: View
) : BaseViewHolder<TerminalDto>(itemView) {

    /**
     * Set by the adapter right after inflation, before onBind uses it.
     */
    lateinit var binding: ItemTerminalBinding

    private fun hideBottomLine() {
        itemView.findViewById<View>(R.id.terminalDivider).setInvisible()
    }

    /**
     * Sets the divider both ways, so a recycled view that hid it as the last row shows it again
     * elsewhere.
     */
    fun handleSpecificPositions(position: Int, lastPosition: Int) {
        when (position) {
            lastPosition -> hideBottomLine()
            else -> itemView.findViewById<View>(R.id.terminalDivider).visibility = View.VISIBLE
        }
    }

    override fun onBind(model: TerminalDto) {
        binding.terminal = model
    }
}
