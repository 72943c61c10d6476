/*
 * Pay view that inflates its own layout and styles itself from XML attributes. readAttributes
 * reads five values from the styleable array into the pay button width and the regulation text
 * styles. updatePayButton ties the button's enabled state to isPaymentReady, and clearRegulations
 * empties all four regulation holders inherited from the base class.
 */
package pl.teldator.autopay.sdk.views.visaMobile;

import styles.StyleableAttrs;

import payview.BasePayView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import java.util.Map;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

import logging.Logger;

public final class APVisaMobileView extends BasePayView {

    public APVisaMobileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APGateway getGateway() {
        // Always returns null; no gateway is attached to this view.
        return null;
    }

    @Override
    public void setLayout(Context context) {
        View.inflate(context, R.layout.element_payview_visa_mobile, this);
    }

    @Override
    public final void readAttributes(Context context, AttributeSet attributeSet) {
        // Without XML attributes the base defaults stay untouched.
        if (attributeSet == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attributeSet, StyleableAttrs.visaMobileViewAttrs);
        // Two try blocks keep a bad width value from blocking the regulation styling. Inside the
        // second block, one failure skips the remaining setters and applyRegulationStyle.
        try {
            // Each index is a position in the styleable array, and a missing attribute yields 0.
            setButtonWidth(a.getDimensionPixelSize(0, 0));
        } catch (Exception e) {
            Logger.logError("APVisaMobileView", "Problem while analyzing buttonWidth attr: ", e);
        }

        try {
            setRegulationTextSize(a.getDimension(4, 0));
            setRegulationTextColor(a.getColor(3, 0));
            setRegulationMoreLessTextSize(a.getDimension(1, 0));
            setRegulationLinksColor(a.getColor(2, 0));
            applyRegulationStyle();
        } catch (Exception e) {
            Logger.logError("APVisaMobileView", "Problem while analyzing regulations style attr: ", e);
        }
        // Recycled only after both blocks, because every read above uses the array.
        a.recycle();
    }

    public void setButtonWidth(int buttonWidth) {
        setPayButtonWidth(buttonWidth);
    }

    @Override
    public final void clearRegulations() {
        firstRegulation.clear();
        secondRegulation.clear();
        thirdRegulation.clear();
        fourthRegulation.clear();
    }

    @Override
    public final void updatePayButton() {
        // Enabled exactly when isPaymentReady returns true; no other condition is checked.
        setPayButtonEnable(isPaymentReady());
    }

    @Override
    public Map<String, String> getRegulationsParams() {
        return super.getRegulationsParams();
    }
}
