/*
 * Forwards each KeyEvent, wrapped in a new ContractsUpdate, to the matching handler function and
 * returns its Boolean result, or false when that handler is null.
 */
package app.input.keys;

import android.view.KeyEvent;

import androidx.compose.ui.p_2;

import functions.Function1;

public final class KeyEventHandlerNode extends p_2 implements KeyEventHandler {
    public Function1 keyHandler;
    public Function1 preKeyHandler;

    @Override
    public final boolean onKeyEvent(KeyEvent event) {
        Function1 function1 = this.keyHandler;
        if (function1 != null) {
            // The handler must return a Boolean; any other result throws ClassCastException and
            // null throws NullPointerException.
            return ((Boolean) function1.invoke(new ContractsUpdate(event))).booleanValue();
        }
        return false;
    }

    @Override
    public final boolean onPreKeyEvent(KeyEvent event) {
        Function1 function1 = this.preKeyHandler;
        if (function1 != null) {
            return ((Boolean) function1.invoke(new ContractsUpdate(event))).booleanValue();
        }
        return false;
    }
}
