/*
 * Shows one notification row by pushing its model into the binding that the adapter attached.
 * executePendingBindings applies the change during the bind itself, and a holder that has no
 * binding ignores the call.
 */
package pl.welnolia.mtauron.ui.notificationCenter.viewholder

import android.view.View
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.data.model.notification.NotificationData
import pl.welnolia.mtauron.databinding.ItemNotificationCenterBinding

class NotificationCenterViewHolder(itemView: View) : BaseViewHolder<NotificationData>(itemView) {
    var notificationBinding: ItemNotificationCenterBinding? = null

    override fun onBind(model: NotificationData) {
        notificationBinding?.notification = model
        notificationBinding?.executePendingBindings()
    }
}
