/*
 * Wraps the Material ModalDrawer so that one flag can switch the drawer into an inert
 * pass-through. When disabled, gestures are off and the sheet, scrim and elevation are invisible.
 */
package pl.welnolia.mtauron.features.main.dashboard.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DrawerDefaults
import androidx.compose.material.DrawerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalDrawer
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun DashboardModalDrawer(
    drawerState: DrawerState,
    enabled: Boolean,
    drawerContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    // Only gestures are blocked when disabled, so transparent colors keep the drawer unseen even
    // if drawerState is opened from code.
    val drawerContainerColor = if (enabled) MaterialTheme.colors.surface else Color.Transparent
    val scrimColor = if (enabled) DrawerDefaults.scrimColor else Color.Transparent
    ModalDrawer(
        drawerContent = drawerContent,
        drawerState = drawerState,
        gesturesEnabled = enabled,
        drawerElevation = if (enabled) DrawerDefaults.Elevation else 0.dp,
        drawerBackgroundColor = drawerContainerColor,
        scrimColor = scrimColor,
        content = content
    )
}
