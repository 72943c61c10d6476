/*
 * Makes backspace move between code cells. A DEL key-down in a cell that is empty, or whose caret
 * sits at the start, moves focus to the cell on its left and puts the caret after that cell's
 * text. The listener never consumes the key.
 */
package app.blik.listeners;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import pl.teldator.autopay.sdk.views.blik.code.APBlikCellView;
import pl.teldator.autopay.sdk.views.blik.code.APBlikCodeView;

public final class BlikKeyListener implements View.OnKeyListener {

    public final APBlikCodeView view;

    public BlikKeyListener(APBlikCodeView blikCodeView) {
        this.view = blikCodeView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        APBlikCodeView blikCodeView = this.view;
        // Throws NullPointerException here if no code view was given.
        blikCodeView.getClass();

        if (v instanceof APBlikCellView) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                APBlikCellView cell = (APBlikCellView) v;
                if (TextUtils.isEmpty(cell.getText()) || cell.getSelectionStart() == 0) {
                    // focusSearch may return null or a view that is not a cell, as in the leftmost
                    // cell. Focus then stays where it is.
                    View focusSearch = cell.focusSearch(View.FOCUS_LEFT);

                    if (focusSearch instanceof APBlikCellView) {
                        APBlikCellView previousCell = (APBlikCellView) focusSearch;
                        previousCell.requestFocus();
                        previousCell.setSelection(previousCell.length());
                    }
                }
            }
        }
        // Returning false lets the normal delete handling still run on the event.
        return false;
    }
}
