/*
 * Draws a bottom bar of four equal-width tabs in the fixed order menu, payments, invoices,
 * counter, each built by BottomNavigationItem. The caller owns the selection: it passes
 * selectedItem in and receives the tapped tab through onItemClick. The bar keeps no state of its
 * own, so the highlight changes only when the caller passes a new selectedItem.
 */
package pl.welnolia.mtauron.composeUi.bottomNavigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun BottomNavigation(
    onItemClick: (BottomNavigationTab) -> Unit,
    windowInsets: WindowInsets = WindowInsets.navigationBars,
    selectedItem: BottomNavigationTab,
) {
    // Insets padding comes before the background, so by Compose modifier order the white fill
    // covers only the padded area and not the space behind the system navigation bars.
    Row(
        modifier = Modifier
            .windowInsetsPadding(windowInsets)
            .background(WelnoliaTheme.colors.colorWhite)
    ) {
        // Weight 1f on each of the four items splits the row width into equal quarters.
        BottomNavigationItem(
            modifier = Modifier.weight(1f),
            onClick = { onItemClick(BottomNavigationTab.MENU) },
            activeIcon = R.drawable.icon_menu_active,
            inactiveIcon = R.drawable.icon_menu_inactive,
            selected = false,
            text = stringResource(R.string.moreText)
        )

        // An item is highlighted only when selectedItem equals its own tab. A tap alone does not
        // move the highlight.
        BottomNavigationItem(
            modifier = Modifier.weight(1f),
            onClick = { onItemClick(BottomNavigationTab.PAYMENTS) },
            activeIcon = R.drawable.icon_payment_active,
            inactiveIcon = R.drawable.icon_payment_inactive,
            selected = selectedItem == BottomNavigationTab.PAYMENTS,
            text = stringResource(R.string.paymentsShortText),
        )

        BottomNavigationItem(
            modifier = Modifier.weight(1f),
            onClick = { onItemClick(BottomNavigationTab.INVOICES) },
            activeIcon = R.drawable.icon_invoice_active,
            inactiveIcon = R.drawable.icon_invoice_inactive,
            selected = selectedItem == BottomNavigationTab.INVOICES,
            text = stringResource(R.string.invoicesText)
        )

        BottomNavigationItem(
            modifier = Modifier.weight(1f),
            onClick = { onItemClick(BottomNavigationTab.COUNTER) },
            activeIcon = R.drawable.icon_counter_active,
            inactiveIcon = R.drawable.icon_counter_inactive,
            selected = selectedItem == BottomNavigationTab.COUNTER,
            text = stringResource(R.string.counterText)
        )
    }
}
