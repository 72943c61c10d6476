/*
 * Declares Room access to the archival_invoices table: observe all rows as a Flow, read them once,
 * bulk insert, delete everything, and replace the whole table's contents.
 */
package pl.welnolia.mtauron.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.data.database.entities.ArchivalInvoiceEntity

@Dao
interface ArchivalInvoicesDao {

    @Query("SELECT * FROM archival_invoices")
    fun getArchivalInvoicesFlow(): Flow<List<ArchivalInvoiceEntity>>

    @Query("SELECT * FROM archival_invoices")
    fun getArchivalInvoices(): List<ArchivalInvoiceEntity>

    @Insert
    suspend fun insertAllArchivalInvoices(items: List<ArchivalInvoiceEntity>)

    @Query("DELETE FROM archival_invoices")
    suspend fun clearTable()

    /**
     * The delete and the insert commit together, so if the insert fails, the old rows are kept.
     */
    @Transaction
    suspend fun insertAllAndReplace(items: List<ArchivalInvoiceEntity>) {
        clearTable()
        insertAllArchivalInvoices(items)
    }
}
