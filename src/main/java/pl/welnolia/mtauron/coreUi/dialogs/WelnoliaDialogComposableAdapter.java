/*
 * Wraps a dialog content callback and a variant code into one two-argument e_2 function. Its
 * invoke takes a composer object and a boxed Integer of change flags and forwards both, with the
 * content, to the recompose function that the variant selects.
 */
package pl.welnolia.mtauron.coreUi.dialogs;

import androidx.compose.runtime.l_2;

import j7.a_2;
import j7.e_2;

public final class WelnoliaDialogComposableAdapter implements e_2 {
    // Selects which dialog composable is restarted
    public final int variant;
    public final a_2 content;

    public WelnoliaDialogComposableAdapter(int variant, a_2 content) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        l_2 composer = (l_2) composerObject;
        // Unboxing throws NullPointerException on null and ClassCastException if changedObject is
        // not an Integer.
        int changed = (Integer) changedObject;
        a_2 content = this.content;
        // 0 restarts the date picker dialog and 1 the error dialog; any other value, negatives
        // included, restarts the connection error dialog.
        switch (variant) {
            case 0:
                return WelnoliaDatePickerDialogKt.recomposeDatePickerDialog(content, composer, changed);
            case 1:
                return WelnoliaDialogHandlerKt.recomposeErrorDialog(content, composer, changed);
            default:
                return WelnoliaDialogHandlerKt.recomposeConnectionErrorDialog(content, composer, changed);
        }
    }
}
