/*
 * Fills one notification row from a UserNotificationDto: the switch state comes from isEnabled,
 * the label from name, and for LAST_ITEM rows setInvisible is called on the divider.
 */
package pl.welnolia.mtauron.ui.settings.notificationSettings.viewHolder

import android.view.View
import android.widget.Switch
import android.widget.TextView

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.core.utils.android.setInvisible
import pl.welnolia.mtauron.data.model.notification.UserNotificationDto
import pl.welnolia.mtauron.ui.settings.notificationSettings.adapter.NotificationSettingsAdapter.Companion.LAST_ITEM

class NotificationSettingsViewHolder(itemView: View, var viewType: Int) :
    BaseViewHolder<UserNotificationDto>(itemView) {

    override fun onBind(model: UserNotificationDto) {
        itemView.findViewById<Switch>(R.id.notificationsSettingsViewSingleNotificationSwitch).isChecked = model.isEnabled
        itemView.findViewById<TextView>(R.id.notificationsSettingsViewSingleNotificationText).text = model.name
        // Nothing here undoes this, which relies on RecyclerView reusing a holder only for its own
        // view type, fixed at creation.
        if(viewType == LAST_ITEM) itemView.findViewById<View>(R.id.notificationSettingsViewSingleDivider).setInvisible()
    }

}
