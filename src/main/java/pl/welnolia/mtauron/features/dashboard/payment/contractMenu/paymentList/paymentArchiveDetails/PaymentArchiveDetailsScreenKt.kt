/*
 * Builds the detail view for one archived payment: a scaffold with a title bar and a scrolling
 * column that holds a white, rounded card. The card stacks five label-and-value rows separated by
 * dividers. They show the document number, address, due date, document amount and paid amount,
 * taken from the model. Missing nullable fields appear as empty text rather than being hidden, so
 * the card always has the same five rows.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.paymentArchiveDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaAppBar
import pl.welnolia.mtauron.composeUi.WelnoliaDivider
import pl.welnolia.mtauron.composeUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.composeUi.extensions.none
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.extensions.toPlnValue
import pl.welnolia.mtauron.core.extensions.toDateFormat
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentArchiveModel
import pl.welnolia.mtauron.features.fab.FabSpacer

/**
 * Takes the whole model and reads its fields directly. It holds no state other than the two
 * remembered amount strings.
 */
@Composable
internal fun PaymentArchiveDetailsContent(paymentModel: PaymentArchiveModel) {
    WelnoliaInnerScaffoldContent(
        topBar = {
            WelnoliaAppBar(
                text = stringResource(R.string.paymentListText),
                windowInsets = WindowInsets.none,
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 14.dp)
                    // bottom space keeps the content clear of the floating action button
                    .padding(top = 14.dp, bottom = FabSpacer.space),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This inner column draws the white card. Its horizontal padding sits inside the
                // background, so the rows are inset from the card edge, while the outer padding
                // keeps the card off the screen edges.
                Column(
                    modifier = Modifier
                        .background(
                            color = WelnoliaTheme.colors.colorWhite,
                            shape = RoundedCornerShape(3.dp),
                        )
                        .padding(horizontal = 14.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // documentNumber may be null, and orEmpty then shows an empty value under the
                    // label instead of dropping the row.
                    PaymentArchiveItem(
                        label = stringResource(R.string.documentNumberText),
                        value = paymentModel.documentNumber.orEmpty(),
                    )
                    WelnoliaDivider()
                    PaymentArchiveItem(
                        label = stringResource(R.string.contractAddressTitle),
                        value = paymentModel.address,
                    )
                    WelnoliaDivider()
                    // A null due date skips toDateFormat and yields an empty string.
                    PaymentArchiveItem(
                        label = stringResource(R.string.invoicePaymentDueDateText),
                        value = paymentModel.paymentDateDay?.toDateFormat().orEmpty(),
                    )
                    WelnoliaDivider()
                    // Formatted once on first composition and reused on recomposition. A null
                    // document amount becomes an empty string.
                    val amount = remember {
                        paymentModel.documentAmount?.toPlnValue() ?: ""
                    }
                    PaymentArchiveItem(
                        label = stringResource(R.string.amountToPayFromDocumentText),
                        value = amount,
                    )
                    WelnoliaDivider()
                    // value is formatted directly with no null fallback, and it is likewise cached
                    // by remember across recompositions.
                    val paymentAmount = remember {
                        paymentModel.value.toPlnValue()
                    }
                    PaymentArchiveItem(
                        label = stringResource(R.string.paymentAmountText),
                        value = paymentAmount,
                    )
                }
            }
        },
    )
}
