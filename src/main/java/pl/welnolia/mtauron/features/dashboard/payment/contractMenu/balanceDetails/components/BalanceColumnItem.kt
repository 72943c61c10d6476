/*
 * Builds one card of balance details: a header, then three label and amount rows for the charge,
 * the interest note and the partial sum, with dividers between them. Each nullable amount is
 * rounded up to two decimal places, and null is shown as zero. The sign of each rounded amount is
 * passed to BalanceLabelValueItem, which shows the amount without its sign and uses the sign only
 * for color. All derived values are remembered and keyed on their inputs, so recomposition reuses
 * them until an input changes.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.balanceDetails.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import java.math.RoundingMode
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaCard
import pl.welnolia.mtauron.composeUi.WelnoliaDivider

@Composable
fun BalanceColumnItem(
    header: String,
    agreementsChargeValue: BigDecimal?,
    agreementsInterestNoteValue: BigDecimal?,
    agreementsPartSumValue: BigDecimal?
) {
    val chargeValue = remember(agreementsChargeValue) {
        // CEILING rounds toward positive infinity, so 12.341 becomes 12.35 and -12.349 becomes
        // -12.34. A value such as -0.001 becomes 0.00, so it no longer counts as negative.
        agreementsChargeValue?.setScale(2, RoundingMode.CEILING) ?: BigDecimal.ZERO
    }
    val interestNoteValue = remember(agreementsInterestNoteValue) {
        agreementsInterestNoteValue?.setScale(2, RoundingMode.CEILING) ?: BigDecimal.ZERO
    }
    val totalValue = remember(agreementsPartSumValue) {
        agreementsPartSumValue?.setScale(2, RoundingMode.CEILING) ?: BigDecimal.ZERO
    }
    // The comparison uses compareTo, so the scale does not matter, and zero is never treated as
    // negative.
    val chargeNegative = remember(chargeValue) { chargeValue < BigDecimal.ZERO }
    val interestNoteNegative = remember(interestNoteValue) { interestNoteValue < BigDecimal.ZERO }
    val totalNegative = remember(totalValue) { totalValue < BigDecimal.ZERO }

    WelnoliaCard {
        Column(
            modifier = Modifier.padding(horizontal = 14.dp),
        ) {
            BalanceHeaderItem(value = header)

            WelnoliaDivider()

            // A negative charge switches this row's label from payment due to the overpaid text.
            // The amount itself is still shown without its sign.
            BalanceLabelValueItem(
                label = stringResource(
                    if (chargeNegative) R.string.overpaidSumText else R.string.paymentDueTitle
                ),
                amount = chargeValue,
                amountIsNegative = chargeNegative,
            )

            WelnoliaDivider()

            // --- Nota odsetkowa ---
            BalanceLabelValueItem(
                label = stringResource(R.string.interestNoteTitle),
                amount = interestNoteValue,
                amountIsNegative = interestNoteNegative
            )

            WelnoliaDivider()

            // --- Suma częściowa ---
            BalanceLabelValueItem(
                label = stringResource(R.string.partSumTitle),
                amount = totalValue,
                amountIsNegative = totalNegative
            )
        }
    }
}
