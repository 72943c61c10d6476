/*
 * Supplies shared core objects: a build config provider, three data stores, an F_2 and a converter
 * factory. Each of the first five passes the context to a_2.c and asks its d for the object tied
 * to one initializer class. provideMoshiConverterFactory needs the F_2 from provideMoshi, so that
 * call comes first.
 */
package pl.welnolia.mtauron.core

import android.content.Context

import com.squareup.moshi.F_2

import pl.welnolia.mtauron.core.helpers.BuildConfigProvider
import pl.welnolia.mtauron.core.sharedPref.device.WelnoliaDeviceDataStore
import pl.welnolia.mtauron.core.sharedPref.personal.WelnoliaPersonalDataStore
import pl.welnolia.mtauron.core.sharedPref.security.WelnoliaSecurityDataStore
import pl.welnolia.mtauron.migration.BuildConfigProviderInitializer
import pl.welnolia.mtauron.migration.DeviceDataStoreInitializer
import pl.welnolia.mtauron.migration.MoshiInitializer
import pl.welnolia.mtauron.migration.PersonalDataStoreInitializer
import pl.welnolia.mtauron.migration.SecureDataStoreInitializer

import s1.a_2

object CoreModule {
    
    fun provideBuildConfigProvider(context: Context): BuildConfigProvider {
        return a_2.c(context)
            .d(BuildConfigProviderInitializer::class.java)
    }
    
    fun provideDeviceDataStore(context: Context): WelnoliaDeviceDataStore {
        return a_2.c(context)
            .d(DeviceDataStoreInitializer::class.java)
    }
    
    fun providePersonalDataStore(context: Context): WelnoliaPersonalDataStore {
        return a_2.c(context)
            .d(PersonalDataStoreInitializer::class.java)
    }
    
    fun provideSecurityDataStore(context: Context): WelnoliaSecurityDataStore {
        return a_2.c(context)
            .d(SecureDataStoreInitializer::class.java)
    }
    
    fun provideMoshi(context: Context): F_2 {
        return a_2.c(context)
            .d(MoshiInitializer::class.java)
    }
    
    /**
     * Unlike the other providers, this one goes through no initializer and builds a new s9.a_2 on
     * every call.
     */
    fun provideMoshiConverterFactory(moshi: F_2): s9.a_2 {
        return s9.a_2(moshi)
    }
}
