/*
 * Renders one archived invoice as a card with a title row, the document number and two label/value
 * rows between dividers. ArchivalInvoiceItem turns the model's nullable fields into display
 * strings and passes them to LabelValueDateButtonItem, which lays out each row. A missing value
 * becomes an empty string, except usage, which becomes "-". The download button appears only on
 * the second row, and only when the model allows it. It then calls the caller's onDownload.
 */
package pl.welnolia.mtauron.features.main.archival.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.archival_invoice_date_of_issue_label
import mtauron.composeapp.generated.resources.archival_invoice_last_payment_label
import mtauron.composeapp.generated.resources.consents_checkbox_info_button
import mtauron.composeapp.generated.resources.icon_chevron_right
import mtauron.composeapp.generated.resources.invoice_usage_template
import mtauron.composeapp.generated.resources.label_balance
import mtauron.composeapp.generated.resources.label_invoice_usage

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import pl.welnolia.mtauron.core.extensions.toDateFormat
import pl.welnolia.mtauron.core.extensions.toPlnValue
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.main.archival.models.InvoiceArchiveModel

/**
 * The download button is shown only when canDownload is exactly true. A null or false value gives
 * the row a null onClick, so no button is composed.
 */
@Composable
fun ArchivalInvoiceItem(model: InvoiceArchiveModel, onDownload: () -> Unit) {
    WelnoliaCard {
        Column(
            modifier = Modifier.padding(horizontal = 14.dp).padding(top = 14.dp),
        ) {
            // weight(1f) lets the title take all width the chevron does not need. A long document
            // type then wraps instead of pushing the icon out of the card.
            Row {
                Text(
                    modifier = Modifier.weight(1f),
                    text = model.documentTypeDescription.orEmpty(),
                    style = WelnoliaTheme.typography.bold18(),
                )
                Image(
                    painter = painterResource(Res.drawable.icon_chevron_right),
                    contentDescription = null,
                )
            }
            Spacer(Modifier.height(14.dp))
            Text(
                text = model.documentNumberDescription.orEmpty(),
                style = WelnoliaTheme.typography.regular14(),
            )
            Spacer(Modifier.height(20.dp))
            WelnoliaDivider()
            // The balance string is remembered under the key paymentValue, so toPlnValue runs
            // again only when that value changes. A null payment or a null payment date shows as
            // an empty string.
            LabelValueDateButtonItem(
                label = stringResource(Res.string.label_balance),
                lastDateLabel = stringResource(Res.string.archival_invoice_last_payment_label),
                balance = remember(model.paymentValue) { model.paymentValue?.toPlnValue().orEmpty() },
                value = model.dateOfPayment?.toDateFormat().orEmpty(),
            )
            WelnoliaDivider()
            // Unlike the other fields, a null usage shows "-". A present usage is turned into a
            // string with toString and inserted into the usage template.
            LabelValueDateButtonItem(
                label = stringResource(Res.string.label_invoice_usage),
                lastDateLabel = stringResource(Res.string.archival_invoice_date_of_issue_label),
                balance = model.usage?.let { stringResource(Res.string.invoice_usage_template, it.toString()) } ?: "-",
                value = model.dateOfIssue?.toDateFormat().orEmpty(),
                onClick = if (model.canDownload == true) onDownload else null,
            )
        }
    }
}

/**
 * The row splits its width 35:65 between the label column and the date area. For example, a 300dp
 * row gives 105dp and 195dp. IntrinsicSize.Min sets the row height to its tallest child, so the
 * button's fillMaxHeight matches the text columns instead of filling unbounded space.
 */
@Composable
private fun LabelValueDateButtonItem(label: String, balance: String, lastDateLabel: String, value: String, onClick: (() -> Unit)? = null) {
    Row(
        modifier = Modifier.padding(vertical = 14.dp).height(IntrinsicSize.Min)
    ) {
        Column(modifier = Modifier.weight(35f)) {
            Text(
                text = label,
                style = WelnoliaTheme.typography.regular12(),
            )
            Text(
                text = balance,
                style = WelnoliaTheme.typography.bold16(),
            )
        }
        Row(
            modifier = Modifier.weight(65f).height(IntrinsicSize.Min)
        ) {
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = lastDateLabel,
                    style = WelnoliaTheme.typography.regular12(),
                )
                Text(
                    text = value,
                    style = WelnoliaTheme.typography.bold16(),
                )
            }
            // With a null onClick no button is composed, and the date column fills the whole
            // 65-weight area.
            onClick?.let {
                WelnoliaButtonPrimary(
                    modifier = Modifier.fillMaxHeight().padding(horizontal = 12.dp),
                    text = stringResource(Res.string.consents_checkbox_info_button),
                    onClick = it,
                    textStyle = WelnoliaTheme.typography.semiBold16(),
                )
            }
        }
    }
}
