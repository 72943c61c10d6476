/*
 * Suspend use case that requests archival payments, with the source defaulting to Remote.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList

import pl.welnolia.mtauron.data.model.SourceDecider

interface RequestArchivalPaymentsUseCase {
  suspend operator fun invoke(sourceDecider: SourceDecider = SourceDecider.Remote)
}
