/*
 * Fills one helpdesk phone-number row from a HelpdeskPhoneNumberDto: it writes the title, number
 * and both description texts, then decides which optional views show. Rows are recycled, so every
 * view hidden for one entry is made visible again explicitly when a later entry has that text.
 * Without the else branches, a reused row would keep views hidden from its previous entry.
 */
package pl.welnolia.mtauron.ui.helpdesk.phones.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.setInvisible
import pl.welnolia.mtauron.data.model.helpdesk.HelpdeskPhoneNumberDto

class HelpdeskNumbersViewHolder(itemView: View) : BaseViewHolder<HelpdeskPhoneNumberDto>(itemView) {

    /**
     * Looked up once when the holder is created and read by the adapter to attach the call click.
     * It stays null if the layout has no view with that id.
     */
    var callNumberLayout: ViewGroup? = itemView.findViewById<ConstraintLayout>(R.id.helpdeskPhoneNumbersClickableNumberLayout)

    override fun onBind(model: HelpdeskPhoneNumberDto) {
        with(itemView) {
            findViewById<TextView>(R.id.helpdeskPhoneNumbersListTitle).text = model.title
            findViewById<TextView>(R.id.helpdeskPhoneNumbersListNumber).text = model.number
            findViewById<TextView>(R.id.helpdeskPhoneNumbersListNormalText).text = model.description
            findViewById<TextView>(R.id.helpdeskPhoneNumbersListBoldText).text = model.detailedDescription
            handleVisibility(this, model)
        }
    }

    /**
     * Only null counts as missing, so an empty string keeps its views shown. A null description
     * hides the normal text and info icon with setGone and the divider with setInvisible. The
     * detailed description controls only the bold text, independently of the first check.
     */
    private fun handleVisibility(view: View, dto: HelpdeskPhoneNumberDto) {
        if (dto.description == null) {
            view.findViewById<TextView>(R.id.helpdeskPhoneNumbersListNormalText).setGone()
            view.findViewById<ImageView>(R.id.helpdeskPhoneNumbersInfoIcon).setGone()
            view.findViewById<View>(R.id.helpdeskPhoneNumbersDivider).setInvisible()
        } else {
            view.findViewById<TextView>(R.id.helpdeskPhoneNumbersListNormalText).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.helpdeskPhoneNumbersInfoIcon).visibility = View.VISIBLE
            view.findViewById<View>(R.id.helpdeskPhoneNumbersDivider).visibility = View.VISIBLE
        }
        if (dto.detailedDescription == null) view.findViewById<TextView>(R.id.helpdeskPhoneNumbersListBoldText).setGone()
        else view.findViewById<TextView>(R.id.helpdeskPhoneNumbersListBoldText).visibility = View.VISIBLE
    }
}
