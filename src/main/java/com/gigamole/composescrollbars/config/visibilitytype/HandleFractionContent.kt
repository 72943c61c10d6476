/*
 * Composable lambda that calls the Dynamic type's HandleFraction with the stored state and ignores
 * its own Int argument.
 */
package com.gigamole.composescrollbars.config.visibilitytype

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.gigamole.composescrollbars.ScrollbarsState

private class HandleFractionContent(
    private val dynamic: ScrollbarsVisibilityType.Dynamic,
    private val state: ScrollbarsState,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, y: Int) {
        // The stored changed flags get their lowest bit set before updateChangedFlags.
        dynamic.HandleFraction(state, c, updateChangedFlags(changed or 0b1))
    }
}
