/*
 * Shows the details of one archived payment. The screen holds a PaymentArchiveModel, and Content
 * passes it to PaymentArchiveDetailsContent. That function lays out a scrollable white card with
 * five label/value rows separated by dividers. Null model fields are shown as empty strings, so
 * each label still appears even when its value is missing.
 */
package pl.welnolia.mtauron.features.main.paymentList.paymentArchiveDetails

import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.core.extensions.toDateFormat
import pl.welnolia.mtauron.core.extensions.toPlnValue
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.fab.FabSpacer
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentArchiveModel
import app.resources.StringResources
import app.resources.StringResources3
import app.resources.StringResources4
import app.resources.Strings

/**
 * Both annotations apply to the constructor property, so PaymentArchiveModel must itself be
 * parcelable and serializable for this screen to be saved and restored.
 */
@Parcelize
@Serializable
class PaymentArchiveDetailsScreen(
    private val paymentArchiveModel: PaymentArchiveModel
) : UniqueScreen(),
    Parcelable {
    @Composable
    override fun Content() {
        PaymentArchiveDetailsContent(paymentArchiveModel)
    }
}

@Composable
internal fun PaymentArchiveDetailsContent(model: PaymentArchiveModel) {
    WelnoliaInnerScaffoldContent(topBar = {}) {
        // verticalScroll comes before the padding modifiers, so the padding is part of the
        // scrolled content and moves with it.
        Column(
            modifier =
                Modifier
                    .verticalScroll(state = rememberScrollState())
                    .padding(horizontal = 14.dp)
                    .padding(top = 14.dp, bottom = FabSpacer.space)
        ) {
            // The background is set before the padding, so the white rounded card also covers the
            // 14dp horizontal inset around the rows.
            Column(
                modifier =
                Modifier
                    .background(WelnoliaTheme.colors.colorWhite, RoundedCornerShape(3.dp))
                    .padding(horizontal = 14.dp)
            ) {
                // A null document number becomes an empty string, so the row keeps its label with
                // a blank value.
                PaymentArchiveItem(stringResource(Strings.documentNumberLabel), model.documentNumber.orEmpty())
                WelnoliaDivider()
                PaymentArchiveItem(stringResource(Strings.clientAddress), model.address)
                WelnoliaDivider()
                // toDateFormat runs only when paymentDateDay is non-null; otherwise the value is
                // blank.
                PaymentArchiveItem(
                    stringResource(StringResources.paymentDateLabel),
                    model.paymentDateDay?.toDateFormat().orEmpty()
                )
                WelnoliaDivider()
                // The formatted amount is computed once and reused across recompositions.
                val amount = remember { model.documentAmount?.toPlnValue().orEmpty() }
                PaymentArchiveItem(stringResource(StringResources3.documentAmountLabel), amount)
                WelnoliaDivider()
                val value = remember { model.value.toPlnValue() }
                PaymentArchiveItem(stringResource(StringResources4.paymentValueLabel), value)
            }
        }
    }
}
