/*
 * Renders one contract's payment card. The card has a header built from the contract type, a name
 * area that animates between display and edit mode, the address, the PPE number, one row per
 * payment and navigation entries. The edit flag is a MutableState<Boolean> created in
 * PaymentInfoItem and handed down through the card content to the name area, where the show and
 * hide helpers flip it. Checkbox changes on payment rows go out through onCheckChanged, tagged
 * with the contract id and the payment's document id.
 */
package pl.welnolia.mtauron.features.main.payment.components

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.menuItem.WelnoliaMenuItemNavigation
import pl.welnolia.mtauron.coreUi.payment.PaymentRowItem
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.domain.model.PaymentModel
import pl.welnolia.mtauron.features.main.payment.model.PaymentDetails
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.energy_assistant
import mtauron.composeapp.generated.resources.ic_edit
import mtauron.composeapp.generated.resources.ic_energy_assistant
import mtauron.composeapp.generated.resources.ic_payment_details
import mtauron.composeapp.generated.resources.payment_default_name
import mtauron.composeapp.generated.resources.payment_details
import mtauron.composeapp.generated.resources.payment_ppe_number

/**
 * The edit flag is hoisted here so the AnimatedContent target and the edit icon's click handler
 * share one state instance.
 */
@Composable
fun PaymentInfoItem(
    paymentDetails: PaymentDetails,
    onDetailsClick: () -> Unit,
    onEneryAssistant: () -> Unit,
    onSaveNewName: (String) -> Unit,
    hasName: Boolean,
    onCheckChanged: (Boolean, String, String) -> Unit,
) {
    // The edit state is reset whenever the payment name changes
    val nameInputVisible = remember(paymentDetails.name) { mutableStateOf(false) }
    WelnoliaCard {
        PaymentInfoItemCardContent(
            details = paymentDetails,
            hasName = hasName,
            onEneryAssistant = onEneryAssistant,
            onDetailsClick = onDetailsClick,
            nameInputVisible = nameInputVisible,
            onSaveNewName = onSaveNewName,
            onCheckChanged = onCheckChanged,
        )
    }
}

/**
 * Stacks the padded body above the unpadded navigation entries, so those entries span the card's
 * full width.
 */
@Composable
private fun PaymentInfoItemCardContent(
    details: PaymentDetails,
    hasName: Boolean,
    onEneryAssistant: () -> Unit,
    onDetailsClick: () -> Unit,
    nameInputVisible: MutableState<Boolean>,
    onSaveNewName: (String) -> Unit,
    onCheckChanged: (Boolean, String, String) -> Unit,
) {
    Column {
        Column(modifier = Modifier.padding(horizontal = 14.dp).padding(top = 14.dp)) {
            Row {
                // The label is drawn only when stringId is non-null, and weight(1f) pushes the
                // icon to the trailing edge. Without the label, the icon sits at the start of the
                // row.
                details.contractType.stringId?.let {
                    Text(
                        text = stringResource(it),
                        modifier = Modifier.weight(1f),
                        color = WelnoliaTheme.colors.palePurple,
                        style = WelnoliaTheme.typography.bold20(),
                    )
                }

                details.contractType.iconId?.let {
                    Image(painter = painterResource(it), contentDescription = null)
                }
            }
            Spacer(modifier = Modifier.height(14.dp))
            WelnoliaDivider()
            Spacer(modifier = Modifier.height(14.dp))
            // The lambda receives the target state as `it` and passes it on as `editing`, instead
            // of reading nameInputVisible.value inside. During the 220 ms transition the outgoing
            // content therefore keeps showing its old mode. The `-it` offset makes the entering
            // content slide in from one full height above.
            AnimatedContent(
                targetState = nameInputVisible.value,
                transitionSpec = {
                    (fadeIn() + slideInVertically(animationSpec = tween(durationMillis = 220)) { -it }) togetherWith
                        fadeOut(animationSpec = tween(durationMillis = 220))
                },
                label = "",
            ) {
                PaymentInfoItemNameContent(
                    details = details,
                    nameInputVisible = nameInputVisible,
                    onSaveNewName = onSaveNewName,
                    editing = it,
                )
            }
            Spacer(modifier = Modifier.height(14.dp))
            // A null street becomes an empty string, so the Text is still placed and still takes
            // up a line.
            Text(
                text = details.address.fullStreet ?: "",
                style = WelnoliaTheme.typography.regular16(),
            )
            Text(text = details.address.fullCity, style = WelnoliaTheme.typography.regular16())
            Spacer(modifier = Modifier.height(12.dp))
            Row {
                Text(
                    text = stringResource(Res.string.payment_ppe_number),
                    style = WelnoliaTheme.typography.regular16(),
                )
                Spacer(modifier = Modifier.width(4.dp))
                // If customerIDNumbers or its ppeNumber is null, the label is shown with an empty
                // value.
                Text(
                    text = details.customerIDNumbers?.ppeNumber ?: "",
                    style = WelnoliaTheme.typography.regular16(),
                )
            }
            Spacer(modifier = Modifier.height(14.dp))
            WelnoliaDivider()
            // Each row's callback captures its own `item`, so the reported document id always
            // belongs to the row that was toggled.
            details.payments.forEach { item ->
                PaymentRowItem(
                    item,
                    { notifyCheckChanged(onCheckChanged, details, item, it) },
                )
            }
        }
        // The energy assistant entry and its divider need both flags. If either
        // displayEnergyAssistant or hasName is false, only the details entry is shown.
        if (details.displayEnergyAssistant && hasName) {
            WelnoliaMenuItemNavigation(
                stringResource(Res.string.energy_assistant),
                Res.drawable.ic_energy_assistant,
                textStyle = WelnoliaTheme.typography.semiBold16(),
                spacing = 14.dp,
                onClick = { runEnergyAssistantAction(onEneryAssistant) },
            )
            WelnoliaDivider(modifier = Modifier.padding(horizontal = 14.dp))
        }
        WelnoliaMenuItemNavigation(
            stringResource(Res.string.payment_details),
            Res.drawable.ic_payment_details,
            textStyle = WelnoliaTheme.typography.semiBold16(),
            spacing = 14.dp,
            onClick = { runDetailsAction(onDetailsClick) },
        )
    }
}

/**
 * Draws either the text field or the name with an edit icon. The caller decides which, through
 * `editing`.
 */
@Composable
private fun PaymentInfoItemNameContent(
    details: PaymentDetails,
    nameInputVisible: MutableState<Boolean>,
    onSaveNewName: (String) -> Unit,
    editing: Boolean,
) {
    if (editing) {
        // The field starts from the current name, or an empty string if the name is null.
        // Cancelling sets the shared flag back to false, while onSaveNewName is passed through
        // unchanged to the input.
        PaymentNameInputChange(
            details.name ?: "",
            { hideNameInputAction(nameInputVisible) },
            onSaveNewName,
        )
    } else {
        Row {
            Text(
                text = details.name ?: stringResource(Res.string.payment_default_name),
                modifier = Modifier.weight(1f),
                style = WelnoliaTheme.typography.bold18(),
            )
            Image(
                painter = painterResource(Res.drawable.ic_edit),
                contentDescription = null,
                modifier = Modifier.clickable { showNameInputAction(nameInputVisible) },
            )
        }
    }
}

private fun hideNameInputAction(nameInputVisible: MutableState<Boolean>) {
    nameInputVisible.value = false
}

private fun showNameInputAction(nameInputVisible: MutableState<Boolean>) {
    nameInputVisible.value = true
}

private fun runDetailsAction(action: () -> Unit) = action.invoke()

private fun runEnergyAssistantAction(action: () -> Unit) = action.invoke()

/**
 * Puts the arguments in the order the callback expects: checked state, contract id, then document
 * id. For example, checking the row with documentId "D1" on a card whose details id is "C7" calls
 * onCheckChanged(true, "C7", "D1").
 */
private fun notifyCheckChanged(
    onCheckChanged: (Boolean, String, String) -> Unit,
    details: PaymentDetails,
    item: PaymentModel,
    checked: Boolean,
) {
    onCheckChanged.invoke(checked, details.id, item.documentId)
}
