/*
 * Row holder that passes a BaseContractDto to its data-binding layout; the adapter assigns binding
 * at creation, before any onBind call.
 */
package pl.welnolia.mtauron.ui.ppeList.adapter

import android.view.View
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.data.model.contract.BaseContractDto
import pl.welnolia.mtauron.databinding.ItemUsageHistoryPpeBinding

class HistoryPPEViewHolder(itemView: View) : BaseViewHolder<BaseContractDto>(itemView) {

    lateinit var binding: ItemUsageHistoryPpeBinding

    override fun onBind(model: BaseContractDto) {
        binding.setUsageMeter(model)
    }
}
