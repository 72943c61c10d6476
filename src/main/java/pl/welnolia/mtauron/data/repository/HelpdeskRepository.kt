package pl.welnolia.mtauron.data.repository

import pl.welnolia.mtauron.domain.model.OCCToken

/** Kotlin form of the decompiled HelpdeskRepository.java, callable as suspend functions. */
interface HelpdeskRepository {
    suspend fun getOCCToken(): OCCToken

    suspend fun orderFastCall(phoneNumber: String)
}
