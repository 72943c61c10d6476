/*
 * Declares terms calls: the terms-of-service PDF, the agreements to show at registration or for
 * the current user, and sending the user's agreement choices back.
 */
package pl.welnolia.mtauron.data.repository

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.domain.model.PdfFile
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement

/** Kotlin form of the decompiled TermsOfServiceRepository.java, callable as suspend functions. */
interface TermsOfServiceRepository {
    suspend fun getTermsOfServiceFile(): PdfFile

    suspend fun getAgreementsForRegistration(): ImmutableList<Agreement>

    suspend fun getAgreementsForUser(): ImmutableList<Agreement>

    suspend fun sendUserAgreements(agreements: ImmutableList<Agreement>)
}
