/*
 * Adapts a list of NotificationData to rows and turns a tap on a row into a call to the callback
 * given by the caller. onCreateViewHolder inflates the item layout through data binding and stores
 * the binding on the view holder. onBindViewHolder then pushes the row's model into that binding
 * and wires the row's parent layout to forward the notification's routing values.
 */
package pl.welnolia.mtauron.ui.notificationCenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.base.BaseAdapter
import pl.welnolia.mtauron.data.NotificationAction
import pl.welnolia.mtauron.data.model.inApp.ActionType
import pl.welnolia.mtauron.data.model.notification.NotificationData
import pl.welnolia.mtauron.databinding.ItemNotificationCenterBinding
import pl.welnolia.mtauron.ui.notificationCenter.viewholder.NotificationCenterViewHolder

class NotificationCenterAdapter(
    private val notifications: List<NotificationData>,
    private val showNotificationActionScreen: (ActionType?, NotificationAction?, mainActionObjectId: Int?, actionUrl: String?) -> Unit
) : BaseAdapter<NotificationCenterViewHolder>() {

    private fun bindElement(holder: NotificationCenterViewHolder, position: Int) {
        (holder).onBind(notifications[position])
    }

    private fun getNotificationViewHolder(parent: ViewGroup): NotificationCenterViewHolder {
        val binding: ItemNotificationCenterBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_notification_center,
            parent,
            false
        )

        // The binding is kept on the holder so that onBind can set the model later. The holder
        // wraps binding.root, so both refer to the same view tree.
        return NotificationCenterViewHolder(binding.root).apply {
            notificationBinding = binding
        }
    }

    private fun onNotificationClick(data: NotificationData) {
        showNotificationActionScreen(
            data.notificationEventType,
            data.notificationAction,
            data.mainActionObjectId,
            data.actionUrl
        )
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun onBindViewHolder(holder: NotificationCenterViewHolder, position: Int) {
        bindElement(holder, position)

        // The listener is set again on every bind, so a recycled row gets its listener replaced
        // rather than a second one added.
        holder.itemView.findViewById<ConstraintLayout>(R.id.notificationViewParent)
            .setOnClickListener {
                onNotificationClick(notifications[position])
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationCenterViewHolder = getNotificationViewHolder(parent)
}
