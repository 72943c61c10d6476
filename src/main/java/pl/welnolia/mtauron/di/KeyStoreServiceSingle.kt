package pl.welnolia.mtauron.di

import keystore.KeyStoreService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Receives the Android context plus the fixed name "MWelnolia". No values from the parameters holder
 * are used.
 */
internal object KeyStoreServiceSingle : (Scope, ParametersHolder) -> KeyStoreService {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): KeyStoreService = KeyStoreService(
        scope.androidContext(), QLASSIFIED_SERVICE_KEY
    )
}
