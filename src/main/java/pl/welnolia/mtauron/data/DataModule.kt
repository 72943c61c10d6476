/*
 * Exposes each of the four DAOs of a WelnoliaDatabase as its own provider function, so code
 * needing one DAO can take it without holding the whole database.
 */
package pl.welnolia.mtauron.data

import pl.welnolia.mtauron.data.sources.local.ArchivalInvoicesDao
import pl.welnolia.mtauron.data.sources.local.BaseContractDao
import pl.welnolia.mtauron.data.sources.local.NotificationDao
import pl.welnolia.mtauron.data.sources.local.PaymentsDao

public object DataModule {

    /**
     * Each provider returns whatever the database accessor returns; with WelnoliaDatabase_Impl,
     * repeated calls give the same DAO.
     */
    public fun provideNotificationDao(roomDatabase: WelnoliaDatabase): NotificationDao =
        roomDatabase.notificationDao()

    public fun provideArchivalInvoicesDao(roomDatabase: WelnoliaDatabase): ArchivalInvoicesDao =
        roomDatabase.archivalInvoicesDao()

    public fun provideBaseContractDao(roomDatabase: WelnoliaDatabase): BaseContractDao =
        roomDatabase.baseContractDao()

    public fun providePaymentsDao(roomDatabase: WelnoliaDatabase): PaymentsDao =
        roomDatabase.paymentsDao()
}
