/*
 * Renders one archived invoice as a card with a header (document type and icon), the document
 * number, and two rows separated by dividers. ArchivalInvoiceItem turns the model's nullable
 * fields into display strings and passes them to the private LabelValueDateButtonItem, which lays
 * out each row. A missing value becomes empty text, or "-" for usage. Only the second row can get
 * a download callback, and it gets one only when canDownload is true. Otherwise it receives null,
 * which hides the button.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.archival.components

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaCard
import pl.welnolia.mtauron.composeUi.WelnoliaDivider
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.extensions.toPlnValue
import pl.welnolia.mtauron.core.extensions.toDateFormat
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.InvoiceArchiveModel

@Composable
internal fun ArchivalInvoiceItem(
    model: InvoiceArchiveModel,
    onDownload: () -> Unit,
) {
    WelnoliaCard {
        Column(
            modifier =
                Modifier
                    .padding(horizontal = 14.dp)
                    .padding(top = 14.dp),
        ) {
            Row {
                // Weight 1f gives the title all width the icon does not need, so the icon stays
                // pinned to the row's end.
                Text(
                    modifier =
                        Modifier
                            .weight(1f),
                    text = model.documentTypeDescription ?: "",
                    style = WelnoliaTheme.typography.bold18,
                )
                Image(
                    painter = painterResource(R.drawable.invoice_archive),
                    contentDescription = null,
                )
            }
            Spacer(modifier = Modifier.height(14.dp))
            Text(
                text = model.documentNumberDescription ?: "",
                style = WelnoliaTheme.typography.regular14,
            )
            Spacer(modifier = Modifier.height(20.dp))
            WelnoliaDivider()
            // The formatted amount is remembered per paymentValue, so formatting reruns only when
            // that value changes; a null amount gives an empty string. This row never receives a
            // callback, so it never shows a button.
            LabelValueDateButtonItem(
                label = stringResource(R.string.paymentText),
                value =
                    remember(model.paymentValue) { model.paymentValue?.let { it.toPlnValue() }.orEmpty() },
                dateLabel = stringResource(R.string.dueDateColonText),
                dateValue =
                    model.dateOfPayment?.let { it.toDateFormat() }.orEmpty(),
            )
            WelnoliaDivider()
            // Usage is converted to Double before formatting, so a whole number such as 250
            // appears as the text 250.0 inside kwhValue; a null usage shows "-" instead.
            LabelValueDateButtonItem(
                label = stringResource(R.string.usageInfoText),
                value =
                    model.usage?.toDouble()?.let {
                        stringResource(R.string.kwhValue, it.toString())
                    } ?: "-",
                dateLabel = stringResource(R.string.createdDateColonTitle),
                dateValue =
                    model.dateOfIssue?.let { it.toDateFormat() }.orEmpty(),
                onButtonClick =
                    if (model.canDownload == true) {
                        // Comparing with true treats a null canDownload like false, so the button
                        // is hidden unless the flag is explicitly set.
                        onDownload
                    } else {
                        null
                    },
            )
        }
    }
}

/**
 * Splits the row into a left column (label over value) with weight 35 and a right part with weight
 * 65. The right part holds the date column plus an optional button. IntrinsicSize.Min makes the
 * row as tall as its tallest child, so the button's fillMaxHeight matches the text instead of
 * growing without bound.
 */
@Composable
private fun LabelValueDateButtonItem(
    label: String,
    value: String,
    dateLabel: String,
    dateValue: String,
    onButtonClick: (() -> Unit)? = null,
) {
    Row(
        modifier =
            Modifier
                .padding(vertical = 14.dp)
                .height(IntrinsicSize.Min),
    ) {
        Column(modifier = Modifier.weight(35f)) {
            Text(
                text = label,
                style = WelnoliaTheme.typography.regular12,
            )
            Text(
                text = value,
                style = WelnoliaTheme.typography.bold16,
            )
        }
        // The inner row repeats IntrinsicSize.Min so fillMaxHeight on the button resolves to the
        // height of the date column.
        Row(
            modifier =
                Modifier
                    .weight(65f)
                    .height(IntrinsicSize.Min),
        ) {
            // Weight 1f lets the date column take whatever width the button leaves, or the whole
            // right part when no button is shown.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = dateLabel,
                    style = WelnoliaTheme.typography.regular12,
                )
                Text(
                    text = dateValue,
                    style = WelnoliaTheme.typography.bold16,
                )
            }
            // The button is composed only when a callback is passed, so passing null is how
            // callers hide it.
            if (onButtonClick != null) {
                WelnoliaButtonPrimary(
                    modifier =
                        Modifier
                            .fillMaxHeight()
                            .padding(horizontal = 12.dp),
                    text = stringResource(R.string.showText),
                    onClick = onButtonClick,
                    textStyle = WelnoliaTheme.typography.semiBold16,
                )
            }
        }
    }
}
