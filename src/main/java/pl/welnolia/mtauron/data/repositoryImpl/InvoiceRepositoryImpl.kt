/*
 * Supplies invoice data by combining the remote invoice service with the local archival-invoice
 * table and converting results to domain models through InvoiceConverter. Archival invoices come
 * either from the server, which also writes them to the table as a cache, or from the table
 * itself. A flow variant exposes the table's contents as they are emitted. Listing current
 * invoices, downloading a PDF and enabling electronic invoices go straight to the service, the
 * last building its request with CommonConverter.
 */
package pl.welnolia.mtauron.data.repositoryImpl

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.welnolia.apimodels.api.AgreementApprovalDto
import pl.welnolia.apimodels.api.ElectronicInvoiceTurnOnRequest
import pl.welnolia.mtauron.core.extensions.minusYears
import pl.welnolia.mtauron.core.extensions.now
import pl.welnolia.mtauron.data.SourceDeciderModel
import pl.welnolia.mtauron.data.sourceDecider
import pl.welnolia.mtauron.data.converters.CommonConverter
import pl.welnolia.mtauron.data.converters.InvoiceConverter
import pl.welnolia.mtauron.data.repository.InvoiceRepository
import pl.welnolia.mtauron.data.sources.local.ArchivalInvoicesDao
import pl.welnolia.mtauron.data.sources.remote.InvoiceService
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.PdfFile
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement
import pl.welnolia.mtauron.features.main.archival.models.InvoiceArchiveModel
import kotlinx.datetime.LocalDateTime

class InvoiceRepositoryImpl(
    private val invoiceService: InvoiceService,
    private val invoiceDao: ArchivalInvoicesDao,
    private val invoiceConverter: InvoiceConverter,
    private val commonConverter: CommonConverter
) : InvoiceRepository {
    /**
     * The service result is mapped element by element to domain models and wrapped in an immutable
     * list; the local table is not touched.
     */
    override suspend fun getAllInvoices() =
        invoiceService.getAllInvoices().map { invoiceConverter.toDomain(it) }
            .toImmutableList()

    override suspend fun getArchiveInvoice(sourceDeciderModel: SourceDeciderModel): ImmutableList<InvoiceArchiveModel> {
        // Remote: fetch the last three years and cache them locally; local: read the cached invoices.
        return sourceDecider(sourceDeciderModel, {
            // The window runs from three years before now up to now; each bound calls now()
            // separately, so the two readings can differ slightly.
            invoiceService.getArchiveInvoice(
                LocalDateTime.now().minusYears(3), LocalDateTime.now()
            ).also {
                // Insert-and-replace runs before conversion, so the table holds what was fetched,
                // while the returned list is built from the service response rather than reread
                // from the table.
                invoiceDao.insertAllAndReplace(
                    it.map {
                        invoiceConverter.toEntity(it)
                    }
                )
            }.map { invoiceConverter.toDomain(it) }
        }, {
            invoiceDao.getArchivalInvoices().map { invoiceConverter.toDomain(it) }
        }).toImmutableList()
    }

    override suspend fun getArchiveInvoiceFlow(): Flow<ImmutableList<InvoiceArchiveModel>> {
        // Every emission from the table is converted and wrapped in a new immutable list, so
        // collectors receive one domain list per emission.
        return invoiceDao.getArchivalInvoicesFlow().map { invoiceList ->
            invoiceList.map { invoice ->
                invoiceConverter.toDomain(invoice)
            }
        }.map { it.toImmutableList() }
    }


    override suspend fun clearLocalArchivalInvoices() {
        invoiceDao.clearTable()
    }

    override suspend fun downloadInvoice(
        gnNumber: String, invoiceNumber: String, documentCode: String
    ): PdfFile {
        return invoiceService.downloadInvoice(gnNumber, invoiceNumber, documentCode).let {
            invoiceConverter.toDomain(it)
        }
    }

    override suspend fun turnOnElectronicInvoice(
        customerIdNumbers: CustomerIDNumbers, email: String, agreementList: ImmutableList<Agreement>
    ) {
        // Every agreement is sent, selected or not, as its id paired with its isSelected flag.
        val dtoList: List<AgreementApprovalDto> = agreementList.map {
            AgreementApprovalDto(
                it.id, it.isSelected
            )
        }
        // The customer number goes as a separate argument, where orEmpty turns null into an empty
        // string, and the whole CustomerIDNumbers also goes into the request body via
        // commonConverter.
        invoiceService.turnOnElectronicInvoice(
            customerIdNumbers.customerNumber.orEmpty(),
            ElectronicInvoiceTurnOnRequest(
                email,
                dtoList,
                commonConverter.toDto(customerIdNumbers)
            )
        )
    }
}
