/*
 * Fills a WelnoliaCard with one contract payment's details: a header chosen by payment type, then
 * rows for account number, recipient name and payment name, each preceded by a WelnoliaDivider.
 * All text comes from string resources or the contractPaymentNumber fields, and nothing is stored
 * or changed.
 */
package pl.welnolia.mtauron.features.main.accountNumbersForPayment.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.models.ContractPaymentNumber
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.models.ContractPaymentType
import app.resources.AccountNumberStringResource
import app.resources.AccountNumbersUiStringResource

@Composable
public fun AccountNumbersColumnItem(contractPaymentNumber: ContractPaymentNumber) {
    WelnoliaCard {
        // The horizontal padding sits on the Column, so the header, dividers and all three rows
        // share the same side inset.
        Column(modifier = Modifier.padding(horizontal = 14.dp)) {
            // The when is used as a value with no else branch, so it compiles only while these two
            // cases cover every ContractPaymentType, and a new type needs its own header here.
            val header = when (contractPaymentNumber.type) {
                ContractPaymentType.INVOICE_PAYMENT ->
                    stringResource(AccountNumbersUiStringResource.accountNumbersHeaderText.value)

                ContractPaymentType.INTEREST_PAYMENT ->
                    stringResource(AccountNumbersUiStringResource.accountNumbersInterestHeaderText.value)
            }
            AccountNumbersHeader(header)
            WelnoliaDivider()
            // A null field becomes an empty string, so the row still shows its label and passes an
            // empty value on.
            AccountNumberItem(
                stringResource(AccountNumberStringResource.accountNumberItemAccountNumberHeader.value),
                contractPaymentNumber.accountNumber ?: ""
            )
            WelnoliaDivider()
            AccountNumberItem(
                stringResource(AccountNumberStringResource.accountNumberItemRecipientHeader.value),
                contractPaymentNumber.recipientName ?: ""
            )
            WelnoliaDivider()
            AccountNumberItem(
                stringResource(AccountNumberStringResource.accountNumberItemPaymentHeader.value),
                contractPaymentNumber.paymentName ?: ""
            )
        }
    }
}
