/*
 * Reads, bulk-inserts and deletes base_contract rows through Room. insertAndReplce runs clearAll
 * and then insertAll inside one transaction, so the contents are swapped as a unit, and a failed
 * insert rolls back the delete.
 */
package pl.welnolia.mtauron.data.sources.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.data.entities.BaseContractEntity

/**
 * Room data-access object for base_contract. All reads return every row.
 */
@Dao
interface BaseContractDao {
    @Query("SELECT * FROM base_contract")
    suspend fun getBaseContracts(): List<BaseContractEntity>

    @Query("SELECT * FROM base_contract")
    fun getBaseContractsFlow(): Flow<List<BaseContractEntity>>

    @Insert
    suspend fun insertAll(items: List<BaseContractEntity>)

    @Query("DELETE FROM base_contract")
    suspend fun clearAll()

    @Transaction
    suspend fun insertAndReplce(data: List<BaseContractEntity>) {
        clearAll()
        insertAll(data)
    }
}
