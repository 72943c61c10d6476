/*
 * Declares agreement calls: fetching one agreement's PDF by id, the user's marketing objection,
 * and the agreements offered for electronic invoices on the contract that the given customer id
 * numbers pick.
 */
package pl.welnolia.mtauron.data.repository

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.PdfFile
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.CustomerObjection

/** Kotlin form of the decompiled AgreementRepository.java, callable as suspend functions. */
interface AgreementRepository {
    suspend fun getAgreementFile(agreementId: Long): PdfFile

    suspend fun getMarketingObjection(): CustomerObjection

    suspend fun getElectronicInvoiceAgreements(customerIDNumbers: CustomerIDNumbers): ImmutableList<Agreement>
}
