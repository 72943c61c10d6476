/*
 * Draws one row of the payment archive list as a clickable card. The row shows the payment's type,
 * date and amount side by side, with a rotated icon at the right edge. Each label-and-value column
 * comes from a private helper that stacks a small regular label above a bold value. The caller's
 * click handler is passed straight to the card.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaCard
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.extensions.toDateFormat
import pl.welnolia.mtauron.core.extensions.toPlnValue
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentArchiveModel

@Composable
fun PaymentListItem(
  model: PaymentArchiveModel,
  onClick: () -> Unit,
) {
  WelnoliaCard(
    onClick = onClick,
  ) {
    // Height IntrinsicSize.Min sizes the row to its content, so the icon Box's fillMaxHeight
    // matches the tallest text column rather than growing without limit.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Min)
        .padding(vertical = 24.dp)
        .padding(start = 14.dp, end = 24.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      // A payment with no type, or a type with no resource, still gets its label column with an
      // empty value, so the other columns keep their places.
      val type = model.type?.res?.let { stringResource(it) }
      PaymentListItemLabelValue(
        label = stringResource(R.string.typeColonText),
        value = type.orEmpty(),
      )
      Spacer(modifier = Modifier.width(14.dp))
      // Date and amount split the leftover width equally through weight 1f. The type column takes
      // only the width its text needs.
      PaymentListItemLabelValue(
        label = stringResource(R.string.paymentDateColonText),
        value = model.paymentDate.toDateFormat(),
        modifier = Modifier.weight(1f),
      )
      // Formatted once and kept for the lifetime of this composition
      val value = remember {
        model.value.toPlnValue()
      }
      PaymentListItemLabelValue(
        label = stringResource(R.string.paymentAmountColonText),
        value = value,
        modifier = Modifier.weight(1f),
      )
      Spacer(modifier = Modifier.width(14.dp))
      Box(
        modifier = Modifier.fillMaxHeight(),
        contentAlignment = Alignment.TopCenter,
      ) {
        // The icon_more drawable is drawn rotated by 270 degrees. It carries no content
        // description, so accessibility services skip it.
        Image(
          painter = painterResource(R.drawable.icon_more),
          contentDescription = null,
          modifier = Modifier.rotate(270f),
        )
      }
    }
  }
}

/**
 * The modifier parameter is applied to the Column, which is how the caller's weight reaches each
 * label-and-value column.
 */
@Composable
private fun PaymentListItemLabelValue(
  label: String,
  value: String,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = label,
      style = WelnoliaTheme.typography.regular12,
    )
    Spacer(
      modifier = Modifier
        .height(8.dp),
    )
    Text(
      text = value,
      style = WelnoliaTheme.typography.bold16,
    )
  }
}
