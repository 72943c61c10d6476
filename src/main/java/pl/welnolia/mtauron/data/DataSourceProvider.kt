/*
 * Supplies the active DataSource, choosing production or demo on each read.
 */
package pl.welnolia.mtauron.data

import android.app.Application
import org.koin.core.component.KoinComponent
import pl.welnolia.mtauron.app.MWelnoliaApplication

class DataSourceProvider(
    var prodDataSource: ProdDataSource,
    val demoDataSource: DemoDataSource,
    val application: Application,
) : KoinComponent {
    // Switches to the demo source whenever the application runs in demo mode
    var dataSource: DataSource = prodDataSource
        get() {
            // The getter re-reads isDemo every time and overwrites the backing field; the cast
            // throws if the Application is not an MWelnoliaApplication.
            field = when ((application as MWelnoliaApplication).isDemo) {
                false -> prodDataSource
                true -> demoDataSource
            }
            return field
        }
}
