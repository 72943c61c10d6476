/*
 * Binds scrollbar state and flags to a variant, so invoke can rerun the vertical scrollbar for 0
 * or the horizontal one for any other value, after unboxing the change flags from an Integer.
 */
package pl.welnolia.mtauron.coreUi.scrollbars;

import androidx.compose.runtime.l_2;

import j7.e_2;

public final class ScrollbarsLambda implements e_2 {
    // Selects which scrollbar composable is restarted
    public final int variant;
    public final ScrollbarsState state;
    public final int flags;

    /**
     * Variant is the last argument, and 0 selects the vertical scrollbar.
     */
    public ScrollbarsLambda(ScrollbarsState state, int flags, int variant) {
        this.variant = variant;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        l_2 composer = (l_2) composerObject;
        int changed = (Integer) changedObject;
        switch (variant) {
            case 0:
                // Both paths pass the stored flags plus the fresh change flags; only the target
                // function differs.
                return ScrollbarsState.recomposeVerticalScrollbar(state, flags, composer, changed);
            default:
                return ScrollbarsState.recomposeHorizontalScrollbar(state, flags, composer, changed);
        }
    }
}
