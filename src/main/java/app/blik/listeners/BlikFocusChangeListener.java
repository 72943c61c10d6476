/*
 * Reacts to focus changes for four kinds of target, chosen by mode. The untyped view field is cast
 * to the class that mode expects, so a mode and a target that don't match throw ClassCastException
 * on the first focus change. Mode 0 shows the keyboard and clears the cell hints. Mode 1 calls the
 * web view. Mode 2 updates a clear button. The default mode keeps a sheet holder's focus and
 * checked state in step.
 */
package app.blik.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import textfield.ClearableFieldHolder;
import textfield.SheetHolder;
import pl.teldator.autopay.sdk.views.blik.code.APBlikCellView;
import pl.teldator.autopay.sdk.views.blik.code.APBlikCodeView;
import pl.teldator.autopay.sdk.views.transaction.webview.APWebView;

public final class BlikFocusChangeListener implements View.OnFocusChangeListener {
    public final Object view;
    public final int mode;

    /**
     * The mode comes first here, unlike the editor-action listener, where the view comes first.
     */
    public BlikFocusChangeListener(int mode, Object blikCodeView) {
        this.view = blikCodeView;
        this.mode = mode;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                APBlikCodeView blikCodeView = (APBlikCodeView) this.view;

                // Only gaining focus is handled. Losing focus leaves the keyboard and the hint
                // colours as they are.
                if (hasFocus) {
                    Object systemService = blikCodeView.getContext().getSystemService("input_method");
                    InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(v, 0);
                    }

                    // Each element of the code view's list a is cast to a cell and given a
                    // transparent hint colour, so every cell's hint hides once any cell is
                    // focused.
                    for (Object child : blikCodeView.a) {
                        ((APBlikCellView) child).setHintTextColor(blikCodeView.getContext().getColor(android.R.color.transparent));
                    }
                }
                return;

            case 1:
                APWebView apWebView = (APWebView) this.view;
                if (hasFocus) {
                    apWebView.a();
                }
                return;

            // Runs on both gaining and losing focus. Whether the button shows is left to
            // shouldShowClearButton().
            case 2:
                ClearableFieldHolder holder = (ClearableFieldHolder) this.view;
                holder.setClearButtonVisible(holder.shouldShowClearButton());
                return;

            default:
                SheetHolder sheetHolder = (SheetHolder) this.view;
                // The focus flag is stored before refreshState() runs, so the refresh sees the new
                // value.
                sheetHolder.hasFocus = hasFocus;
                sheetHolder.refreshState();

                // On losing focus the holder is unchecked and recentlyToggled is cleared, so the
                // next touch starts from a clean state.
                if (!hasFocus) {
                    sheetHolder.setChecked(false);
                    sheetHolder.recentlyToggled = false;
                }
        }
    }
}
