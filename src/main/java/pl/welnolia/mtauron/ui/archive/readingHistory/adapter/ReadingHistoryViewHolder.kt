/*
 * Holds one reading-history row. onBind hands the model to the generated binding, and setIcon
 * fills the reading-type icon separately from a drawable resource id.
 */
package pl.welnolia.mtauron.ui.archive.readingHistory.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.data.model.archive.ReadingZoneDto
import pl.welnolia.mtauron.databinding.ItemReadingHistoryBinding

class ReadingHistoryViewHolder(itemView: View) : BaseViewHolder<ReadingZoneDto>(itemView) {
    /**
     * The adapter sets this right after construction; calling onBind before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemReadingHistoryBinding
    fun setIcon(integer: Int?) {
        // A null id gives a null drawable, and passing that on clears any previous icon.
        val drawable = integer?.let {
            ContextCompat.getDrawable(itemView.context, integer)
        }
        itemView.findViewById<ImageView>(R.id.readingsHistoryViewReadingTypeIcon).setImageDrawable(drawable)
    }

    override fun onBind(model: ReadingZoneDto) {
        binding.readingZoneDto = model
    }
}
