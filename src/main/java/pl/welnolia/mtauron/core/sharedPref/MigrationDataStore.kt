/*
 * Persists a one-way migration flag in a Preferences DataStore file, where setIsMigrated writes
 * true and isMigrated reads the current snapshot.
 */
package pl.welnolia.mtauron.core.sharedPref

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

class MigrationDataStore(private val context: Context) {
    private val Context.dataStore by preferencesDataStore(
        MigrationDataStore.FILE_NAME
    )

    private val IS_MIGRATED = booleanPreferencesKey("isMigrated")

    suspend fun isMigrated(): Boolean {
        val preferences = context.dataStore.data.first()
        // A missing key reads as null, so a fresh install reports false.
        return preferences[IS_MIGRATED] == true
    }

    /**
     * Nothing here ever writes false, so once set, the flag stays true.
     */
    suspend fun setIsMigrated() {
        context.dataStore.edit {
            it[IS_MIGRATED] = true
        }
    }

    companion object {
        private const val FILE_NAME = "migration_data_store"
    }
}
