/*
 * Supplies the app database and its DAOs. provideDatabase gets the database through
 * androidx.startup's AppInitializer, and each DAO provider only returns an accessor of the
 * database it is given, so callers obtain the database first and pass it on.
 */
package pl.welnolia.mtauron.data.di

import android.content.Context
import androidx.startup.AppInitializer
import pl.welnolia.mtauron.data.database.WelnoliaDatabase
import pl.welnolia.mtauron.data.source.local.ArchivalInvoicesDao
import pl.welnolia.mtauron.data.source.local.BaseContractDao
import pl.welnolia.mtauron.data.source.local.NotificationDao
import pl.welnolia.mtauron.data.source.local.PaymentsDao
import pl.welnolia.mtauron.migration.DatabaseInitializer

/**
 * Holds no state. AppInitializer caches components it has already initialized, so repeated
 * provideDatabase calls return the same object; the cast throws if the initializer's result is not
 * a WelnoliaDatabase.
 */
object DatabaseModule {

    /** Zwraca instancję [WelnoliaDatabase] utworzoną przez [DatabaseInitializer]. */
    fun provideDatabase(
        context: Context,
    ): WelnoliaDatabase = AppInitializer.getInstance(context)
        .initializeComponent(DatabaseInitializer::class.java) as WelnoliaDatabase

    /**
     * Creates nothing itself; it delegates to the accessor on whichever database instance is
     * passed in.
     */
    fun provideNotificationDao(roomDatabase: WelnoliaDatabase): NotificationDao = roomDatabase.notificationDao()

    fun provideBaseContractDao(roomDatabase: WelnoliaDatabase): BaseContractDao = roomDatabase.baseContractDao()

    fun providePaymentsDao(roomDatabase: WelnoliaDatabase): PaymentsDao = roomDatabase.paymentsDao()

    fun provideArchivalInvoicesDao(roomDatabase: WelnoliaDatabase): ArchivalInvoicesDao =
        roomDatabase.archivalInvoicesDao()
}
