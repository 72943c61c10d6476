/*
 * Declares Room queries on archival_invoices. Reads return the whole table, either once as a list
 * or as a Flow that updates. There is also a bulk insert, a delete-all, and insertAllAndReplace,
 * which clears and then inserts inside one transaction.
 */
package pl.welnolia.mtauron.data.sources.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.data.entities.ArchivalInvoiceEntity

@Dao
interface ArchivalInvoicesDao {
    @Query("SELECT * FROM archival_invoices")
    suspend fun getArchivalInvoices(): List<ArchivalInvoiceEntity>

    @Query("SELECT * FROM archival_invoices")
    fun getArchivalInvoicesFlow(): Flow<List<ArchivalInvoiceEntity>>

    @Insert
    suspend fun insertAllArchivalInvoices(items: List<ArchivalInvoiceEntity>)

    @Query("DELETE FROM archival_invoices")
    suspend fun clearTable()

    @Transaction
    suspend fun insertAllAndReplace(invoices: List<ArchivalInvoiceEntity>) {
        // Clearing first means no old row stays next to the new list, and none can conflict with
        // it under the plain @Insert.
        clearTable()
        insertAllArchivalInvoices(invoices)
    }
}
