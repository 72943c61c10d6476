/*
 * Binds each SettingsLicense to a settings row showing its title string and turns row taps into
 * emissions on PublishSubjects. openSourceLicensesViewClickSubject receives every tapped item
 * whatever its type, and it is the stream the activity debounces and hands to the presenter; the
 * other two subjects carry only their own action type.
 */
package pl.welnolia.mtauron.ui.settings.license.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.data.model.settings.SettingsActionType
import pl.welnolia.mtauron.data.model.settings.SettingsLicense
import pl.welnolia.mtauron.ui.settings.settingsList.viewHolder.SettingsViewHolder

class LicenseAdapter(var license: List<SettingsLicense>) : RecyclerView.Adapter<SettingsViewHolder>() {

    /**
     * A PublishSubject delivers only to current subscribers, so taps made before anyone subscribes
     * are dropped.
     */
    val openTermsOfServiceViewClickSubject: PublishSubject<SettingsLicense> = PublishSubject.create()
    val openSourceLicensesViewClickSubject: PublishSubject<SettingsLicense> = PublishSubject.create()
    val openTitiliumFontViewClickSubject: PublishSubject<SettingsLicense> = PublishSubject.create()
    override fun getItemCount(): Int {
        return license.size

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        return SettingsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_settings, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        // displayTitleId is used as a string resource id; an id with no such resource makes
        // getString throw.
        holder.itemView.findViewById<TextView>(R.id.settingsViewSettingOptionText).text =
            holder.itemView.resources.getString(license[position].displayTitleId)
        holder.itemView.setOnClickListener {
            openSourceLicensesViewClickSubject.onNext(license[position])
            // Rows of any other action type reach only the shared subject above.
            if (license[position].settingsActionType == SettingsActionType.TERMS_OF_SERVICE) {
                openTermsOfServiceViewClickSubject.onNext(license[position])
            } else if (license[position].settingsActionType == SettingsActionType.OPEN_SOURCE_LICENSES) {
                openSourceLicensesViewClickSubject.onNext(license[position])
            } else if (license[position].settingsActionType == SettingsActionType.TITILIUM_FONT) {
                openTitiliumFontViewClickSubject.onNext(license[position])
            }
        }
    }
}
