/*
 * Card payment view that differs from its base only in turning the card owner field on after base
 * construction.
 */
package pl.teldator.autopay.sdk.views.paymentcard;

import cardpayment.BaseCardPaymentView;

import android.content.Context;
import android.util.AttributeSet;

public final class APPaymentCardView extends BaseCardPaymentView {
    public APPaymentCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        cardOwnerVisible = true;
    }
}
