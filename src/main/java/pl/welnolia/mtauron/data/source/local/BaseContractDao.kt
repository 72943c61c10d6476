/*
 * Declares Room access to the base_contract table: observe or read all rows, insert with REPLACE
 * on conflict, delete all, and a transactional clear-then-insert.
 */
package pl.welnolia.mtauron.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.data.database.entities.BaseContractEntity

@Dao
interface BaseContractDao {

    @Query("SELECT * FROM base_contract")
    fun getBaseContractsFlow(): Flow<List<BaseContractEntity>>

    @Query("SELECT * FROM base_contract")
    suspend fun getBaseContracts(): List<BaseContractEntity>

    @Insert(onConflict = REPLACE)
    suspend fun insertAll(items: List<BaseContractEntity>)

    @Query("DELETE FROM base_contract")
    suspend fun clearAll()

    /**
     * Runs clearAll then insertAll as one transaction. Because the table is emptied first, REPLACE
     * can only resolve conflicts among the items themselves, and the later item wins.
     */
    @Transaction
    suspend fun insertAndReplce(items: List<BaseContractEntity>) {
        clearAll()
        insertAll(items)
    }

}
