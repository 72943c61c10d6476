/*
 * Keeps the card mock pager on the page that matches the focused input, and moves the cursor to
 * the end of that input's text.
 */
package cardpayment;

import pager.RecyclerHost;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class FocusPageListener implements View.OnFocusChangeListener {
    public final BaseCardPaymentView host;
    public final int pageIndex;

    public FocusPageListener(BaseCardPaymentView baseCardPaymentView, int i) {
        this.host = baseCardPaymentView;
        this.pageIndex = i;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing; only gaining it moves the pager.
        if (hasFocus) {
            BaseCardPaymentView host = this.host;
            RecyclerHost pager = host.cardPager;
            // cardPager is null when bindViews ran in edit mode.
            if (pager != null) {
                int currentItem = pager.getCurrentItem();
                int position = this.pageIndex;
                // The page switch is skipped when the pager already shows the target page.
                if (currentItem != position) {
                    RecyclerHost pager2 = host.cardPager;
                    pager2.populatePending = false;
                    pager2.setCurrentItemInternal(position, 0, true, false);
                }
            }

            if (v instanceof TextInputEditText) {
                TextInputEditText et = (TextInputEditText) v;
                // Putting the cursor after the last character makes typing continue at the end of
                // the existing text.
                et.setSelection(et.length());
            }

        }
    }
}
