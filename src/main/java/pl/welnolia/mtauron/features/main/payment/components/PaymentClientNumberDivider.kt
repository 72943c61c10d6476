/*
 * Draws a horizontal divider with a gap of caller-chosen height above it only, separating
 * client-number groups in the payment list.
 */
package pl.welnolia.mtauron.features.main.payment.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import pl.welnolia.mtauron.coreUi.WelnoliaDivider

@Composable
fun PaymentClientNumberDivider(vertical: Dp) {
    Column {
        Spacer(modifier = Modifier.height(vertical))
        WelnoliaDivider()
    }
}
