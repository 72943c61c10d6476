/*
 * Decides what happens when an editor action comes from a code cell, using one of two modes fixed
 * at construction. Mode 0 consumes the NEXT action while the code is still empty. Any other mode
 * hides the soft keyboard on DONE and never consumes the action.
 */
package app.blik.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import pl.teldator.autopay.sdk.views.blik.code.APBlikCellView;
import pl.teldator.autopay.sdk.views.blik.code.APBlikCodeView;

public final class BlikEditorActionListener implements TextView.OnEditorActionListener {

    public final APBlikCodeView view;
    public final int mode;

    public BlikEditorActionListener(APBlikCodeView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Masking with 255 keeps only the action bits of actionId, so extra IME flags don't stop
        // the match.
        switch (this.mode) {
            case 0:
                // Returns false, so the default NEXT handling runs, only when a cell sends NEXT
                // and getCode() is non-empty. Any other action, or a view that is not a cell, is
                // consumed.
                APBlikCodeView view = this.view;
                // 5 = IME_ACTION_NEXT
                return !(v instanceof APBlikCellView) || (actionId & 255) != 5 || view.getCode().isEmpty();

            default:
                // 6 = IME_ACTION_DONE
                if (v instanceof APBlikCellView && (actionId & 255) == 6) {
                    APBlikCodeView blikCodeView = this.view;
                    Object systemService = blikCodeView.getContext().getSystemService("input_method");
                    InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(blikCodeView.getWindowToken(), 0);
                    }
                }
                // Returns false even after hiding the keyboard, so the default DONE handling still
                // runs.
                return false;
        }
    }
}
