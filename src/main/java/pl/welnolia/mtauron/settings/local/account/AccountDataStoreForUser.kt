/*
 * Keeps per-user account records encrypted in one preferences DataStore. Each record sits under a
 * byte-array key named by the user string, next to a string key naming the current user. Reads map
 * the data flow and take its first snapshot. Writes run inside edit: they decrypt the existing
 * record, transform it, and re-encrypt it with the same serializer. Login sets the current user
 * and stores tokens, logout clears the current user and empties the record's authorization, and
 * calls that need a current user throw if none is set.
 */
package pl.welnolia.mtauron.settings.local.account

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.byteArrayPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import pl.welnolia.mtauron.settings.local.DataStoreCreator
import pl.welnolia.mtauron.settings.local.decryptToModel
import pl.welnolia.mtauron.settings.local.encryptModelToByteArray

/**
 * Provide access to securely stored data for accounts, separated per user.
 */
abstract class AccountDataStoreForUser(
    private val serializer: KSerializer<AccountModel>,
    dataStoreCreator: DataStoreCreator,
    fileName: String,
) : AccountDataStore {
    /**
     * One store per fileName, shared by every read and write below.
     */
    val dataStore = dataStoreCreator.createDataStore(fileName)

    private fun getCurrentUser(prefs: Preferences): String? {
        return prefs[currentUserPreferenceKey]
    }

    /**
     * Returns null when the user has no entry; decryption uses the same serializer as every write.
     */
    private fun Preferences.getDataForUser(user: String): AccountModel? {
        return this[byteArrayPreferencesKey(user)]
            ?.let { decryptToModel(it, serializer) }
    }

    /**
     * Takes only the first emitted snapshot, so this is a one-off read rather than a stream.
     */
    final override suspend fun getCurrentUser(): String? {
        return dataStore.data
            .map(::getCurrentUser)
            .first()
    }

    /**
     * Null if no current user is set or that user has no stored record.
     */
    suspend fun getDataForCurrentUser(): AccountModel? = dataStore.data.map { prefs ->
        getCurrentUser(prefs)?.let { user ->
            prefs[byteArrayPreferencesKey(user)]?.let { decryptToModel(it, serializer) }
        }
    }.first()

    /**
     * Marks [user] as the current user and stores the model produced by [value]
     * from the user's previously stored data (or null if there is none).
     */
    suspend fun putData(user: String, value: (AccountModel?) -> AccountModel) {
        dataStore.edit { prefs ->
            prefs[currentUserPreferenceKey] = user
            val model = prefs[byteArrayPreferencesKey(user)]?.let { decryptToModel(it, serializer) }
            val data = encryptModelToByteArray(value(model), serializer)
            prefs[byteArrayPreferencesKey(user)] = data
        }
    }

    /**
     * Throws IllegalArgumentException when there is no current user or no record for them; the
     * result is stored under the returned model's email.
     */
    suspend fun putDataForCurrentUser(value: (AccountModel) -> AccountModel) {
        dataStore.edit { prefs ->
            val model = requireNotNull(getDataForCurrentUser())
            val data = encryptModelToByteArray(value(model), serializer)
            prefs[byteArrayPreferencesKey(model.email)] = data
        }
    }

    override suspend fun setTokensOnFullLogin(
        accessToken: String,
        refreshToken: String,
        email: String,
    ) {
        val authorizationModel = AuthorizationModel(
            accessToken = accessToken,
            refreshToken = refreshToken,
        )

        dataStore.edit { prefs ->
            prefs[currentUserPreferenceKey] = email

            val userData = prefs.getDataForUser(email)
            val key = byteArrayPreferencesKey(email)

            // Set / update data on full login
            val model = userData
                ?.copyWithSecurityModel {
                    // For an existing record only the tokens change and pinAttemptsLeft resets to
                    // MAX_PIN_ATTEMPTS (3); otherwise a new record is built from the email and
                    // tokens.
                    it.copy(accessToken = accessToken, refreshToken = refreshToken, pinAttemptsLeft = MAX_PIN_ATTEMPTS)
                }
                ?: AccountModel(email = email, securityModel = authorizationModel)
            prefs[key] = encryptModelToByteArray(model, serializer)
        }
    }

    /**
     * True only when no key for user exists, so a logged-out user whose record was kept still
     * counts as returning.
     */
    final override suspend fun isFirstTimeLogin(user: String): Boolean = dataStore.data.map { prefs ->
        !prefs.asMap().keys.contains(byteArrayPreferencesKey(user))
    }.first()

    final override suspend fun logout() {
        dataStore.edit { prefs ->
            val user = requireNotNull(getCurrentUser(prefs))

            val userData = prefs.getDataForUser(user)
            prefs.remove(currentUserPreferenceKey)
            // Keep the account data but drop its authorization state
            prefs[byteArrayPreferencesKey(user)] = encryptModelToByteArray(
                requireNotNull(userData).copy(securityModel = AuthorizationModel()),
                serializer,
            )
        }
    }

    final override suspend fun clear() {
        // Removes every key, including all users' records and the current-user marker.
        dataStore.edit {
            it.clear()
        }
    }

    companion object {
        const val MAX_PIN_ATTEMPTS = 3

        val currentUserPreferenceKey = stringPreferencesKey("CURRENT_USER")
    }
}
