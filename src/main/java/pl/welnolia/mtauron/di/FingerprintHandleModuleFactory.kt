/*
 * Registers one shared FingerprintHandler, built from the Android context and two dependencies
 * resolved by type.
 */
package pl.welnolia.mtauron.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import pl.welnolia.mtauron.fingerprint.FingerprintHandler

val fingerprintHandleModule by lazy {
    module {
        single { FingerprintHandler(androidContext(), get(), get()) }
    }
}
