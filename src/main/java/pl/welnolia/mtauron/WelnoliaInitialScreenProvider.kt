/*
 * Chooses the starting list of screens from stored account state, with LandingScreen first in
 * every case. A user who is not logged in gets Landing alone. A logged-in user whose fast login
 * type is an unblocked PIN gets Landing, Login and PinFastLogin; any other logged-in user gets
 * Landing and Login.
 */
package pl.welnolia.mtauron

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.intro.landing.LandingScreen
import pl.welnolia.mtauron.features.intro.login.LoginScreen
import pl.welnolia.mtauron.features.intro.pinFastLogin.PinFastLoginScreen
import pl.welnolia.mtauron.settings.local.account.AccountDataStore

object WelnoliaInitialScreenProvider {

    suspend fun getInitialScreen(store: AccountDataStore): ImmutableList<UniqueScreen> =
        when {
            store.isLoggedIn().not() -> {
                persistentListOf<UniqueScreen>(
                    LandingScreen(),
                )
            }

            // Reached only when the user is logged in, so the fast login type is read only for
            // logged-in accounts.
            store.getFastLoginType().isPinAndNotBlocked() -> {
                persistentListOf<UniqueScreen>(
                    LandingScreen(),
                    LoginScreen(),
                    PinFastLoginScreen(),
                )
            }

            else -> {
                persistentListOf<UniqueScreen>(
                    LandingScreen(),
                    LoginScreen(),
                )
            }
        }
}
