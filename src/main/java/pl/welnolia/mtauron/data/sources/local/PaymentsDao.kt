/*
 * Declares the Room queries for the archival_payments table: a one-off read, a read observed as a
 * flow, a full delete, a bulk insert, and a replace built from the delete followed by the insert.
 */
package pl.welnolia.mtauron.data.sources.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.data.entities.PaymentArchiveModelEntity

@Dao
interface PaymentsDao {
    @Query("SELECT * FROM archival_payments")
    suspend fun getArchivalPayments(): List<PaymentArchiveModelEntity>

    @Query("SELECT * FROM archival_payments")
    fun getArchivalPaymentsFlow(): Flow<List<PaymentArchiveModelEntity>>

    @Query("DELETE FROM archival_payments")
    suspend fun clearTable()

    @Insert
    suspend fun insertAllPaymentsInvoices(list: List<PaymentArchiveModelEntity>)

    // Replaces the whole archive with the given payments.
    @Transaction
    suspend fun insertAllAndReplace(list: List<PaymentArchiveModelEntity>) {
        // The delete runs before the insert so that the table ends up holding only the given list.
        clearTable()
        insertAllPaymentsInvoices(list)
    }
}
