package pl.welnolia.mtauron.coreUi.inputField;

import androidx.compose.runtime.l_2;

import j7.c_2;

import pl.welnolia.mtauron.features.fab.WelnoliaFabKt;

/**
 * Restarts the password toggle for variant 0 and the Welnolia FAB for any other variant, passing the
 * same value, content and flags.
 */
public final class InputFieldComposableAdapter implements j7.e_2 {
    // Selects which composable is restarted
    public final int variant;
    public final boolean value;
    public final c_2 content;
    public final int flags;

    /**
     * Variant is the last constructor argument here, unlike WelnoliaDialogComposableAdapter.
     */
    public InputFieldComposableAdapter(boolean value, c_2 content, int flags, int variant) {
        this.variant = variant;
        this.value = value;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        l_2 composer = (l_2) composerObject;
        int changed = (Integer) changedObject;
        switch (variant) {
            case 0:
                return WelnoliaInputFieldPasswordKt.recomposePasswordToggle(value, content, flags, composer, changed);
            default:
                return WelnoliaFabKt.recomposeWelnoliaFab(value, content, flags, composer, changed);
        }
    }
}
