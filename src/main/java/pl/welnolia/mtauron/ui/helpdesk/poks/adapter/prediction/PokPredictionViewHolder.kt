/*
 * Holds one prediction row. onBind hands the prediction to the data-binding layout, and the
 * adapter calls hideBottomLine for the final row.
 */
package pl.welnolia.mtauron.ui.helpdesk.poks.adapter.prediction

import android.view.View
import com.google.android.libraries.places.api.model.AutocompletePrediction
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.core.utils.android.setInvisible
import pl.welnolia.mtauron.databinding.ItemPokViewSearchSuggestionBinding

class PokPredictionViewHolder(
    itemView: View
) : BaseViewHolder<AutocompletePrediction>(itemView) {

    /**
     * Assigned by the adapter right after inflation; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemPokViewSearchSuggestionBinding

    fun hideBottomLine() {
        itemView.findViewById<View>(R.id.pokSearchBottomLine).setInvisible()
    }

    override fun onBind(model: AutocompletePrediction) {
        binding.label = model
    }

}
