/*
 * Reads a persisted migration flag at startup, reports that value and marks migration as done. As
 * a result only the first launch sees false.
 */
package pl.welnolia.mtauron.initializers

import android.content.Context
import androidx.startup.Initializer
import kotlinx.coroutines.runBlocking
import pl.welnolia.mtauron.core.sharedPref.MigratedModel
import pl.welnolia.mtauron.core.sharedPref.MigrationDataStore
import kotlin.coroutines.EmptyCoroutineContext

class MigratedInitializer : Initializer<MigratedModel> {
    override fun dependencies(): List<Class<out Initializer<*>>> =
        emptyList()

    override fun create(context: Context): MigratedModel {
        val migrationDataStore = MigrationDataStore(context)
        val isMigrated = runBlocking(EmptyCoroutineContext) {
            migrationDataStore.isMigrated()
        }
        // The flag is written only once, and a repeat launch skips this blocking write.
        if (isMigrated.not()) {
            runBlocking {
                migrationDataStore.setIsMigrated()
            }
        }
        // The model holds the value read before the write above, so this launch still reports
        // false and triggers copying.
        return MigratedModel(isMigrated)
    }
}
