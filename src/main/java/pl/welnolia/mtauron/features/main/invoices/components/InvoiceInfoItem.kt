/*
 * Renders one invoice as a card. It shows a header with the custom name (or a fallback title) and
 * an optional contract-type icon, then the address. Below that come the document type with a
 * preview icon when the invoice is downloadable, the document signature or number, a payment row
 * and a footer. The payment row's checkbox reports its checked state together with the payment's
 * documentId through onCheckBoxChange. The footer is either a usage-and-date block or a single
 * issue-date row, chosen by whether additionalData holds non-blank text. The card keeps no state
 * of its own and is redrawn entirely from the invoice it is given.
 */
package pl.welnolia.mtauron.features.main.invoices.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import androidx.compose.ui.unit.dp

import mtauron.composeapp.generated.resources.ContractTitleText
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.amountOfMeterTextNew
import mtauron.composeapp.generated.resources.createdDateColonTitle
import mtauron.composeapp.generated.resources.createdDateText
import mtauron.composeapp.generated.resources.icon_preview
import mtauron.composeapp.generated.resources.usageInfoText
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.payment.PaymentRowItem
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.extensions.toDateFormat
import pl.welnolia.mtauron.features.main.invoices.model.Invoice

@Composable
fun InvoiceInfoItem(
    invoice : Invoice,
    onInvoiceClick : () -> Unit,
    onCheckBoxChange : (Boolean, String) -> Unit
){
    WelnoliaCard {
        Column(
            modifier =  Modifier.padding(horizontal = 14.dp).padding(top = 14.dp)
        ) {
            Row {
                // Weight 1f gives the title all width left over after the icon, so the icon stays
                // at the right edge.
                Text(
                    text = invoice.customName ?: stringResource(Res.string.ContractTitleText),
                    modifier = Modifier.weight(1f),
                    style = WelnoliaTheme.typography.bold18()
                )
                // The icon appears only when both contractType and its iconId are non-null, and no
                // placeholder takes its place otherwise.
                invoice.contractType?.iconId?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                    )
                }
            }
            Spacer(Modifier.size(14.dp))
            // A missing address yields empty strings, so both address lines still take up vertical
            // space.
            Text(
                text = invoice.addressData?.fullStreet ?: "",
                style = WelnoliaTheme.typography.regular16()
            )
            Text(
                text = invoice.addressData?.fullCity ?: "",
                style = WelnoliaTheme.typography.regular16(),
            )
            Spacer(Modifier.size(14.dp))
            WelnoliaDivider()
            Spacer(Modifier.size(14.dp))
            Row(
                modifier = Modifier,
            ) {
                Text(
                    text = invoice.documentTypeDescription ?: invoice.documentType ?: "",
                    modifier = Modifier.weight(1f),
                    style = WelnoliaTheme.typography.bold16()
                )
                // canDownload is nullable, so == true treats null like false, and then neither the
                // click handler nor the preview icon is shown.
                val modifier = if(invoice.canDownload == true) Modifier.clickable(
                    onClick = onInvoiceClick
                ) else Modifier
                if(invoice.canDownload == true)
                Image(
                    modifier = modifier,
                    painter = painterResource(Res.drawable.icon_preview),
                    contentDescription = null,
                )
            }
            Spacer(Modifier.size(8.dp))
            Text(
                text = invoice.documentSignature ?: invoice.documentNumber ?: "",
                style = WelnoliaTheme.typography.regular14()
            )
            Spacer(Modifier.size(14.dp))
            WelnoliaDivider()
            // The lambda adds invoice.payment.documentId, so the caller learns which payment was
            // toggled as well as its new state.
            PaymentRowItem(invoice.payment) { isChecked ->
                onCheckBoxChange(isChecked, invoice.payment.documentId)
            }
            // isNullOrBlank sends null, "" and whitespace-only values such as "  " to the
            // issue-date branch. A null dateOfIssue becomes an empty date text in either branch.
            if(!invoice.additionalData.isNullOrBlank()){
                val date = invoice.dateOfIssue?.toDateFormat() ?: ""
                UsageComponent(date, invoice.additionalData)
            }else{
                val date = invoice.dateOfIssue?.toDateFormat() ?: ""
                DateOfIssueComponent(date)
            }
        }
    }
}

/**
 * Splits the row by weights 1:2, so the date column gets two thirds of the width. The amount is
 * inserted into the amountOfMeterTextNew format string.
 */
@Composable
private fun UsageComponent(
    date: String,
    amount: String
) {
    Row(
        modifier = Modifier.padding(vertical = 24.dp),
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringResource(Res.string.usageInfoText),
                style = WelnoliaTheme.typography.regular12()
            )
            Spacer(Modifier.size(4.dp))
            Text(
                text = stringResource(Res.string.amountOfMeterTextNew, amount),
                style = WelnoliaTheme.typography.bold16()
            )
        }
        Column(
            modifier = Modifier.weight(2f)
        ) {
            Text(
                text = stringResource(Res.string.createdDateColonTitle),
                style = WelnoliaTheme.typography.regular12()
            )
            Spacer(Modifier.size(4.dp))
            Text(
                text = date,
                style = WelnoliaTheme.typography.bold16()
            )
        }
    }
}

/**
 * Puts the label and the date on one line, 4dp apart, in smaller type than the usage block.
 */
@Composable
private fun DateOfIssueComponent(
    date : String
) {
    Row(
        modifier = Modifier.padding(vertical = 24.dp)
    ) {
        Text(
            stringResource(Res.string.createdDateText),
            style = WelnoliaTheme.typography.regular12()
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = date,
            style = WelnoliaTheme.typography.bold12()
        )
    }
}
