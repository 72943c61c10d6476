/*
 * Renders one archived payment as a clickable card row with three label-over-value columns (type,
 * date, amount) and a right-aligned arrow. A tap anywhere on the card calls onClick. The private
 * helper at the bottom builds each column, so all three share the same label and value styles.
 */
package pl.welnolia.mtauron.features.main.paymentList

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.arrowIcon
import mtauron.composeapp.generated.resources.stringResourceAmount
import mtauron.composeapp.generated.resources.stringResourceDate
import mtauron.composeapp.generated.resources.stringResourceType
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.core.extensions.toDateFormat
import pl.welnolia.mtauron.core.extensions.toPlnValue
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentArchiveModel

@Composable
fun PaymentListItem(model: PaymentArchiveModel, onClick: () -> Unit) {
    WelnoliaCard(onClick = onClick) {
        // height(IntrinsicSize.Min) gives the row a bounded height equal to its tallest child,
        // which lets the arrow Box's fillMaxHeight stretch to match the columns. The two padding
        // calls stack: 24dp top and bottom, 14dp at the start and 24dp at the end.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(vertical = 24.dp)
                    .padding(start = 14.dp, end = 24.dp)
        ) {
            // The type column has no weight, so it takes only its content width. If model.type or
            // its res is null, the value becomes an empty string and the label appears alone.
            PaymentListItemLabelValue(
                label = stringResource(Res.string.stringResourceType),
                value = model.type?.res?.let { stringResource(it) }.orEmpty(),
            )

            Spacer(modifier = Modifier.width(14.dp))

            // The date and amount columns both have weight 1f, so they split the width left after
            // the type column, the spacers and the arrow equally.
            PaymentListItemLabelValue(
                modifier = Modifier.weight(1f),
                label = stringResource(Res.string.stringResourceDate),
                value = model.paymentDate.toDateFormat(),
            )

            // remember has no keys, so the amount is formatted on first composition and the cached
            // string is reused on later recompositions of this slot.
            val value = remember { model.value.toPlnValue() }
            PaymentListItemLabelValue(
                modifier = Modifier.weight(1f),
                label = stringResource(Res.string.stringResourceAmount),
                value = value,
            )

            Spacer(modifier = Modifier.width(14.dp))

            // The Box fills the row's intrinsic height and aligns its content to the center end,
            // which keeps the arrow vertically centred against the right edge.
            Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.CenterEnd) {
                // The arrow drawable is rotated 270 degrees. Its contentDescription is null, so
                // accessibility services skip it.
                Image(
                    painter = painterResource(Res.drawable.arrowIcon),
                    contentDescription = null,
                    modifier = Modifier.rotate(270f),
                )
            }
        }
    }
}

/**
 * The label uses regular12 and the value bold16, with an 8dp gap between them. The modifier
 * defaults to Modifier, so a caller that passes no weight gets a column sized to its content.
 */
@Composable
private fun PaymentListItemLabelValue(label: String, value: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(text = label, style = WelnoliaTheme.typography.regular12())
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = value, style = WelnoliaTheme.typography.bold16())
    }
}
