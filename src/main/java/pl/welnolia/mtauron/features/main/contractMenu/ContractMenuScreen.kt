/*
 * Shows a contract menu whose four items each push another screen onto the Voyager navigator.
 * ContractMenuScreen carries the customer ID numbers and hands them to ContractMenuContent.
 * ContractMenuContent takes the navigator from the composition and builds a scaffold with an app
 * bar and a column of menu items. Each item's click calls a small private function that pushes its
 * target screen. Every target except the payment list is created from the same customer numbers.
 */
package pl.welnolia.mtauron.features.main.contractMenu

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.contractMenuTitle
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.coreUi.extensions.none
import pl.welnolia.mtauron.coreUi.menuItem.WelnoliaMenuItemNavigation
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.fab.FabSpacer
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.AccountNumbersForPaymentScreen
import pl.welnolia.mtauron.features.main.balanceDetails.BalanceDetailsScreen
import pl.welnolia.mtauron.features.main.contractDetails.ContractDetailsScreen
import pl.welnolia.mtauron.features.main.paymentList.PaymentListScreen
import app.resources.StringResources
import app.resources.IconRegistry

/**
 * Parcelize and Serializable let the screen and its customerIDNumbers be written to a Parcel or
 * serialized, so CustomerIDNumbers must support both as well.
 */
@Parcelize
@Serializable
class ContractMenuScreen(
    private val customerIDNumbers: CustomerIDNumbers
) : UniqueScreen() {
    @Composable
    override fun Content() {
        ContractMenuContent(customerIDNumbers)
    }
}

@Composable
internal fun ContractMenuContent(customerNumbers: CustomerIDNumbers) {
    // currentOrThrow throws when no Navigator is provided higher in the composition, so this
    // content must be shown inside a Voyager Navigator.
    val navigator = LocalNavigator.currentOrThrow

    // Inside the content Column, `this` is that Column's ColumnScope, which buildMenuItems enters
    // with with().
    WelnoliaInnerScaffoldContent(
        topBar = { WelnoliaAppBar(stringResource(Res.string.contractMenuTitle), windowInsets = WindowInsets.none) },
        content = { Column { buildMenuItems(navigator, customerNumbers, this) } }
    )
}

/**
 * Lays out the menu items in a full-size column spaced 14dp apart; each onClick closure captures
 * the navigator and customerNumbers passed to this call.
 */
@Composable
private fun buildMenuItems(
    navigator: Navigator,
    customerNumbers: CustomerIDNumbers,
    columnScope: ColumnScope,
) = with(columnScope) {
    // The two padding calls add up: 14dp on the sides, 14dp on top, and FabSpacer.space at the
    // bottom so the last item can scroll clear of the floating button.
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 14.dp, vertical = 0.dp)
            .padding(top = 14.dp, bottom = FabSpacer.space),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // Only this item sets an icon and a color, and its target screen is built without the
        // customer numbers.
        WelnoliaMenuItemNavigation(
            text = stringResource(StringResources.paymentList),
            onClick = { openPaymentList(navigator) },
            icon = IconRegistry.paymentListIcon,
            color = WelnoliaTheme.colors.palePurple
        )

        WelnoliaMenuItemNavigation(
            text = stringResource(StringResources.contractDetails),
            onClick = { openContractDetails(navigator, customerNumbers) }
        )

        WelnoliaMenuItemNavigation(
            text = stringResource(StringResources.balanceDetails),
            onClick = { openBalanceDetails(navigator, customerNumbers) }
        )

        WelnoliaMenuItemNavigation(
            text = stringResource(StringResources.accountNumbersForPayment),
            onClick = { openAccountNumbersForPayment(navigator, customerNumbers) }
        )
    }
}

/**
 * push places the new screen on top of the stack and keeps this menu below it, so going back from
 * any target returns here.
 */
private fun openPaymentList(navigator: Navigator) {
    navigator.push(PaymentListScreen())
}

/**
 * Each create factory receives the same customerNumbers that this menu screen was constructed
 * with.
 */
private fun openBalanceDetails(navigator: Navigator, customerNumbers: CustomerIDNumbers) {
    navigator.push(BalanceDetailsScreen.create(customerNumbers))
}

private fun openAccountNumbersForPayment(navigator: Navigator, customerNumbers: CustomerIDNumbers) {
    navigator.push(AccountNumbersForPaymentScreen.create(customerNumbers))
}

private fun openContractDetails(navigator: Navigator, customerNumbers: CustomerIDNumbers) {
    navigator.push(ContractDetailsScreen.create(customerNumbers))
}
