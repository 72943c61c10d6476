/*
 * Draws a fixed row of four tabs for the bottom navigation bar. Each tab is built from
 * BottomNavigationItem, and every tap is reported to onItemClick as the matching
 * BottomNavigationTab value. The bar keeps no selection state of its own: the caller passes
 * selectedItem, and each tab compares it to its own value to decide whether it looks selected.
 * After a tap, the highlight only moves once the caller passes a new selectedItem.
 */
package pl.welnolia.mtauron.coreUi.bottomNavigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun BottomNavigation(
    onItemClick: (BottomNavigationTab) -> Unit,
    windowInsets: WindowInsets = WindowInsets.navigationBars,
    selectedItem: BottomNavigationTab
) {
    // The insets padding comes before the background, so the white fill covers only the area
    // inside the padding and not the system navigation bar inset.
    Row(
        modifier = Modifier
            .windowInsetsPadding(windowInsets)
            .background(color = WelnoliaTheme.colors.colorWhite, shape = RectangleShape),
    ) {
        // Every tab gets weight 1f, so the four tabs share the row width equally; for example, a
        // 400dp row gives each tab 100dp.
        BottomNavigationItem(
            modifier = Modifier.weight(1f),
            onClick = { onItemClick(BottomNavigationTab.MENU) },
            icon = Res.drawable.grid_outline,
            iconNotSelected = Res.drawable.grid,
            selected = false,
            text = stringResource(Res.string.menu)
        )

        // Selection is a plain equality check, so if selectedItem is INVOICES, only the third tab
        // is highlighted and this one shows its iconNotSelected drawable.
        BottomNavigationItem(
            modifier = Modifier.weight(1f),
            onClick = { onItemClick(BottomNavigationTab.PAYMENTS) },
            icon = Res.drawable.bank,
            iconNotSelected = Res.drawable.bank_outline,
            selected = selectedItem == BottomNavigationTab.PAYMENTS,
            text = stringResource(Res.string.payments)
        )

        BottomNavigationItem(
            modifier = Modifier.weight(1f),
            onClick = { onItemClick(BottomNavigationTab.INVOICES) },
            icon = Res.drawable.document,
            iconNotSelected = Res.drawable.document_outline,
            selected = selectedItem == BottomNavigationTab.INVOICES,
            text = stringResource(Res.string.invoices_screen_title)
        )

        BottomNavigationItem(
            modifier = Modifier.weight(1f),
            onClick = { onItemClick(BottomNavigationTab.COUNTER) },
            icon = Res.drawable.counter,
            iconNotSelected = Res.drawable.counter_outline,
            selected = selectedItem == BottomNavigationTab.COUNTER,
            text = stringResource(Res.string.counter)
        )
    }
}
