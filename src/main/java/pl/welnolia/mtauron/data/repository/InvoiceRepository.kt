/*
 * Declares invoice calls: current invoices, the archive, PDF download and switching on electronic
 * invoices. The archive is read either once, from the source a SourceDeciderModel picks, or as a
 * Flow of lists.
 */
package pl.welnolia.mtauron.data.repository

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.data.SourceDeciderModel
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.PdfFile
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement
import pl.welnolia.mtauron.features.main.archival.models.InvoiceArchiveModel
import pl.welnolia.mtauron.features.main.invoices.model.Invoice

/** Kotlin form of the decompiled InvoiceRepository.java, callable as suspend functions. */
interface InvoiceRepository {
    suspend fun getAllInvoices(): ImmutableList<Invoice>

    suspend fun clearLocalArchivalInvoices()

    suspend fun getArchiveInvoice(sourceDeciderModel: SourceDeciderModel): ImmutableList<InvoiceArchiveModel>

    suspend fun getArchiveInvoiceFlow(): Flow<ImmutableList<InvoiceArchiveModel>>

    /**
     * A document is named by three plain strings (customer number, document number and type)
     * rather than by CustomerIDNumbers.
     */
    suspend fun downloadInvoice(customerNumber: String, documentNumber: String, documentType: String): PdfFile

    suspend fun turnOnElectronicInvoice(customerIDNumbers: CustomerIDNumbers, customerEmail: String, agreements: ImmutableList<Agreement>)
}
