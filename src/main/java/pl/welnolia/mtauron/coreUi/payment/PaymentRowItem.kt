/*
 * Draws one payment as a padded row followed by a horizontal divider. The left third always shows
 * the amount formatted as PLN. The right two thirds change with the payment status: a status icon
 * with text, or a due date or days-overdue pair with a checkbox. PaymentRowItem decides the
 * strings, the overdue flag and which helper to call, and the two private helpers only lay out
 * text and icons. The checkbox keeps no state of its own: it shows paymentModel.checked and passes
 * each toggle to onCheckBoxChanged, so the caller must supply an updated model for the row to
 * change.
 */
package pl.welnolia.mtauron.coreUi.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaCheckbox
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaDividerVertical
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.extensions.toPlnValue
import pl.welnolia.mtauron.core.extensions.toDateFormat
import pl.welnolia.mtauron.domain.model.PaymentModel
import pl.welnolia.mtauron.domain.model.PaymentModelType
import pl.welnolia.mtauron.domain.model.PaymentStatus

@Composable
fun PaymentRowItem(
    paymentModel: PaymentModel,
    onCheckBoxChanged: (Boolean) -> Unit
) {
    // This one flag picks the overdue strings, turns the label/value texts red and disables the
    // checkbox.
    val isOverdue = paymentModel.paymentType == PaymentModelType.OVERDUE

    Column {
        // Intrinsic height lets the vertical divider fill the row
        Row(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .height(IntrinsicSize.Min)
        ) {
            // Weight 1 here against weight 2 on the inner Row gives the amount one third of the
            // row width.
            PaymentLabelValue(
                modifier = Modifier.weight(1f),
                label = stringResource(if (isOverdue) {
                        Res.string.overduePaymentText
                    } else {
                        Res.string.paymentText
                    }
                ),
                value = remember(paymentModel.amount) { paymentModel.amount.toPlnValue() },
                isOverdue = isOverdue
            )

            // The separator is drawn for every status except NOT_PAID. A NOT_PAID row sits its
            // due-date pair right next to the amount with no line between them.
            if (paymentModel.status != PaymentStatus.NOT_PAID) {
                WelnoliaDividerVertical(modifier = Modifier.fillMaxHeight())
                Spacer(modifier = Modifier.width(14.dp))
            }

            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.weight(2f)
            ) {
                when (paymentModel.status) {
                    PaymentStatus.COMPLETED -> {
                        // An overdue COMPLETED payment leaves the right area empty, although the
                        // divider above is still drawn.
                        if (!isOverdue) {
                            PaymentImageLabelValue(
                                iconRes = Res.drawable.icon_paid,
                                text = stringResource(Res.string.paymentSettledText),
                                isOverdue = false
                            )
                        }
                    }

                    PaymentStatus.PENDING -> {
                        // Passing true here picks the primary colour instead of avocado inside
                        // PaymentImageLabelValue; it does not mean the payment is overdue.
                        PaymentImageLabelValue(
                            iconRes = Res.drawable.icon_processing,
                            text = stringResource(Res.string.accountingStatusText),
                            isOverdue = true
                        )
                    }

                    PaymentStatus.IN_PROGRESS -> {
                        PaymentImageLabelValue(
                            iconRes = Res.drawable.icon_processing,
                            text = stringResource(Res.string.paymentInProgressText),
                            isOverdue = true
                        )
                    }

                    // Example: if overdue with daysAfterDateOfPayment = 5, the pair shows the
                    // overdue-after label and the days text formatted with 5. A null count is
                    // formatted with an empty string. If not overdue, the pair shows the formatted
                    // paymentDate, or an empty string when the date is null.
                    PaymentStatus.NOT_PAID -> {
                        PaymentLabelValue(
                            label = stringResource(if (isOverdue) {
                                    Res.string.overdueAfterDateText
                                } else {
                                    Res.string.dueDateColonText
                                }
                            ),
                            value = if (isOverdue) {
                                stringResource(Res.string.daysAfterDateText,
                                    paymentModel.daysAfterDateOfPayment ?: ""
                                )
                            } else {
                                paymentModel.paymentDate?.toDateFormat().orEmpty()
                            },
                            isOverdue = isOverdue
                        )
                    }
                }

                // Takes the leftover width so the checkbox is pushed to the right end of the row.
                Spacer(modifier = Modifier.weight(1f))

                // Only unpaid payments can be selected. Overdue ones are shown but disabled, so
                // the user cannot change the checked value the model supplies.
                if (paymentModel.status == PaymentStatus.NOT_PAID) {
                    WelnoliaCheckbox(
                        checked = paymentModel.checked,
                        onCheckChanged = onCheckBoxChanged,
                        label = stringResource(if (isOverdue) {
                                // The overdue label wins over the checked state; the chosen or
                                // choose text appears only for payments that are not overdue.
                                Res.string.mandatoryCheckToPay
                            } else if (paymentModel.checked) {
                                Res.string.chosenThisToPay
                            } else {
                                Res.string.chooseThisToPay
                            }
                        ),
                        enabled = !isOverdue
                    )
                }
            }
        }

        // Placed outside the padded Row, so it runs below the 24dp vertical padding and not inside
        // it.
        WelnoliaDivider()
    }
}

/**
 * Stacks a small label over a bold value with 8dp between them, both red when overdue. The
 * caller's modifier lets the amount column take its weight.
 */
@Composable
private fun PaymentLabelValue(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    isOverdue: Boolean
) {
    Column(modifier = modifier) {
        Text(
            text = label,
            style = WelnoliaTheme.typography.regular12(),
            color = if (isOverdue) {
                WelnoliaTheme.colors.red
            } else {
                WelnoliaTheme.colors.textColor
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = value,
            style = WelnoliaTheme.typography.bold16(),
            color = if (isOverdue) {
                WelnoliaTheme.colors.red
            } else {
                WelnoliaTheme.colors.textColor
            }
        )
    }
}

/**
 * Puts a 24dp gap on each side of an icon that has no content description. The flag only switches
 * the text between the primary and avocado colours, never red.
 */
@Composable
private fun PaymentImageLabelValue(
    modifier: Modifier = Modifier,
    iconRes: DrawableResource,
    text: String,
    isOverdue: Boolean
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        Spacer(modifier = Modifier.width(24.dp))

        Image(
            painter = painterResource(iconRes),
            contentDescription = null
        )

        Spacer(modifier = Modifier.width(24.dp))

        Text(
            text = text,
            style = WelnoliaTheme.typography.bold16(),
            color = if (isOverdue) {
                WelnoliaTheme.colors.primary
            } else {
                WelnoliaTheme.colors.avocado
            },
        )
    }
}
