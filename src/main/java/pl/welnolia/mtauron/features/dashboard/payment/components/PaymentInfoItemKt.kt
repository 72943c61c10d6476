/*
 * Draws one contract card on the payment dashboard. It shows the contract type header, an editable
 * contract name, the address, the payer number and one row per payment, followed by navigation
 * entries. The only state kept here is whether the name editor is showing; every user action
 * leaves through a callback. A payment row's check change is reported with the contract id and
 * that payment's document id, so the caller can tell rows apart across several cards. The
 * energy-assistant entry and the closing animation appear only when their flags allow.
 */
package pl.welnolia.mtauron.features.dashboard.payment.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.R as AppResources
import pl.welnolia.mtauron.composeUi.WelnoliaCard
import pl.welnolia.mtauron.composeUi.WelnoliaDivider
import pl.welnolia.mtauron.composeUi.WelnoliaLottie
import pl.welnolia.mtauron.composeUi.menuItem.WelnoliaMenuItemNavigation
import pl.welnolia.mtauron.composeUi.payment.PaymentRowItem
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations
import pl.welnolia.mtauron.domain.model.PaymentModel
import pl.welnolia.mtauron.features.dashboard.payment.model.PaymentDetails

/**
 * The parent owns all data and side effects. isOnlyOneItem and isCalculatorAvailable only decide
 * which optional parts are drawn.
 */
@Composable
fun PaymentInfoItem(
    paymentDetails: PaymentDetails,
    onDetailsClick: () -> Unit,
    onEneryAssistant: () -> Unit,
    onSaveNewName: (String) -> Unit,
    isOnlyOneItem: Boolean,
    isCalculatorAvailable: Boolean,
    onCheckChanged: (Boolean, String, String) -> Unit,
) {
    // Keyed on the name, so a changed name (for example, after a save reaches the parent) rebuilds
    // this state as false and closes the editor. Until then, editing stays open unless the
    // editor's close lambda runs.
    var isNameInEditMode by remember(paymentDetails.name) { mutableStateOf(false) }
    WelnoliaCard {
        Column {
            Column(
                modifier = Modifier
                    .padding(horizontal = 14.dp)
                    .padding(top = 14.dp)
            ) {
                Row {
                    // When the contract type has no string id, no title is drawn and the icon
                    // moves to the row's start, because only the title carries weight(1f).
                    paymentDetails.contractType.stringId?.let { stringId ->
                        Text(
                            text = stringResource(stringId),
                            style = WelnoliaTheme.typography.bold20,
                            color = WelnoliaTheme.colors.palePurple,
                            modifier = Modifier.weight(1f)
                        )
                    }
                    // The icon is optional as well. With a title but no icon, the title fills the
                    // whole row.
                    paymentDetails.contractType.iconId?.let { iconId ->
                        Image(
                            painter = painterResource(iconId),
                            contentDescription = null
                        )
                    }
                }
                Spacer(modifier = Modifier.height(14.dp))
                WelnoliaDivider()
                Spacer(modifier = Modifier.height(14.dp))
                // Switches between the name editor and the name with its edit icon
                AnimatedContent(
                    targetState = isNameInEditMode,
                    transitionSpec = {
                        fadeIn() + slideInVertically(
                            animationSpec = tween(220),
                            initialOffsetY = { -it }
                        ) togetherWith fadeOut(animationSpec = tween(220))
                    },
                    label = ""
                ) { editMode ->
                    when (editMode) {
                        // In edit mode the editor slides in from a full height above and fades in
                        // over 220 ms, while the display row fades out.
                        true -> {
                            // A null name reaches the editor as an empty string. The second lambda
                            // returns the card to display mode, and the third hands the edited
                            // name up unchanged.
                            PaymentNameInputChange(
                                paymentDetails.name.orEmpty(),
                                { isNameInEditMode = false },
                                onSaveNewName
                            )
                        }

                        false -> {
                            Row {
                                // A missing name falls back to the generic contract title
                                // resource, so this row is never blank.
                                Text(
                                    text = paymentDetails.name ?: stringResource(AppResources.string.ContractTitleText),
                                    style = WelnoliaTheme.typography.bold18,
                                    modifier = Modifier.weight(1f)
                                )
                                // Tapping the edit icon is the only way into edit mode.
                                Image(
                                    painter = painterResource(AppResources.drawable.icon_edit),
                                    contentDescription = null,
                                    modifier = Modifier.clickable(onClick = { isNameInEditMode = true })
                                )
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(14.dp))
                // A null street still renders an empty Text, so the city line keeps its position.
                Text(
                    text = paymentDetails.address.fullStreet ?: "",
                    style = WelnoliaTheme.typography.regular16
                )
                Text(
                    text = paymentDetails.address.fullCity,
                    style = WelnoliaTheme.typography.regular16
                )
                Spacer(modifier = Modifier.height(12.dp))
                Row {
                    Text(
                        text = stringResource(AppResources.string.payerNumberText),
                        style = WelnoliaTheme.typography.regular16
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // Empty when either customerIDNumbers or its customerNumber is null. The label
                    // before it is still shown.
                    Text(
                        text = paymentDetails.customerIDNumbers?.customerNumber ?: "",
                        style = WelnoliaTheme.typography.regular16
                    )
                }
                Spacer(modifier = Modifier.height(14.dp))
                WelnoliaDivider()
                // Rows follow the list order. An empty list leaves the divider as the last element
                // of the padded block.
                paymentDetails.payments.forEach { item: PaymentModel ->
                    PaymentRowItem(item) {
                        // The first argument is the value the row passes, followed by this
                        // contract's id and the row's document id, so one shared handler can route
                        // the change.
                        onCheckChanged(
                            it,
                            paymentDetails.id,
                            item.documentId
                        )
                    }
                }
            }
            // Both the contract flag and the availability flag must be true. If either is false,
            // neither this entry nor its divider is drawn.
            if (paymentDetails.displayEnergyAssistant && isCalculatorAvailable) {
                WelnoliaMenuItemNavigation(
                    label = stringResource(AppResources.string.do_you_have_an_optimal_tariff),
                    iconDrawableRes = AppResources.drawable.icon_energy_advisor,
                    verticalPadding = 0.dp,
                    textStyle = WelnoliaTheme.typography.semiBold16,
                    horizontalPadding = 14.dp,
                    onClick = { onEneryAssistant() }
                )
                // This divider separates the assistant entry from the details entry below, which
                // is why it exists only inside this branch.
                WelnoliaDivider(
                    modifier = Modifier.padding(horizontal = 14.dp)
                )
            }
            // Shown on every card, whatever the flags.
            WelnoliaMenuItemNavigation(
                label = stringResource(AppResources.string.detailedInformationText),
                iconDrawableRes = AppResources.drawable.icon_info,
                verticalPadding = 0.dp,
                textStyle = WelnoliaTheme.typography.semiBold16,
                horizontalPadding = 14.dp,
                onClick = { onDetailsClick() }
            )
            // The animation is drawn only when this card is the sole item. The spacer then adds
            // bottom room that other cards do not get.
            if (isOnlyOneItem) {
                WelnoliaLottie(
                    Modifier.padding(start = 14.dp),
                    WelnoliaAnimations.ELECTRICITY
                )
                Spacer(modifier = Modifier.height(14.dp))
            }
        }
    }
}
