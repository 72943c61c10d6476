/*
 * Shows a customer number header above that customer's payment-detail entries, and lets the header
 * collapse or expand the entries. ContractExpandableItem owns the saveable expanded flag and gives
 * ClientNumberItem a lambda that flips it. While expanded, each PaymentDetails becomes a
 * PaymentInfoItem. Each item's callbacks are bound to that entry's customer ID numbers. Details
 * and energy-assistant clicks are dropped when an entry has no IDs.
 */
package pl.welnolia.mtauron.features.main.payment.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.features.main.payment.model.PaymentDetails
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.client_number_nr
import mtauron.composeapp.generated.resources.ic_chevron_down

@Composable
fun ContractExpandableItem(
    customerNumber: String?,
    contracts: ImmutableList<PaymentDetails>,
    onDetailsClick: (CustomerIDNumbers) -> Unit,
    onEneryAssistant: (CustomerIDNumbers) -> Unit,
    onSaveNewName: (String, CustomerIDNumbers?) -> Unit,
    isExpiryDateVisibility: Boolean,
    showSeeMoreCustomerNumbers: Boolean,
    onCheckChanged: (Boolean, String, String) -> Unit,
) {
    // rememberSaveable keeps the flag across recreation. It starts true, so when
    // showSeeMoreCustomerNumbers is false the header cannot be clicked and the entries stay shown.
    var isExpanded by rememberSaveable { mutableStateOf(true) }

    Column {
        ClientNumberItem(
            customerNumber = customerNumber,
            showSeeMoreCustomerNumbers = showSeeMoreCustomerNumbers,
            isContractExpanded = isExpanded,
            onToggleContractClick = { isExpanded = !isExpanded },
        )
        // Animates the whole list in and out when the header toggles isExpanded.
        AnimatedVisibility(
            visible = isExpanded,
        ) {
            Column {
                // The 16dp spacer comes before every entry, the first included, so it also
                // separates the first entry from the header.
                contracts.forEach { details ->
                    Spacer(modifier = Modifier.height(16.dp))
                    // All three lambdas are remembered with details and the outer callback as
                    // keys, so a new lambda is made only when one of those changes. The save-name
                    // lambda passes the nullable IDs on unchanged, unlike the other two.
                    PaymentInfoItem(
                        details,
                        remember(details, onDetailsClick) {
                            payment@{
                                // The labelled return leaves only this lambda when
                                // customerIDNumbers is null, so onDetailsClick never receives null
                                // and the click does nothing.
                                onDetailsClick(details.customerIDNumbers ?: return@payment)
                            }
                        },
                        remember(details, onEneryAssistant) {
                            assistant@{
                                // Same null guard as the details callback: without IDs the
                                // energy-assistant click is ignored.
                                onEneryAssistant(details.customerIDNumbers ?: return@assistant)
                            }
                        },
                        remember(onSaveNewName, details) {
                            { nameCustomer -> onSaveNewName(nameCustomer, details.customerIDNumbers) }
                        },
                        isExpiryDateVisibility,
                        onCheckChanged,
                    )
                }
            }
        }
    }
}

/**
 * Header row showing the label and customer number, with a chevron that reflects and toggles the
 * expanded state.
 */
@Suppress("LongParameterList")
@Composable
private fun ClientNumberItem(
    customerNumber: String?,
    showSeeMoreCustomerNumbers: Boolean,
    isContractExpanded: Boolean,
    onToggleContractClick: () -> Unit,
) {
    // Animates between 0 and 180 degrees: 180 while expanded flips the down chevron to point up,
    // and 0 while collapsed.
    val rotation by animateFloatAsState(if (isContractExpanded) 180f else 0f, label = "")
    // The click is enabled only when showSeeMoreCustomerNumbers is true, which is also the only
    // case in which the chevron is drawn.
    Row(
        modifier = Modifier
            .clickable(
                enabled = showSeeMoreCustomerNumbers,
                onClick = onToggleContractClick,
            )
            .fillMaxSize(1f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(
                text = stringResource(resource = Res.string.client_number_nr) + ":",
                lineHeight = 20.sp,
                style = WelnoliaTheme.typography.regular16(),
            )
            Text(
                text = customerNumber ?: "",
                lineHeight = 28.sp,
                style = WelnoliaTheme.typography.semiBold20(),
            )
        }
        // The weighted spacer takes the leftover width and pushes the chevron to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        if (showSeeMoreCustomerNumbers) {
            Image(
                modifier = Modifier.rotate(rotation),
                painter = painterResource(Res.drawable.ic_chevron_down),
                contentDescription = null,
            )
        }
    }
}
