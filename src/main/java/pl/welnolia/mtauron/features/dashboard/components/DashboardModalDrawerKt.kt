/*
 * Wraps Material ModalDrawer so that its elevation, background colour and scrim show only while
 * isOpen is true. When isOpen is false they fall back to zero elevation and Unspecified colours.
 * isOpen is a separate flag and is never derived from drawerState here, so the caller decides when
 * the two agree.
 */
@file:JvmName("DashboardModalDrawerKt")

package pl.welnolia.mtauron.features.dashboard.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DrawerDefaults
import androidx.compose.material.DrawerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalDrawer
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
public fun DashboardModalDrawer(
    drawerState: DrawerState,
    isOpen: Boolean,
    drawerContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit
): Unit {
    // Open scrim is the theme's onSurface colour at 0.32 alpha; a closed drawer gets Unspecified,
    // so no scrim colour is set.
    val scrim = if (isOpen) {
        MaterialTheme.colors.onSurface.copy(alpha = 0.32f)
    } else Color.Companion.Unspecified
    ModalDrawer(
        drawerContent = drawerContent,
        drawerState = drawerState,
        drawerElevation = if (isOpen) DrawerDefaults.Elevation else 0.dp,
        drawerBackgroundColor = if (isOpen) MaterialTheme.colors.surface else Color.Companion.Unspecified,
        scrimColor = scrim,
        content = content
    )
}
