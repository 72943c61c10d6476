/*
 * Draws one selectable energy point from a PaymentDetails as a column with its name, optional
 * street, city and a labelled PPE number. Selection is not stored here: the caller passes
 * isSelected and receives taps through onClick, so the card only shows the state it is given. A
 * change in isSelected animates the border between the primary and cloudy colours.
 */
@file:JvmName("EnergyPointComponentKt")

package pl.welnolia.mtauron.features.main.energyAdvisorSelector.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.ppeNumberLabel
import mtauron.composeapp.generated.resources.unnamedPoint
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.main.payment.model.PaymentDetails

// Selectable card with the point's name, address and PPE number; the border is highlighted when selected.
@Composable
fun EnergyPointComponent(
    modifier: Modifier = Modifier,
    paymentDetails: PaymentDetails,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // animateColorAsState recomposes while the colour moves toward its new target, so toggling
    // isSelected fades the border instead of switching it at once.
    val borderColor by animateColorAsState(
        if (isSelected) WelnoliaTheme.colors.primary else WelnoliaTheme.colors.colorCloudy
    )
    // Clipping before clickable keeps the touch ripple inside the 8dp rounded corners, the border
    // is drawn after fillMaxWidth so it spans the full width, and the final padding keeps the text
    // 16dp inside that border.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        // Falls back to the unnamed-point label when the point has no name.
        Text(
            text = paymentDetails.name ?: stringResource(Res.string.unnamedPoint),
            lineHeight = 26.sp,
            style = WelnoliaTheme.typography.semiBold16()
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Reading fullStreet into a local lets the null check smart-cast it to a non-null String,
        // and the street line is left out entirely when it is missing.
        val fullStreet = paymentDetails.address.fullStreet
        if (fullStreet != null) {
            Text(
                text = fullStreet,
                style = WelnoliaTheme.typography.regular14()
            )
        }
        // fullCity is passed straight to Text, so the city line is shown on every card, even when
        // there is no street line.
        Text(
            text = paymentDetails.address.fullCity,
            style = WelnoliaTheme.typography.regular14()
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The label and the PPE number share one line, with a 2dp gap between them.
        Row {
            Text(
                text = stringResource(Res.string.ppeNumberLabel),
                style = WelnoliaTheme.typography.regular14()
            )
            Spacer(modifier = Modifier.width(2.dp))
            // Both customerIDNumbers and its ppeNumber must be non-null; if either is null,
            // composition throws IllegalArgumentException.
            Text(
                text = requireNotNull(paymentDetails.customerIDNumbers?.ppeNumber),
                style = WelnoliaTheme.typography.bold14()
            )
        }
    }
}
