package pl.welnolia.mtauron.data.repository

import pl.welnolia.mtauron.features.main.balanceDetails.models.Balance

/** Kotlin form of the decompiled BalanceRepository.java, callable as suspend functions. */
interface BalanceRepository {
    suspend fun getBalance(id: String): Balance
}
