/*
 * On a long press, opens a popup menu anchored to the pressed view, unless the code view's a()
 * returns true. Each menu item is sent to BlikMenuItemClickListener.
 */
package app.blik.listeners;

import android.view.View;
import android.widget.PopupMenu;

import pl.teldator.autopay.sdk.views.blik.code.APBlikCodeView;

public final class BlikLongClickListener implements View.OnLongClickListener {

    public final APBlikCodeView view;

    public BlikLongClickListener(APBlikCodeView blikCodeView) {
        this.view = blikCodeView;
    }

    @Override
    public boolean onLongClick(View v) {
        APBlikCodeView view = this.view;
        // Each long press builds and inflates a new PopupMenu. No menu is kept between presses.
        if (!view.a()) {
            PopupMenu popupMenu = new PopupMenu(view.getContext(), v);
            // menu resource of the code popup
            popupMenu.getMenuInflater().inflate(2131689472, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new BlikMenuItemClickListener(view));
            popupMenu.show();
        }
        // Returns true in both branches, so the long press is always consumed.
        return true;
    }
}
