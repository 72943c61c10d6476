/*
 * Builds the card for one ContractPaymentNumber. A header title is picked from the payment type,
 * and three AccountNumberItem rows follow, separated by dividers: account number, recipient name
 * and transfer title. Each row copies its own label and value when tapped.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.accountNumbersForPayment.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaCard
import pl.welnolia.mtauron.composeUi.WelnoliaDivider
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.accountNumbersForPayment.models.ContractPaymentNumber
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.accountNumbersForPayment.models.ContractPaymentType

@Composable
fun AccountNumbersColumnItem(
    contractPaymentNumber: ContractPaymentNumber
) {
    WelnoliaCard {
        Column(
            modifier = Modifier.padding(horizontal = 14.dp)
        ) {
            AccountNumbersHeader(
                value = when (contractPaymentNumber.type) {
                    ContractPaymentType.INVOICE_PAYMENT ->
                        stringResource(R.string.invoicePaymentTitle)
                    ContractPaymentType.INTEREST_PAYMENT ->
                        stringResource(R.string.interestPaymentTitle)
                }
            )
            WelnoliaDivider()
            AccountNumberItem(
                label = stringResource(R.string.receiverAccountNumberTitle),
                value = contractPaymentNumber.accountNumber.orEmpty()
            )
            WelnoliaDivider()
            AccountNumberItem(
                label = stringResource(R.string.receiverDataTitle),
                value = contractPaymentNumber.recipientName.orEmpty()
            )
            WelnoliaDivider()
            AccountNumberItem(
                label = stringResource(R.string.paymentTransferTitle),
                value = contractPaymentNumber.paymentName.orEmpty()
            )
        }
    }
}
