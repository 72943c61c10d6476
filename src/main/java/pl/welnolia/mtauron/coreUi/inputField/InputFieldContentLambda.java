/*
 * Captures every argument of one of two input field composables, so that invoke can replay the
 * call with a fresh composer and change flags. The second constructor sets variant 0 for the phone
 * number input, and the first sets variant 1 for the simple input field. Two Object fields are
 * shared between the variants and hold different types depending on which constructor ran, so the
 * variant decides how invoke casts them back.
 */
package pl.welnolia.mtauron.coreUi.inputField;

import androidx.compose.foundation.text.w_2;
import androidx.compose.foundation.text.x_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.q_2;

import j7.c_2;

public final class InputFieldContentLambda implements j7.e_2 {
    // Selects which input field composable is restarted
    public final int variant;
    public final String text;
    public final c_2 onValueChange;
    public final x_2 keyboardOptions;
    public final w_2 keyboardActions;
    /**
     * Holds an InputFieldState for variant 0 and a String label for variant 1.
     */
    public final Object stateOrLabel;
    public final boolean enabled;
    /**
     * Holds a q_2 modifier for variant 0 and a String placeholder for variant 1.
     */
    public final Object modifierOrPlaceholder;
    public final int changed;
    public final int defaults;

    public InputFieldContentLambda(String text, c_2 onValueChange, x_2 keyboardOptions, w_2 keyboardActions,
            String label, boolean enabled, String placeholder, int changed, int defaults) {
        // Variant is fixed by the constructor and never passed in, which keeps the stored field
        // types matched to the casts in invoke.
        variant = 1;
        this.text = text;
        this.onValueChange = onValueChange;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.stateOrLabel = label;
        this.enabled = enabled;
        this.modifierOrPlaceholder = placeholder;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Only 0 and 1 are ever set, so the default branch always means variant 1.
        switch (variant) {
            case 0:
                {
                    // The cast holds because only the constructor that stores an InputFieldState
                    // here sets variant 0.
                    InputFieldState state = (InputFieldState) this.stateOrLabel;
                    q_2 modifier = (q_2) this.modifierOrPlaceholder;
                    l_2 composer = (l_2) composerObject;
                    int changedFlags = (Integer) changedObject;
                    // Passes the captured changed and defaults ints alongside the fresh composer
                    // and change flags.
                    return WelnoliaInputPhoneNumberKt.recomposeWelnoliaInputPhoneNumber(state, onValueChange, modifier,
                            keyboardOptions, keyboardActions, text, enabled, changed, defaults, composer, changedFlags);
                }
            default:
                {
                    String label = (String) this.stateOrLabel;
                    String placeholder = (String) this.modifierOrPlaceholder;
                    l_2 composer = (l_2) composerObject;
                    int changedFlags = (Integer) changedObject;
                    return WelnoliaSimpleInputFieldKt.recomposeWelnoliaSimpleInputField(text, onValueChange,
                            keyboardOptions, keyboardActions, label, enabled, placeholder, changed, defaults, composer,
                            changedFlags);
                }
        }
    }

    /**
     * Fills the shared slots with state and modifier instead of label and placeholder.
     */
    public InputFieldContentLambda(InputFieldState state, c_2 onValueChange, q_2 modifier, x_2 keyboardOptions,
            w_2 keyboardActions, String text, boolean enabled, int changed, int defaults) {
        variant = 0;
        this.stateOrLabel = state;
        this.onValueChange = onValueChange;
        this.modifierOrPlaceholder = modifier;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.text = text;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }
}
