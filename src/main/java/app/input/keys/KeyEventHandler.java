/*
 * Declares two boolean-returning KeyEvent callbacks, implemented by KeyEventHandlerNode.
 */
package app.input.keys;

import android.view.KeyEvent;

import androidx.compose.ui.node.j_2;

public interface KeyEventHandler extends j_2 {
    boolean onKeyEvent(KeyEvent keyEvent);

    boolean onPreKeyEvent(KeyEvent keyEvent);
}
