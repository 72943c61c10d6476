package pl.welnolia.mtauron.data.database

import androidx.room.RoomDatabase
import pl.welnolia.mtauron.data.source.local.ArchivalInvoicesDao
import pl.welnolia.mtauron.data.source.local.BaseContractDao
import pl.welnolia.mtauron.data.source.local.NotificationDao
import pl.welnolia.mtauron.data.source.local.PaymentsDao

/**
 * Declares the four DAOs. WelnoliaDatabase_Impl implements each accessor and returns one lazily
 * built instance per DAO.
 */
abstract class WelnoliaDatabase : RoomDatabase() {
    companion object {
        const val NAME = "MWelnoliaDatabase"
    }

    abstract fun notificationDao(): NotificationDao
    abstract fun archivalInvoicesDao(): ArchivalInvoicesDao
    abstract fun baseContractDao(): BaseContractDao
    abstract fun paymentsDao(): PaymentsDao
}
