/*
 * Records in the shared Dynamic state whether each reported handle size fraction is exactly 1f,
 * and clears its pending wait flags.
 */
package com.gigamole.composescrollbars.config.visibilitytype

private class HandleFractionChangeHandler(
    private val dynamic: ScrollbarsVisibilityType.Dynamic
) : (Float) -> Unit {

    override fun invoke(handleSizeFraction: Float) {
        val isMaximumBoundsRange = handleSizeFraction == 1f
        dynamic.isFullHandleFraction.value = isMaximumBoundsRange

        if (dynamic.isAwaitingFractionChange.value) {
            dynamic.isAwaitingFractionChange.value = false
        }
        // Unlike the flag above, this clears only at exactly 1f; 0.99f leaves it set.
        if (dynamic.isAwaitingFullFraction.value && handleSizeFraction == 1f) {
            dynamic.isAwaitingFullFraction.value = false
        }
    }
}
