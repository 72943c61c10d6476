/*
 * Declares the Room database over four entity tables at schema version 5, with abstract DAO
 * accessors that WelnoliaDatabase_Impl implements.
 */
package pl.welnolia.mtauron.data

import androidx.room.Database
import androidx.room.RoomDatabase
import pl.welnolia.mtauron.data.entities.ArchivalInvoiceEntity
import pl.welnolia.mtauron.data.entities.BaseContractEntity
import pl.welnolia.mtauron.data.entities.NotificationEntity
import pl.welnolia.mtauron.data.entities.PaymentArchiveModelEntity
import pl.welnolia.mtauron.data.sources.local.ArchivalInvoicesDao
import pl.welnolia.mtauron.data.sources.local.BaseContractDao
import pl.welnolia.mtauron.data.sources.local.NotificationDao
import pl.welnolia.mtauron.data.sources.local.PaymentsDao

/**
 * Raising version also needs the matching version in the open delegate, and a new entity needs its
 * table in the create, validate, tracker and clear code.
 */
@Database(
    entities = [
        NotificationEntity::class,
        ArchivalInvoiceEntity::class,
        BaseContractEntity::class,
        PaymentArchiveModelEntity::class,
    ],
    version = 5
)

abstract class WelnoliaDatabase: RoomDatabase() {
    companion object {
        /**
         * Compile-time constant reachable without a database instance.
         */
        const val NAME = "MWelnoliaDatabase"
    }
    /**
     * Each accessor is backed in WelnoliaDatabase_Impl by a lazy value, so one database hands out
     * a single DAO per type.
     */
    abstract fun notificationDao(): NotificationDao
    abstract fun archivalInvoicesDao(): ArchivalInvoicesDao
    abstract fun baseContractDao(): BaseContractDao
    abstract fun paymentsDao(): PaymentsDao
}
