/*
 * Renders one balance card with a header, then three label-value rows for the actual, maximum and
 * minimum amounts, separated by dividers. Each amount is rounded up to two decimals and cached
 * with remember, keyed on its input. The sign of the rounded value decides whether a row is
 * flagged as negative. The actual row also switches its label: a negative amount uses
 * Res.string.actual, while zero or positive uses Res.string.state_requiring_financial_statement.
 */
package pl.welnolia.mtauron.features.main.balanceDetails.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.RoundingMode
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.actual
import mtauron.composeapp.generated.resources.max
import mtauron.composeapp.generated.resources.min
import mtauron.composeapp.generated.resources.state_requiring_financial_statement

@Composable
fun BalanceColumnItem(
    header: String,
    actual: BigDecimal?,
    max: BigDecimal?,
    min: BigDecimal?,
) {
    // Amounts are rounded to the grosz; a missing amount is shown as zero
    val roundActual = remember(actual) {
        // CEILING rounds toward positive infinity (12.341 becomes 12.35, -12.349 becomes -12.34); it
        // is recomputed only when the input changes.
        actual?.roundToDigitPositionAfterDecimalPoint(2, RoundingMode.CEILING) ?: BigDecimal.ZERO
    }

    // This uses the same rounding as the actual amount, and a null maximum becomes zero, so that
    // row is not flagged negative.
    val roundMax = remember(max) {
        max?.roundToDigitPositionAfterDecimalPoint(2, RoundingMode.CEILING) ?: BigDecimal.ZERO
    }
    val roundMin = remember(min) {
        min?.roundToDigitPositionAfterDecimalPoint(2, RoundingMode.CEILING) ?: BigDecimal.ZERO
    }
    WelnoliaCard {
        Column(
            modifier = Modifier.padding(horizontal = 14.dp),
        ) {
            BalanceHeaderItem(
                value = header,
            )
            WelnoliaDivider()
            BalanceLabelValueItem(
                if (roundActual.significand.signum() < 0) {
                    stringResource(
                        resource = Res.string.actual,
                    )
                } else {
                    stringResource(
                        resource = Res.string.state_requiring_financial_statement,
                    )
                },
                roundActual,
                roundActual.significand.signum() < 0,
            )
            WelnoliaDivider()
            // Unlike the actual row, the max and min labels are fixed, and only their negative
            // flag depends on the value.
            BalanceLabelValueItem(
                stringResource(
                    resource = Res.string.max,
                ),
                roundMax,
                roundMax.significand.signum() < 0,
            )
            WelnoliaDivider()
            BalanceLabelValueItem(
                stringResource(
                    resource = Res.string.min,
                ),
                roundMin,
                roundMin.significand.signum() < 0,
            )
        }
    }
}
