/*
 * Row holder for one archive list entry; it passes each bound item to the row's data-binding
 * object.
 */
package pl.welnolia.mtauron.ui.archive.archiveList.adapter

import android.view.View
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.databinding.ItemArchiveListBinding
import pl.welnolia.mtauron.ui.archive.archiveList.ArchiveItem

class AdapterListViewHolder(itemView: View) : BaseViewHolder<ArchiveItem>(itemView) {
    /**
     * Must be set before onBind runs. The adapter sets it right after construction.
     */
    lateinit var binding: ItemArchiveListBinding
    override fun onBind(model: ArchiveItem) {
        binding.archiveItem = model
    }
}
