/*
 * Builds the refresh-token authenticator from the account store, main navigator handler and
 * Firebase provider, passing each dependency straight through.
 */
package pl.welnolia.mtauron

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.handlers.WelnoliaMainNavigatorHandler
import pl.welnolia.mtauron.data.network.RefreshTokenAuthenticator
import pl.welnolia.mtauron.settings.local.account.AccountDataStore

object CommonModule {
    fun provideRefreshTokenAuthenticator(
        accountDataStore: AccountDataStore,
        welnoliaMainNavigatorHandler: WelnoliaMainNavigatorHandler,
        welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
    ): RefreshTokenAuthenticator {
        // Arguments are positional, so their order has to follow the authenticator's constructor
        // parameters.
        return RefreshTokenAuthenticator(accountDataStore,welnoliaMainNavigatorHandler,welnoliaFirebaseProvider)
    }
}
