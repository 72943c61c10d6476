/*
 * Binds one dropdown row by showing the pair's first string, with the generic onBind casting and
 * forwarding to the typed overload.
 */
package pl.welnolia.mtauron.view.dropdown

import android.view.View
import android.widget.TextView
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.BaseViewHolder

class DropDownViewHolder(itemView: View) : BaseViewHolder<Any?>(itemView) {

    /**
     * A model that is not a Pair throws ClassCastException. The call inside resolves to the Pair
     * overload, not to this method.
     */
    override fun onBind(model: Any?) {
        (model as Pair<String, String>).let { onBind(it) }
    }

    fun onBind(model: Pair<String, String>) = with(itemView) {
        findViewById<TextView>(R.id.dropdownValue).text = model.first
    }

}
