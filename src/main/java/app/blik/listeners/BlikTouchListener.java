/*
 * Handles touches for three targets chosen by mode, with the target cast to match the mode. Mode 0
 * sends focus to the first code cell. Mode 1 moves focus to the card pager and hides the keyboard.
 * The default mode toggles a sheet holder when a touch is released.
 */
package app.blik.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

import cardpayment.BaseCardPaymentView;
import textfield.SheetHolder;
import pl.teldator.autopay.sdk.views.blik.code.APBlikCellView;
import pl.teldator.autopay.sdk.views.blik.code.APBlikCodeView;

public final class BlikTouchListener implements android.view.View.OnTouchListener {

    public final Object target;
    public final int mode;

    public BlikTouchListener(int mode, Object target) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (this.mode) {
            case 0:
                APBlikCodeView view = (APBlikCodeView) this.target;
                ArrayList<?> cells = view.a;
                // If the code already has digits, or the first cell itself was touched, the touch
                // goes on as normal. Otherwise focus jumps to cell 0 and the touch is consumed, so
                // entry always starts at the first cell. get(0) throws if the list is empty.
                if (!view.getCode().isEmpty() || v == cells.get(0)) return false;
                ((APBlikCellView) cells.get(0)).requestFocus();
                return true;
            case 1:
                BaseCardPaymentView cardPaymentView = (BaseCardPaymentView) this.target;
                cardPaymentView.cardPager.requestFocus();

                Object systemService = cardPaymentView.getContext().getSystemService("input_method");
                InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(cardPaymentView.getWindowToken(), 0);
                }
                // The touch is not consumed, so the view still gets it after focus moves.
                return false;
            default:
                SheetHolder sheetHolder = (SheetHolder) this.target;
                // Action 1 is ACTION_UP, so the holder toggles once per release, not on down or
                // move.
                if (event.getAction() == 1) {
                    long now = System.currentTimeMillis();
                    long duration = now - sheetHolder.lastToggleTime;

                    // A negative gap, from the clock going backwards, or a gap over 300 ms clears
                    // the flag before toggle() runs. For example, with the last toggle at 1000 and
                    // a release at 1500, the gap of 500 clears it, while a release at 1200 leaves
                    // it as it was.
                    if (duration < 0L || duration > 300L) sheetHolder.recentlyToggled = false;

                    sheetHolder.toggle();
                    sheetHolder.recentlyToggled = true;
                    // The time is read again after toggle(), so the next gap is measured from the
                    // end of this toggle.
                    sheetHolder.lastToggleTime = System.currentTimeMillis();
                }
                return false;
        }
    }
}
