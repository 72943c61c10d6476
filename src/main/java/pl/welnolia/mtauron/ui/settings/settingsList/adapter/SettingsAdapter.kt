/*
 * Binds the SettingsObject list to rows and publishes each tapped item on clickSubject, which
 * SettingsActivity subscribes to.
 */
package pl.welnolia.mtauron.ui.settings.settingsList.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.subjects.PublishSubject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.data.model.settings.SettingsObject
import pl.welnolia.mtauron.ui.settings.settingsList.viewHolder.SettingsViewHolder

class SettingsAdapter(var settings: List<SettingsObject>) : RecyclerView.Adapter<SettingsViewHolder>() {
    /**
     * A PublishSubject keeps no history, so taps made before anything subscribes are dropped.
     */
    val clickSubject: PublishSubject<SettingsObject> = PublishSubject.create<SettingsObject>()

    override fun getItemCount(): Int {
        return settings.size
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        holder.onBind(settings[position])

        // Each bind replaces the row's click listener, so a recycled view reports the item at its
        // latest bound position.
        holder.itemView.setOnClickListener{
            clickSubject.onNext(settings[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_settings, parent, false)
        return SettingsViewHolder(view)
    }
}
