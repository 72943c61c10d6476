/*
 * Declares a callable suspend operation that loads archival data, remote by default.
 */
package pl.welnolia.mtauron.features.main.archival

import pl.welnolia.mtauron.data.SourceDeciderModel

interface RequestArchivalInvoicesUseCase {

    suspend operator fun invoke(model: SourceDeciderModel = SourceDeciderModel.Remote)

}
