/*
 * Binds one agreement to a list row: the title and switch state come straight from the model, and
 * the changes panel is shown only when the model has a non-empty changes list, which
 * getChangesText turns into numbered lines. showDivider is separate from onBind, so the caller
 * sets the divider on its own for each row.
 */
package pl.welnolia.mtauron.ui.agreement.viewHolder

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.core.utils.android.switchVisibilityWithGone
import pl.welnolia.mtauron.data.model.AgreementDto
import pl.welnolia.mtauron.utils.android.boldSelectedIndex

class AgreementViewHolder(itemView: View) : BaseViewHolder<AgreementDto>(itemView) {

    // Builds a numbered list of changes with the numbering in bold
    private fun getChangesText(item: AgreementDto): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            item.changes?.forEachIndexed { index, changeText ->
                val numberedChange = "${index + 1}. $changeText"
                // The bold range runs from 0 to the first dot, which is the one added after the
                // number, so dots inside the change text never count; for "12. Fee change" it is 0
                // to 2.
                append(boldSelectedIndex(numberedChange, 0, numberedChange.indexOf('.')))
                // The newline goes only between items, so the text has no trailing empty line.
                if (index != item.changes!!.lastIndex) append("\n")
            }
        }
    }

    fun showDivider(showDivider: Boolean) {
        itemView.findViewById<View>(R.id.agreementDivider).switchVisibilityWithGone(showDivider)
    }

    override fun onBind(model: AgreementDto) {
        itemView.findViewById<TextView>(R.id.agreementListAgreementTitle).text = model.name
        itemView.findViewById<Switch>(R.id.agreementListAgreementSwitch).isChecked = model.isSelected

        // Both a null list and an empty list hide the panel, so a reused row never keeps the
        // previous item's changes visible.
        model.changes?.let {
            if (it.isNotEmpty()) {
                itemView.findViewById<ConstraintLayout>(R.id.agreementChangesLayout)
                    .switchVisibilityWithGone(true)
                itemView.findViewById<TextView>(R.id.agreementChangesContentText).text = getChangesText(model)
            } else itemView.findViewById<ConstraintLayout>(R.id.agreementChangesLayout)
                .switchVisibilityWithGone(false)
        } ?: itemView.findViewById<ConstraintLayout>(R.id.agreementChangesLayout).switchVisibilityWithGone(false)
    }
}
