/*
 * Turns text input into a call on the set-new-PIN screen helpers, passing along the view model,
 * both focus requesters, the keyboard controller and the state captured at construction. The arity
 * field picks the PIN handler at 0 and the repeated PIN handler for any other value. Both handlers
 * receive the same captured objects in the same order, followed by the new text.
 */
package pl.welnolia.mtauron.features.common.setNewPin;

import androidx.compose.runtime.Q0_2;
import androidx.compose.ui.focus.m_2;
import androidx.compose.ui.platform.w0_2;

public final class SetNewPinInputHandler implements j7.c_2 {
    // 0 handles the PIN field, otherwise the repeated PIN field
    public final int arity;

    public final SetNewPinViewModel viewModel;
    public final m_2 focusRequester;
    public final w0_2 keyboardController;
    public final m_2 repeatFocusRequester;
    public final Q0_2 state;

    public SetNewPinInputHandler(SetNewPinViewModel viewModel, m_2 focusRequester, w0_2 keyboardController, m_2 repeatFocusRequester, Q0_2 state, int arity) {
        this.arity = arity;
        this.viewModel = viewModel;
        this.focusRequester = focusRequester;
        this.keyboardController = keyboardController;
        this.repeatFocusRequester = repeatFocusRequester;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int arity = this.arity;
        switch (arity) {
            case 0:
                // The argument is cast to String, so a non-string input fails with a
                // ClassCastException here.
                return SetNewPinScreenKt.onPinChanged(this.viewModel, this.focusRequester, this.keyboardController, this.repeatFocusRequester, this.state, (String) obj);
            default:
                return SetNewPinScreenKt.onRepeatPinChanged(this.viewModel, this.focusRequester, this.keyboardController, this.repeatFocusRequester, this.state, (String) obj);
        }
    }
}
