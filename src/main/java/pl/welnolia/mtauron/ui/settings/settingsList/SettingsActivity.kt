/*
 * Shows the fixed list from SettingsConfiguration and opens the activity of the tapped entry.
 * Clicks from SettingsAdapter are debounced and then either routed to showActivity or, for
 * notification settings in demo mode, turned into a global error.
 */
package pl.welnolia.mtauron.ui.settings.settingsList

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.TimeUnit

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.DemoConfig
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.data.model.settings.SettingsConfiguration
import pl.welnolia.mtauron.data.model.settings.SettingsType
import pl.welnolia.mtauron.ui.settings.settingsList.adapter.SettingsAdapter

class SettingsActivity : BaseActivity(), SettingsView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        setupSettingsList()
    }

    private fun setupSettingsList(){
        val recyclerView = findViewById<RecyclerView>(R.id.settingsViewList)
        recyclerView.layoutManager = LinearLayoutManager(this)

        val settingsList = SettingsConfiguration.configuration
        val adapter = SettingsAdapter(settingsList)

        // debounce passes a click only after 500 ms with no further click, so a burst of taps
        // yields just the last one, delivered on RxJava's computation scheduler.
        adapter.clickSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe { settingsObject ->
                // Notification settings are not available in demo mode
                if((application as MWelnoliaApplication).isDemo && settingsObject.settingsType == SettingsType.NOTIFICATION_SETTINGS)
                    (application as MWelnoliaApplication).globalErrorSubject.onNext(DemoConfig.DEMO_ERROR_CODE)
                else showActivity(settingsObject.activityClassName)
            }

        recyclerView.adapter = adapter
    }

}
