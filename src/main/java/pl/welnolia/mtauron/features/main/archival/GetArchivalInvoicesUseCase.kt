/*
 * Declares a suspending use case that returns a flow of archival invoice requests.
 */
package pl.welnolia.mtauron.features.main.archival

import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.features.main.archival.models.ArchivalInvoicesRequest

interface GetArchivalInvoicesUseCase {
    suspend operator fun invoke(): Flow<ArchivalInvoicesRequest>
}
