package pl.welnolia.mtauron.composeUi

import androidx.compose.runtime.Composable

// Empty slot contents used as defaults by the scaffold.
internal val emptyTopBar: @Composable () -> Unit = {}

/**
 * Being top-level values, these defaults stay the same instance across recompositions.
 */
internal val emptyBottomBar: @Composable () -> Unit = {}

internal val emptySnackbarHost: @Composable () -> Unit = {}

internal val emptyFloatingActionButton: @Composable () -> Unit = {}

internal val emptyActions: @Composable () -> Unit = {}
