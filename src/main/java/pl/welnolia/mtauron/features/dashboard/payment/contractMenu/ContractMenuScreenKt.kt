/*
 * Shows a menu of four navigation items under an app bar. Tapping an item pushes a new screen onto
 * the Voyager navigator taken from the composition. Three of the target screens are built with
 * create(customerIDNumbers) from the same numbers this menu received. The payment list screen is
 * built with no arguments.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaAppBar
import pl.welnolia.mtauron.composeUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.composeUi.extensions.none
import pl.welnolia.mtauron.composeUi.menuItem.WelnoliaMenuItemNavigation
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.accountNumbersForPayment.AccountNumbersForPaymentScreen
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.balanceDetails.BalanceDetailsScreen
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.ContractDetailsScreen
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.PaymentListScreen
import pl.welnolia.mtauron.features.fab.FabSpacer

@Composable
internal fun ContractMenuContent(customerIDNumbers: CustomerIDNumbers) {
    // currentOrThrow throws if no Navigator is provided above this composable, so the menu must be
    // shown inside a Voyager Navigator. All four click lambdas capture this same navigator.
    val navigator = LocalNavigator.currentOrThrow
    WelnoliaInnerScaffoldContent(
        topBar = {
            WelnoliaAppBar(
                title = stringResource(R.string.detailedInformationText),
                windowInsets = WindowInsets.none
            )
        }
    ) {
        // spacedBy puts 14dp between items but not before the first one, so the top padding
        // supplies that gap. The bottom inset is FabSpacer.space, not 14dp like the sides.
        Column(

            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 14.dp)
                .padding(top = 14.dp, bottom = FabSpacer.space),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // Only this item sets an icon and a background colour. The other three use
            // WelnoliaMenuItemNavigation's defaults.
            WelnoliaMenuItemNavigation(
                title = stringResource(R.string.paymentListText),
                iconId = R.drawable.icon_history_payment,
                backgroundColor = WelnoliaTheme.colors.palePurple,
                onClick = {
                    navigator.push(PaymentListScreen())
                }
            )
            // The target screen is created inside the click lambda, so a new instance is made on
            // each tap, not on each recomposition.
            WelnoliaMenuItemNavigation(
                title = stringResource(R.string.contractDetailsText),
                onClick = {
                    navigator.push(ContractDetailsScreen.create(customerIDNumbers))
                }
            )
            WelnoliaMenuItemNavigation(
                title = stringResource(R.string.balanceDetailsButtonText),
                onClick = {
                    navigator.push(BalanceDetailsScreen.create(customerIDNumbers))
                }
            )
            // Works like the two items above: the same customerIDNumbers are passed to this
            // screen's create.
            WelnoliaMenuItemNavigation(
                title = stringResource(R.string.accountNumbersTitle),
                onClick = {
                    navigator.push(AccountNumbersForPaymentScreen.create(customerIDNumbers))
                }
            )
        }
    }
}
