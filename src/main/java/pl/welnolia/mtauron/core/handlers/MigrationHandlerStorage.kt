/*
 * Copies sign-in state from the user session into the security handler once, and keeps the record
 * that it did so in an encrypted preferences store set up in init.
 */
package pl.welnolia.mtauron.core.handlers

import ad.c_2

import android.content.Context
import android.content.SharedPreferences

import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.core.handlers.security.WelnoliaSecurityHandler
import pl.welnolia.mtauron.core.helpers.WelnoliaEncryptedSharedPrefCreator
import pl.welnolia.mtauron.domain.model.AuthorizationTokens

import yc.a_2
import yc.b_2

class MigrationHandlerStorage(
    context: Context,
    private val userSession: IUserSession,
    private val welnoliaSecurityHandler: WelnoliaSecurityHandler
) : b_2 {

    override val sharedPreferences: SharedPreferences

    private var isMigrated: Boolean by c_2.a(a_2.a(this, "isMigrated_first"), false)

    init {
        sharedPreferences = WelnoliaEncryptedSharedPrefCreator.create(
            context,
            sharedPrefName = "temporary_migration",
            fallbackName = "temporary_migration_fallback"
        )
    }

    fun migrate() {
        // Returns at once after a completed run, so tokens and the biometric setting are never
        // copied twice.
        if (isMigrated) return

        // Biometric login is switched on only when the session had touch on and
        // isPinSetWithMigration returns false.
        if (!welnoliaSecurityHandler.isPinSetWithMigration() && userSession.isTouchOn) {
            welnoliaSecurityHandler.setBiometricLogin()
        }

        if (userSession.accessToken.isNotEmpty()) {
            welnoliaSecurityHandler.saveTokens(AuthorizationTokens(userSession.accessToken, userSession.refreshToken))
        }

        // Set last, so a run that throws before this point is tried again on the next call.
        isMigrated = true
    }
}
