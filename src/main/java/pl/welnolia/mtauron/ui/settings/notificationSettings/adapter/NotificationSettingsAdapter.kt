/*
 * Shows a list of notification settings, each row a switch bound to one UserNotificationDto, and
 * reports changes through two PublishSubjects. Toggling a row's switch writes isEnabled into
 * settings, then emits the all-enabled state on allNotificationSelection and the whole list on
 * selectionChanged. selectAll changes every item at once and emits only on selectionChanged.
 * Callers replace the data through updateNotificationSettings, which refills the same list object.
 */
package pl.welnolia.mtauron.ui.settings.notificationSettings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Switch

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.subjects.PublishSubject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.data.model.notification.UserNotificationDto
import pl.welnolia.mtauron.ui.settings.notificationSettings.viewHolder.NotificationSettingsViewHolder

class NotificationSettingsAdapter : RecyclerView.Adapter<NotificationSettingsViewHolder>() {
    var settings: MutableList<UserNotificationDto> = ArrayList<UserNotificationDto>()
    var allNotificationSelection: PublishSubject<Boolean> = PublishSubject.create()
    var selectionChanged: PublishSubject<List<UserNotificationDto>> = PublishSubject.create()

    /**
     * Captures position at bind time and uses it to index settings when the switch is toggled.
     */
    private fun setOnSwitchListener(holder: NotificationSettingsViewHolder, position: Int){
        holder.itemView.findViewById<Switch>(R.id.notificationsSettingsViewSingleNotificationSwitch).setOnCheckedChangeListener { _, isChecked ->
            settings[position].isEnabled = isChecked
            checkIsAllNotificationSelected()
            selectionChanged.onNext(settings)
        }
    }

    // Selecting applies only if some item is disabled; deselecting only if every item is enabled.
    private fun shouldSelectAll(isChecked: Boolean): Boolean {
        // With an empty list, selecting returns false and deselecting returns true; deselecting
        // then changes nothing but still emits.
        return settings.any { !it.isEnabled } && isChecked || !isChecked && settings.none { !it.isEnabled }
    }

    fun selectAll(isChecked: Boolean) {
        if (shouldSelectAll(isChecked)) {
            settings.forEach { setting -> setting.isEnabled = isChecked }
            // The rebinding below no longer reaches the switch listeners, so the change is emitted here.
            selectionChanged.onNext(settings)
        }
        notifyDataSetChanged()
    }

    fun checkIsAllNotificationSelected() {
        // Emits false as soon as one item is disabled, and true when all are enabled, including
        // for an empty list.
        val allNotificationSelected = settings.any { !it.isEnabled }
        if (allNotificationSelected) allNotificationSelection.onNext(false)
        if (!allNotificationSelected) allNotificationSelection.onNext(true)
    }

    /**
     * Emits on neither subject, so the all-enabled state is pushed only by a switch toggle.
     */
    fun updateNotificationSettings(settings: List<UserNotificationDto>) {
        this.settings.clear()
        this.settings.addAll(settings)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return settings.size
    }

    override fun getItemViewType(position: Int): Int {
        // The last row gets LAST_ITEM so that its holder, created with that type, treats its
        // divider differently.
        return if (position == settings.lastIndex) LAST_ITEM
        else NORMAL_ITEM
    }

    override fun onBindViewHolder(holder: NotificationSettingsViewHolder, position: Int) {
        // Removes the previous listener before onBind sets isChecked, so the programmatic change
        // does not write into settings or emit.
        holder.itemView.findViewById<Switch>(R.id.notificationsSettingsViewSingleNotificationSwitch).setOnCheckedChangeListener(null)
        holder.onBind(settings[position])
        setOnSwitchListener(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotificationSettingsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_notification_setting, parent, false)
        return NotificationSettingsViewHolder(view, viewType)
    }

    companion object {
        const val LAST_ITEM = 1
        const val NORMAL_ITEM = 0
    }

}
