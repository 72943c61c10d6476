/*
 * Captures the arguments of either the dropdown input composable or the full-screen
 * loading-with-success screen, so that invoke can rerun it with a fresh composer and change flags.
 * The constructor taking an InputFieldState sets variant 0 for the dropdown, and the one taking a
 * modifier and Async sets variant 1 for the loading screen. Several fields are typed Object or as
 * a shared interface and hold different things per variant. The casts in invoke rely on the
 * variant to read them back as the types that were stored.
 */
package pl.welnolia.mtauron.coreUi.inputField;

import androidx.compose.foundation.text.w_2;
import androidx.compose.foundation.text.x_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.q_2;

import j7.c_2;

import java.util.List;

import pl.welnolia.mtauron.core.state.Async;
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations;
import pl.welnolia.mtauron.coreUi.state.FullScreenLoadingWithSuccessScreenKt;

public final class InputWithDropdownOrLoadingLambda implements j7.e_2 {
    // Selects which composable is restarted
    public final int variant;
    public final Object stateOrModifier;
    public final Object onValueChangeOrAsync;
    public final String label;
    public final String hint;
    /**
     * Typed U6.d_2 but holds a c_2 item callback in variant 0 and a j7.a_2 click handler in
     * variant 1. Both constructor types are assignable to it and are cast back in invoke.
     */
    public final U6.d_2 callback;
    public final Object keyboardOptionsOrAnimations;
    public final Object keyboardActionsOrContent;
    public final Object itemsOrText;
    public final boolean flag;
    /**
     * An arbitrary Object for the dropdown, but it must be a j7.e_2 for the loading screen, where
     * invoke casts it.
     */
    public final Object extra;
    public final int changed;
    public final int defaults;

    public InputWithDropdownOrLoadingLambda(q_2 modifier, Async async, String label, String hint, j7.a_2 onClick,
            WelnoliaAnimations animations, j7.e_2 content, String text, boolean flag, j7.e_2 extra, int changed,
            int defaults) {
        // Setting variant 1 here matches the casts in the default branch of invoke.
        variant = 1;
        this.stateOrModifier = modifier;
        this.onValueChangeOrAsync = async;
        this.label = label;
        this.hint = hint;
        this.callback = onClick;
        this.keyboardOptionsOrAnimations = animations;
        this.keyboardActionsOrContent = content;
        this.itemsOrText = text;
        this.flag = flag;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Only 0 and 1 are ever set, so the default branch always means the loading screen.
        switch (variant) {
            case 0:
                {
                    InputFieldState state = (InputFieldState) this.stateOrModifier;
                    c_2 onValueChange = (c_2) this.onValueChangeOrAsync;
                    x_2 keyboardOptions = (x_2) this.keyboardOptionsOrAnimations;
                    w_2 keyboardActions = (w_2) this.keyboardActionsOrContent;
                    // A raw List: its element type is not checked here, and the dropdown function
                    // receives it as is.
                    List items = (List) this.itemsOrText;
                    c_2 onItemSelected = (c_2) this.callback;
                    l_2 composer = (l_2) composerObject;
                    int changedFlags = (Integer) changedObject;
                    // The argument order differs from the field order: label, flag and hint come
                    // before items, extra and the item callback.
                    return WelnoliaInputWithDropdownKt.recomposeWelnoliaInputWithDropdown(state, onValueChange,
                            keyboardOptions, keyboardActions, label, flag, hint, items, this.extra, onItemSelected,
                            changed, defaults, composer, changedFlags);
                }
            default:
                {
                    q_2 modifier = (q_2) this.stateOrModifier;
                    Async async = (Async) this.onValueChangeOrAsync;
                    // This is the same callback field read as onItemSelected in variant 0, cast
                    // here to the click handler type.
                    j7.a_2 onClick = (j7.a_2) this.callback;
                    WelnoliaAnimations animations = (WelnoliaAnimations) this.keyboardOptionsOrAnimations;
                    j7.e_2 content = (j7.e_2) this.keyboardActionsOrContent;
                    String text = (String) this.itemsOrText;
                    j7.e_2 extra = (j7.e_2) this.extra;
                    l_2 composer = (l_2) composerObject;
                    int changedFlags = (Integer) changedObject;
                    // Every captured value, including changed and defaults, is forwarded with the
                    // fresh composer and flags.
                    return FullScreenLoadingWithSuccessScreenKt.recomposeFullScreenLoadingWithSuccessScreen(modifier,
                            async, label, hint, onClick, animations, content, text, flag, extra, changed, defaults,
                            composer, changedFlags);
                }
        }
    }

    public InputWithDropdownOrLoadingLambda(InputFieldState state, c_2 onValueChange, x_2 keyboardOptions,
            w_2 keyboardActions, String label, boolean flag, String hint, List items, Object extra,
            c_2 onItemSelected, int changed, int defaults) {
        // Variant 0 stores keyboard options and actions in the slots that variant 1 uses for
        // animations and content, and items where variant 1 keeps its text.
        variant = 0;
        this.stateOrModifier = state;
        this.onValueChangeOrAsync = onValueChange;
        this.keyboardOptionsOrAnimations = keyboardOptions;
        this.keyboardActionsOrContent = keyboardActions;
        this.label = label;
        this.flag = flag;
        this.hint = hint;
        this.itemsOrText = items;
        this.extra = extra;
        this.callback = onItemSelected;
        this.changed = changed;
        this.defaults = defaults;
    }
}
