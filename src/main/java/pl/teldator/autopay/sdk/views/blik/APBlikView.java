/*
 * Payment view for entering a six-digit BLIK code, built on BasePayView's hooks: setLayout
 * inflates the layout, initViews looks up the code cells, loader and header views, and
 * applyAttributes copies XML styling onto them. Most setters ignore zero, non-positive, null or
 * empty values, so attributes left unset keep the layout's own look. The pay button's state is
 * worked out from the code length and combined with regulation acceptance before it reaches the
 * base class.
 */
package pl.teldator.autopay.sdk.views.blik;

import attrs.StyleableAttrs;

import payview.BasePayView;

import blikcallback.BlikCallback;

import logging.Logger;

import statehandler.StateChangeHandler;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.views.blik.code.APBlikCodeView;

public final class APBlikView extends BasePayView {
    public APBlikCodeView codeView;
    public AppCompatTextView loaderHeaderText;
    public ProgressBar loaderView;

    public APBlikView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setButtonWidth(int i10) {
        setPayButtonWidth(i10);
    }

    /**
     * Zero is the default applyAttributes passes for a missing color, so it means keep the current
     * value; as a result a fully transparent color (0) can never be set through these color
     * setters.
     */
    public void setCodeBackgroundColor(int i10) {
        if (i10 != 0) {
            this.codeView.setCellBackgroundColor(i10);
        }
    }

    public void setCodeCellBackgroundDrawable(Drawable drawable) {
        if (drawable != null) {
            this.codeView.setCellBackgroundDrawable(drawable);
        }
    }

    /**
     * Padding and text size need a strictly positive pixel value; the 0 from an absent dimension
     * attribute and negative values are ignored.
     */
    public void setCodeCellPadding(int i10) {
        if (i10 > 0) {
            this.codeView.setCellPadding(i10);
        }
    }

    public void setCodeCursorDrawable(int i10) {
        if (i10 != 0) {
            this.codeView.setCursorDrawable(i10);
        }
    }

    public void setCodeTextColor(int i10) {
        if (i10 != 0) {
            this.codeView.setTextColor(i10);
        }
    }

    public void setCodeTextSize(int i10) {
        if (i10 > 0) {
            this.codeView.setTextSize(i10);
        }
    }

    public void setLoaderColor(int i10) {
        if (i10 != 0) {
            this.loaderView.setIndeterminateTintList(ColorStateList.valueOf(i10));
        }
    }

    public void setLoaderHeaderText(String str) {
        if (str != null && !str.isEmpty()) {
            this.loaderHeaderText.setText(str);
        }
    }

    public void setLoaderHeaderTextColor(int i10) {
        if (i10 != 0) {
            this.loaderHeaderText.setTextColor(i10);
        }
    }

    @Override // payview.BasePayView
    public void applyAttributes(Context context, AttributeSet attributeSet) {
        // Without XML attributes nothing is read and every view keeps its layout defaults.
        if (attributeSet == null) {
            return;
        }
        // Each attribute group below is read in its own try block, so a bad value in one group is
        // logged and the remaining groups are still applied, and recycle at the end still runs
        // after an Exception in any group.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.BLIK_VIEW);
        try {
            String string = obtainStyledAttributes.getString(7);
            String string2 = obtainStyledAttributes.getString(9);
            setContentHeaderText(string);
            setLoaderHeaderText(string2);
        } catch (Exception e10) {
            Logger.log("APBlikView", "Problem while analyzing texts attrs: ", e10);
        }
        try {
            setButtonWidth(obtainStyledAttributes.getDimensionPixelSize(0, 0));
        } catch (Exception e11) {
            Logger.log("APBlikView", "Problem while analyzing buttonWidth attr: ", e11);
        }
        try {
            // Every read defaults to 0, which the matching setter treats as absent.
            // setCodeBackgroundColor runs before setCodeCellBackgroundDrawable, so a custom cell
            // drawable replaces the drawables that were just tinted.
            int color = obtainStyledAttributes.getColor(8, 0);
            int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(6, 0);
            int color2 = obtainStyledAttributes.getColor(5, 0);
            int resourceId = obtainStyledAttributes.getResourceId(4, 0);
            int color3 = obtainStyledAttributes.getColor(1, 0);
            Drawable drawable = obtainStyledAttributes.getDrawable(2);
            int dimensionPixelSize2 = obtainStyledAttributes.getDimensionPixelSize(3, 0);
            int color4 = obtainStyledAttributes.getColor(10, 0);
            setLoaderColor(color);
            setCodeTextSize(dimensionPixelSize);
            setCodeTextColor(color2);
            setCodeCursorDrawable(resourceId);
            setCodeBackgroundColor(color3);
            setCodeCellBackgroundDrawable(drawable);
            setCodeCellPadding(dimensionPixelSize2);
            setLoaderHeaderTextColor(color4);
        } catch (Exception e12) {
            Logger.log("APBlikView", "Problem while analyzing styles attrs: ", e12);
        }
        try {
            setRegulationTextSize(obtainStyledAttributes.getDimension(14, 0.0f));
            setRegulationTextColor(obtainStyledAttributes.getColor(13, 0));
            setRegulationMoreLessTextSize(obtainStyledAttributes.getDimension(11, 0.0f));
            setRegulationLinksColor(obtainStyledAttributes.getColor(12, 0));
            applyRegulationStyles();
        } catch (Exception e13) {
            Logger.log("APBlikView", "Problem while analyzing regulations style attr: ", e13);
        }
        obtainStyledAttributes.recycle();
    }

    @Override // payview.BasePayView
    public void initViews() {
        // initBaseViews runs first for the base class views; the lookups here only succeed once
        // the view_bm_blik layout from setLayout is inflated into this view, otherwise
        // findViewById returns null and later setters would fail.
        initBaseViews();
        this.codeView = (APBlikCodeView) findViewById(R.id.code_view);
        this.loaderView = (ProgressBar) findViewById(R.id.loader_view);
        this.loaderHeaderText = (AppCompatTextView) findViewById(R.id.loader_header_text);
        LinearLayout logoLayout = (LinearLayout) findViewById(R.id.logo_view);
        this.codeView.setStateChangedCallback(new StateChangeHandler(6, this));
    }

    public void setCallback(BlikCallback blikCallback) {
        if (blikCallback == null) {
            throw new RuntimeException("Callback can't be null");
        }
    }

    @Override // payview.BasePayView
    public void setLayout(Context context) {
        LinearLayout.inflate(context, R.layout.view_bm_blik, this);
    }

    @Override // payview.BasePayView
    public void setPayButtonEnable(boolean z10) {
        // Enabling is an AND with isRegulationAccepted: a caller passing true still leaves the
        // button disabled until the regulations are accepted, while false is passed through
        // unchanged.
        super.setPayButtonEnable(z10 && isRegulationAccepted());
    }

    @Override // payview.BasePayView
    public void updatePayButtonState() {
        // The code joins all cell texts, so empty cells shorten it; for example cells 1, 2, empty,
        // 4, 5, 6 give "12456", length 5, and the button stays disabled.
        setPayButtonEnable(this.codeView.getCode().length() == 6);
    }
}
