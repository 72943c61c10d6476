/*
 * Declares the suspending use case that requests archival payments, defaulting to the remote
 * source.
 */
package pl.welnolia.mtauron.features.main.paymentList

import pl.welnolia.mtauron.data.SourceDeciderModel

interface RequestArchivalPaymentsUseCase {
    suspend operator fun invoke(sourceType: SourceDeciderModel = SourceDeciderModel.Remote)
}
