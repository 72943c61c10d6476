/*
 * Request payload pairing two AgreementList values: customer numbers and payments.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model

import agreement.AgreementList

data class PaymentArchiveRequestModel(
    val customerNumbers: AgreementList,
    val payments: AgreementList
)
