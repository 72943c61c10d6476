/*
 * Google Pay payment view built on BasePayView. It inflates its own layout and reads size and
 * color settings from XML attributes into the pay button and the regulations block. It enables or
 * disables the pay button from isPaymentAllowed. release() resets the header, body, footer and
 * button sub-views it inherits.
 */
package pl.teldator.autopay.sdk.views.googlepay;

import styleable.StyleableAttrs;

import base.BasePayView;

import logging.Logger;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.Map;

import pl.teldator.autopay.sdk.model.enums.APGPayPriceStatusEnum;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

public final class APGooglePayView extends BasePayView {
    public APGooglePayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void initAttributes(Context context, AttributeSet attributeSet) {
        // Without an attribute set there is nothing to read, so all styling keeps its current
        // values.
        if (attributeSet == null) {
            return;
        }

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.GOOGLE_PAY_VIEW);
        // The width is read in its own try block, so a bad width value is logged without skipping
        // the regulations style below.
        try {
            setButtonWidth(obtainStyledAttributes.getDimensionPixelSize(0, 0));
        } catch (Exception exception) {
            Logger.warn("APGooglePayView", "Problem while analyzing buttonWidth attr: ", exception);
        }
        // The indices point into the GOOGLE_PAY_VIEW attribute array, and each missing attribute
        // reads as 0. If any read here throws, applyRegulationsStyle is skipped and the setters
        // already run keep their new values.
        try {
            setRegulationTextSize(obtainStyledAttributes.getDimension(3, 0.0f));
            setRegulationTextColor(obtainStyledAttributes.getColor(2, 0));
            setRegulationMoreLessTextSize(obtainStyledAttributes.getDimension(0, 0.0f));
            setRegulationLinksColor(obtainStyledAttributes.getColor(1, 0));
            applyRegulationsStyle();
        } catch (Exception exception2) {
            Logger.warn("APGooglePayView", "Problem while analyzing regulations style attr: ", exception2);
        }

        // This runs after both blocks because their exceptions are caught and never escape before
        // this line.
        obtainStyledAttributes.recycle();
    }

    public APGateway getGateway() {
        return null;
    }

    @Override
    public Map<String, String> getRegulationsParams() {
        return super.getRegulationsParams();
    }

    @Override
    public final void updatePayButtonState() {
        // The state is recomputed from isPaymentAllowed on each call, so this must be called again
        // whenever the payment conditions change.
        setPayButtonEnable(isPaymentAllowed());
    }

    @Override
    public final void release() {
        headerView.reset();
        bodyView.reset();
        footerView.reset();
        buttonView.reset();
    }

    public void setAmount(String amount) {
    }

    public void setButtonWidth(int i) {
        setPayButtonWidth(i);
    }

    @Override
    public void setLayout(Context context) {
        inflate(context, 2131558439, this);
    }

    public void setTotalPriceLabel(String label) {
    }

    public void setTotalPriceStatus(APGPayPriceStatusEnum status) {
    }
}
