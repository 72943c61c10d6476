/*
 * Contract for getting archival invoices as a flow of ArchivalInvoicesRequest values.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.archival

import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.ArchivalInvoicesRequest

interface GetArchivalInvoicesUseCase {
    suspend operator fun invoke(): Flow<ArchivalInvoicesRequest>
}
