/*
 * Calls b() on the code view when any popup item is clicked.
 */
package app.blik.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import pl.teldator.autopay.sdk.views.blik.code.APBlikCodeView;

public final class BlikMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final APBlikCodeView view;

    public BlikMenuItemClickListener(APBlikCodeView blikCodeView) {
        this.view = blikCodeView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The item is not checked, so every item triggers the same b() call. Returning false marks
        // the click as unhandled.
        this.view.b();
        return false;
    }
}
