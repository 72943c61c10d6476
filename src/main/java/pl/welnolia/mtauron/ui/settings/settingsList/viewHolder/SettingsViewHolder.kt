/*
 * Binds a settings list row by showing its option name from a string resource id.
 */
package pl.welnolia.mtauron.ui.settings.settingsList.viewHolder

import android.view.View
import android.widget.TextView

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.data.model.settings.SettingsObject

class SettingsViewHolder(itemView: View) : BaseViewHolder<SettingsObject>(itemView) {
    override fun onBind(model: SettingsObject) {
        // The view is looked up on every bind, and setText with an id loads the string resource.
        itemView.findViewById<TextView>(R.id.settingsViewSettingOptionText)
            .setText(model.displayedNameStringId)
    }
}
