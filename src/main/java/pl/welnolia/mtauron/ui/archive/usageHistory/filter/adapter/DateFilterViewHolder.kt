/*
 * Holds one date row's data binding. onBind writes the date into filterType.
 * handleSpecificPositions hides the bottom divider on the final row.
 */
package pl.welnolia.mtauron.ui.archive.usageHistory.filter.adapter

import android.view.View
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.core.utils.android.switchVisibility
import pl.welnolia.mtauron.databinding.ItemFilterDateBinding

class DateFilterViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {

	/**
	 * This must be set before onBind runs, or accessing it throws.
	 */
	lateinit var binding: ItemFilterDateBinding

	private fun switchBottomLineVisibility(visible: Boolean) {
		// The divider is looked up by id on every call rather than taken from the binding.
		itemView.findViewById<View>(R.id.filterDateViewDivider).switchVisibility(visible)
	}

	fun handleSpecificPositions(position: Int, lastPosition: Int) {
		switchBottomLineVisibility(position != lastPosition)
	}

	override fun onBind(model: String) {
		binding.filterType = model
	}
}
