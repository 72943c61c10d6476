/*
 * Builds a payment-method picker that stacks four category views (Google Pay, BLIK, bank transfer
 * grid, payment card) above a continue button and keeps at most one category's content open at a
 * time. Styling read from XML attributes or public setters is fanned out to the child views, and
 * gateway lists given to the four setX Gateways methods decide which categories are shown. Google
 * Pay also waits on an asynchronous isReadyToPay check before it is filled in. The selected
 * category and the gateway lists are saved in a Bundle and replayed on restore. readAttributes and
 * most setters dereference the child views, so they depend on bindViews having run first.
 */
package pl.teldator.autopay.sdk.views.categories;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import callbacks.GatewayCategoriesCallback;

import com.dynatrace.android.callback.a_2;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.wallet.IsReadyToPayRequest;

import googlepay.GooglePayHelper;

import logging.Logger;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.exceptions.APConfigurationException;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.views.banktransfergrid.APBankTransferGridView;
import pl.teldator.autopay.sdk.views.base.APBaseView;
import pl.teldator.autopay.sdk.views.blik.APBlikView;
import pl.teldator.autopay.sdk.views.googlepay.APGooglePayView;
import pl.teldator.autopay.sdk.views.paymentcard.APPaymentCardView;
import pl.teldator.autopay.sdk.views.regulations.APRegulationsView;

import r6.e_2;
import r6.j_2;

import resources.R;

public final class APGatewayCategoriesView extends APBaseView {
    public AppCompatButton continueButton;
    public APRegulationsView regulationsView;
    /**
     * Zero means no category is open; any other value is the view id of the open child, as
     * returned by its getId.
     */
    public int currentViewId;
    /**
     * The four lists are kept only so onSaveInstanceState can write them out and
     * onRestoreInstanceState can feed them back through the setters.
     */
    public ArrayList<APGateway> googlePayGateways;
    public ArrayList<APGateway> blikGateways;
    public ArrayList<APGateway> bankTransferGateways;
    public ArrayList<APGateway> cardGateways;
    public APGooglePayView googlePayView;
    public APBlikView blikView;
    public APBankTransferGridView bankTransferGridView;
    public APPaymentCardView paymentCardView;

    public APGatewayCategoriesView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Resets the selection to zero, collapses every child's content and hides the continue button,
     * so the next show fades the button in again.
     */
    public void hideAllLayouts() {
        this.currentViewId = 0;
        this.googlePayView.hideContent();
        this.blikView.hideContent();
        this.bankTransferGridView.hideContent();
        this.paymentCardView.hideContent();
        setButtonVisible(false);
    }

    /**
     * Pressing continue only collapses all categories and clears the selection.
     */
    private void onButtonClick(View view) {
        hideAllLayouts();
    }

    // Click handlers are wrapped in the Dynatrace callback enter/exit calls.
    private static void handleButtonClick(APGatewayCategoriesView view, View view2) {
        a_2.g(view2);
        try {
            view.onButtonClick(view2);
        } finally {
            a_2.h();
        }
    }

    /**
     * Each category click opens that category by passing the child's own view id, which is the
     * same value later stored in currentViewId.
     */
    private void showCardLayout(View view) {
        setVisibleLayoutWithContent(this.paymentCardView.getId());
    }

    private static void handleCardClick(APGatewayCategoriesView view, View view2) {
        a_2.g(view2);
        try {
            view.showCardLayout(view2);
        } finally {
            a_2.h();
        }
    }

    private void showBankTransferLayout(View view) {
        setVisibleLayoutWithContent(this.bankTransferGridView.getId());
    }

    private static void handleBankTransferClick(APGatewayCategoriesView view, View view2) {
        a_2.g(view2);
        try {
            view.showBankTransferLayout(view2);
        } finally {
            a_2.h();
        }
    }

    private void showGooglePayLayout(View view) {
        setVisibleLayoutWithContent(this.googlePayView.getId());
    }

    private static void handleGooglePayClick(APGatewayCategoriesView view, View view2) {
        a_2.g(view2);
        try {
            view.showGooglePayLayout(view2);
        } finally {
            a_2.h();
        }
    }

    private void showBlikLayout(View view) {
        setVisibleLayoutWithContent(this.blikView.getId());
    }

    private static void handleBlikClick(APGatewayCategoriesView view, View view2) {
        a_2.g(view2);
        try {
            view.showBlikLayout(view2);
        } finally {
            a_2.h();
        }
    }

    @Override
    public void setLayout(Context context) {
        // Inflating with this view as root attaches the layout's children directly, which is what
        // lets bindViews find them by id.
        View.inflate(context, R.layout.ap_gateway_categories_view, this);
    }

    @Override
    public void bindViews() {
        // Each id must exist in ap_gateway_categories_view with the matching class, or the cast
        // fails; the listeners are set on the whole category views, not on inner parts.
        this.googlePayView = (APGooglePayView) findViewById(R.id.google_pay_view);
        this.blikView = (APBlikView) findViewById(R.id.blik_view);
        this.bankTransferGridView = (APBankTransferGridView) findViewById(R.id.bank_transfer_grid_view);
        this.paymentCardView = (APPaymentCardView) findViewById(R.id.payment_card_view);
        this.continueButton = (AppCompatButton) findViewById(R.id.continue_button);
        this.regulationsView = (APRegulationsView) findViewById(R.id.regulations_view);
        this.googlePayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                APGatewayCategoriesView.handleGooglePayClick(APGatewayCategoriesView.this, view);
            }
        });
        this.blikView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                APGatewayCategoriesView.handleBlikClick(APGatewayCategoriesView.this, view);
            }
        });
        this.bankTransferGridView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                APGatewayCategoriesView.handleBankTransferClick(APGatewayCategoriesView.this, view);
            }
        });
        this.paymentCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                APGatewayCategoriesView.handleCardClick(APGatewayCategoriesView.this, view);
            }
        });
        this.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                APGatewayCategoriesView.handleButtonClick(APGatewayCategoriesView.this, view);
            }
        });
    }

    public void setCallback(GatewayCategoriesCallback callback) {
        // Only a null callback is rejected, with an unchecked RuntimeException.
        if (callback == null) {
            throw new RuntimeException("Callback can't be null");
        }
    }

    @Override
    public void readAttributes(Context context, AttributeSet attributeSet) {
        // Without XML attributes nothing is hidden here, so the children keep whatever state the
        // inflated layout gave them.
        if (attributeSet == null) {
            return;
        }
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.APGatewayCategoriesView);
        try {
            boolean z2 = obtainStyledAttributes.getBoolean(R.styleable.APGatewayCategoriesView_contentInPreview, false);
            // Content is collapsed unless this is a layout preview with contentInPreview set; at
            // runtime isInEditMode is false, so layouts are always collapsed.
            if (!isInEditMode() || !z2) {
                hideAllLayouts();
            }
        } catch (Exception e) {
            Logger.error("APGatewayCategoriesView", "Problem while analyzing contentInPreview attr: ", e);
            // When the flag cannot be read, a preview keeps its content, while a running app still
            // collapses everything.
            if (!isInEditMode()) {
                hideAllLayouts();
            }
        }
        try {
            // The default of zero is ignored by setButtonsWidth, leaving the button widths from
            // the layout.
            setButtonsWidth(obtainStyledAttributes.getDimensionPixelSize(R.styleable.APGatewayCategoriesView_buttonWidth, 0));
        } catch (Exception e2) {
            Logger.error("APGatewayCategoriesView", "Problem while analyzing buttonWidth attr: ", e2);
        }
        try {
            // Each attribute group has its own try block, so a bad value skips only the rest of
            // its group; here span count defaults to 3, and the two stroke colors fall back to the
            // base view's gray and text colors.
            int integer = obtainStyledAttributes.getInteger(R.styleable.APGatewayCategoriesView_spanCount, 3);
            // A divider color of zero is treated as unset by setDividerColor and is not forwarded.
            int color = obtainStyledAttributes.getColor(R.styleable.APGatewayCategoriesView_dividerColor, 0);
            int color2 = obtainStyledAttributes.getColor(R.styleable.APGatewayCategoriesView_cellStrokeColor, getDefaultGrayColor());
            int color3 = obtainStyledAttributes.getColor(R.styleable.APGatewayCategoriesView_cellStrokeSelectedColor, getDefaultTextColor());
            // Radius and elevation default to zero and are forwarded as is, while a zero max
            // height and a missing placeholder are ignored by their setters.
            int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(R.styleable.APGatewayCategoriesView_cellRadius, 0);
            int dimensionPixelSize2 = obtainStyledAttributes.getDimensionPixelSize(R.styleable.APGatewayCategoriesView_cellElevation, 0);
            int dimensionPixelSize3 = obtainStyledAttributes.getDimensionPixelSize(R.styleable.APGatewayCategoriesView_cellMaxHeight, 0);
            Drawable drawable = obtainStyledAttributes.getDrawable(R.styleable.APGatewayCategoriesView_cellPlaceholder);
            setDividerColor(color);
            setGlobalSpanCount(integer);
            setGlobalCellStrokeColor(color2);
            setGlobalCellStrokeSelectedColor(color3);
            setGlobalCellRadius(dimensionPixelSize);
            setGlobalCellElevation(dimensionPixelSize2);
            setGlobalCellMaxHeight(dimensionPixelSize3);
            setGlobalCellPlaceHolder(drawable);
        } catch (Exception e3) {
            Logger.error("APGatewayCategoriesView", "Problem while analyzing styles attrs: ", e3);
        }
        try {
            // Regulation sizes and colors default to zero and are forwarded to every child without
            // a zero check, unlike the divider color.
            float dimension = obtainStyledAttributes.getDimension(R.styleable.APGatewayCategoriesView_regulationTextSize, 0.0f);
            float dimension2 = obtainStyledAttributes.getDimension(R.styleable.APGatewayCategoriesView_regulationMoreLessTextSize, 0.0f);
            int color4 = obtainStyledAttributes.getColor(R.styleable.APGatewayCategoriesView_regulationTextColor, 0);
            int color5 = obtainStyledAttributes.getColor(R.styleable.APGatewayCategoriesView_regulationLinksColor, 0);
            setRegulationTextSize(dimension);
            setRegulationTextColor(color4);
            setRegulationMoreLessTextSize(dimension2);
            setRegulationLinksColor(color5);
        } catch (Exception e4) {
            Logger.error("APGatewayCategoriesView", "Problem while analyzing regulation styles attrs: ", e4);
        }
        // Every group catches its own Exception, so recycle is reached even when an attribute
        // fails to parse.
        obtainStyledAttributes.recycle();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The parent state is nested inside the Bundle under its own key so onRestoreInstanceState
        // can unwrap it before calling super.
        Parcelable onSaveInstanceState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER_STATE_KEY", onSaveInstanceState);
        bundle.putParcelable("AP_CONFIG_KEY", this.config);
        // A list that was never set is saved as null, which the restore path checks for.
        bundle.putParcelableArrayList("GOOGLE_PAY_LIST_KEY", this.googlePayGateways);
        bundle.putParcelableArrayList("BLIK_LIST_KEY", this.blikGateways);
        bundle.putParcelableArrayList("BANK_TRANSFER_LIST_KEY", this.bankTransferGateways);
        bundle.putParcelableArrayList("CARD_LIST_KEY", this.cardGateways);
        bundle.putInt("CURRENT_VIEW_ID_KEY", this.currentViewId);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        // Any state that is not a Bundle goes to super unchanged.
        if (parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            Parcelable parcelable2 = bundle.getParcelable("SUPER_STATE_KEY");
            this.config = (APConfig) bundle.getParcelable("AP_CONFIG_KEY");
            this.googlePayGateways = bundle.getParcelableArrayList("GOOGLE_PAY_LIST_KEY");
            this.blikGateways = bundle.getParcelableArrayList("BLIK_LIST_KEY");
            this.bankTransferGateways = bundle.getParcelableArrayList("BANK_TRANSFER_LIST_KEY");
            this.cardGateways = bundle.getParcelableArrayList("CARD_LIST_KEY");
            this.currentViewId = bundle.getInt("CURRENT_VIEW_ID_KEY", 0);
            // Lists are replayed through the setters rather than just assigned, so children are
            // rebound and the Google Pay readiness check runs again.
            if (this.googlePayGateways != null) {
                setGooglePayGateways(this.googlePayGateways);
            }
            if (this.blikGateways != null) {
                setBlikGateways(this.blikGateways);
            }
            if (this.bankTransferGateways != null) {
                setBankTransferGateways(this.bankTransferGateways);
            }
            if (this.cardGateways != null) {
                setCardGateways(this.cardGateways);
            }
            // The selection is applied after the gateways are restored so the reopened category
            // already has its data; a saved zero collapses everything.
            setVisibleLayoutWithContent(this.currentViewId);
            // super must get the nested parent state, not this Bundle.
            parcelable = parcelable2;
        }
        super.onRestoreInstanceState(parcelable);
    }

    /**
     * The four regulation setters send the same value to all four children, including zero.
     */
    public void setRegulationTextSize(float f) {
        this.googlePayView.setRegulationTextSize(f);
        this.blikView.setRegulationTextSize(f);
        this.bankTransferGridView.setRegulationTextSize(f);
        this.paymentCardView.setRegulationTextSize(f);
    }

    public void setRegulationMoreLessTextSize(float f) {
        this.googlePayView.setRegulationMoreLessTextSize(f);
        this.blikView.setRegulationMoreLessTextSize(f);
        this.bankTransferGridView.setRegulationMoreLessTextSize(f);
        this.paymentCardView.setRegulationMoreLessTextSize(f);
    }

    public void setRegulationLinksColor(int i2) {
        this.googlePayView.setRegulationLinksColor(i2);
        this.blikView.setRegulationLinksColor(i2);
        this.bankTransferGridView.setRegulationLinksColor(i2);
        this.paymentCardView.setRegulationLinksColor(i2);
    }

    public void setRegulationTextColor(int i2) {
        this.googlePayView.setRegulationTextColor(i2);
        this.blikView.setRegulationTextColor(i2);
        this.bankTransferGridView.setRegulationTextColor(i2);
        this.paymentCardView.setRegulationTextColor(i2);
    }

    public void setDividerColor(int i2) {
        // Zero counts as no color, so a zero divider color leaves the children's dividers
        // unchanged.
        if (i2 != 0) {
            this.googlePayView.setDividerColor(i2);
            this.blikView.setDividerColor(i2);
            this.bankTransferGridView.setDividerColor(i2);
            this.paymentCardView.setDividerColor(i2);
        }
    }

    public APGooglePayView getGooglePayView() {
        return this.googlePayView;
    }

    public APBlikView getBlikView() {
        return this.blikView;
    }

    public APBankTransferGridView getBankTransferGridView() {
        return this.bankTransferGridView;
    }

    public APPaymentCardView getPaymentCardView() {
        return this.paymentCardView;
    }

    /**
     * Public entry point to the private width logic shared with readAttributes.
     */
    public void setGlobalButtonWidth(int i2) {
        setButtonsWidth(i2);
    }

    public void setGlobalSpanCount(int i2) {
        // Span count applies only to the bank transfer grid, and values of zero or less are
        // ignored, keeping the grid's current count.
        if (i2 > 0) {
            this.bankTransferGridView.setSpanCount(i2);
        }
    }

    public void setGlobalCellStrokeColor(int i2) {
        // Stroke colors of zero are treated as unset, as with the divider color.
        if (i2 != 0) {
            this.bankTransferGridView.setCellStrokeColor(i2);
        }
    }

    public void setGlobalCellStrokeSelectedColor(int i2) {
        if (i2 != 0) {
            this.bankTransferGridView.setCellStrokeSelectedColor(i2);
        }
    }

    public void setGlobalCellRadius(int i2) {
        this.bankTransferGridView.setCellRadius(i2);
    }

    public void setGlobalCellElevation(int i2) {
        this.bankTransferGridView.setCellElevation(i2);
    }

    public void setGlobalCellMaxHeight(int i2) {
        // Only positive heights are applied; zero from the attribute default leaves the grid's own
        // limit.
        if (i2 > 0) {
            this.bankTransferGridView.setCellMaxHeight(i2);
        }
    }

    public void setGlobalCellPlaceHolder(Drawable drawable) {
        // A null placeholder, which getDrawable yields when the attribute is absent, is skipped.
        if (drawable != null) {
            this.bankTransferGridView.setCellPlaceholder(drawable);
        }
    }

    /**
     * Non-positive widths do nothing; a positive width is set on the continue button and on each
     * child's buttons.
     */
    private void setButtonsWidth(int i2) {
        if (i2 > 0) {
            // The cast requires the continue button's parent to be a LinearLayout; any other
            // parent type makes it throw.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.continueButton.getLayoutParams();
            layoutParams.width = i2;
            this.continueButton.setLayoutParams(layoutParams);
            this.googlePayView.setButtonWidth(i2);
            this.blikView.setButtonWidth(i2);
            this.bankTransferGridView.setButtonWidth(i2);
            this.paymentCardView.setButtonWidth(i2);
        }
    }

    public void setButtonVisible(boolean z2) {
        // Showing starts a 500 ms fade to full opacity and sets VISIBLE; hiding sets GONE and
        // alpha zero so the next show fades in from transparent. Both paths skip a button that has
        // not been bound.
        if (z2) {
            AppCompatButton appCompatButton = this.continueButton;
            if (appCompatButton != null) {
                appCompatButton.animate().alpha(1.0f).setDuration(500L);
                appCompatButton.setVisibility(0);
                return;
            }
            return;
        }
        AppCompatButton appCompatButton2 = this.continueButton;
        if (appCompatButton2 != null) {
            appCompatButton2.setVisibility(8);
            appCompatButton2.setAlpha(0.0f);
        }
    }

    /**
     * Stores the id first so a later save sees it, then opens the child with that id and closes
     * the others. For example, the BLIK view's id opens and selects BLIK, closes and deselects the
     * other three, shows the button and reports BLIK. An id matching no child closes all content
     * but still shows the button and reports no type.
     */
    private void setVisibleLayoutWithContent(int i2) {
        this.currentViewId = i2;
        if (i2 == 0) {
            hideAllLayouts();
            return;
        }
        this.googlePayView.setContentVisible(i2 == this.googlePayView.getId());
        this.googlePayView.setCategorySelected(i2 == this.googlePayView.getId());
        this.blikView.setContentVisible(i2 == this.blikView.getId());
        this.blikView.setCategorySelected(i2 == this.blikView.getId());
        this.bankTransferGridView.setContentVisible(i2 == this.bankTransferGridView.getId());
        this.bankTransferGridView.setCategorySelected(i2 == this.bankTransferGridView.getId());
        this.paymentCardView.setContentVisible(i2 == this.paymentCardView.getId());
        this.paymentCardView.setCategorySelected(i2 == this.paymentCardView.getId());
        setButtonVisible(true);
        // The view id is mapped back to a gateway type; the bank transfer grid reports PBL.
        if (i2 == this.googlePayView.getId()) {
            onGatewayTypeSelected(APGateway.APGatewayTypeEnum.GOOGLE_PAY);
        } else if (i2 == this.blikView.getId()) {
            onGatewayTypeSelected(APGateway.APGatewayTypeEnum.BLIK);
        } else if (i2 == this.bankTransferGridView.getId()) {
            onGatewayTypeSelected(APGateway.APGatewayTypeEnum.PBL);
        } else if (i2 == this.paymentCardView.getId()) {
            onGatewayTypeSelected(APGateway.APGatewayTypeEnum.CARD);
        }
    }

    public final void onGatewayTypeSelected(APGateway.APGatewayTypeEnum aPGatewayTypeEnum) {
    }

    /**
     * The list must not be null, since isEmpty is called on it; an empty list hides the category
     * without starting a readiness check.
     */
    public final void setGooglePayGateways(final ArrayList<APGateway> arrayList) {
        this.googlePayGateways = arrayList;
        if (arrayList.isEmpty()) {
            this.googlePayView.setCategoryVisibility(false);
            return;
        }
        try {
            // The category is shown before the readiness answer arrives and is hidden again later
            // if Google Pay turns out to be unavailable.
            this.googlePayView.setCategoryVisibility(true);
            APConfig aPConfig = this.config;
            Activity activity = getActivity();
            // The lambda captures the list passed in, so the readiness answer uses that list even
            // if the field is replaced before it arrives.
            e_2 listener = task -> onGooglePayReady(arrayList, task);
            GooglePayHelper googlePayHelper = new GooglePayHelper(activity, aPConfig);
            j_2<Boolean> readyTask = null;
            // Builds the isReadyToPay request; a JSON failure leaves it unset
            JSONObject requestJson;
            try {
                // The request follows the Google Pay API version 2.0 format and lists only the
                // single allowed payment method supplied by the helper.
                requestJson = new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
                requestJson.put("allowedPaymentMethods", new JSONArray().put(googlePayHelper.getAllowedPaymentMethod()));
            } catch (JSONException e) {
                requestJson = null;
            }
            if (requestJson != null) {
                IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(requestJson.toString());
                if (request != null) {
                    readyTask = googlePayHelper.paymentsClient.isReadyToPay(request);
                }
            }
            // A JSON failure or a request that fromJson could not build leaves no task; turning
            // that into an exception routes it to the same catch that hides the category.
            if (readyTask == null) {
                throw new APConfigurationException("Problem while configuration.");
            }
            readyTask.c(listener);
        } catch (APConfigurationException e) {
            Logger.error("APGatewayCategoriesView", "Google Pay is not ready to use: ", e);
            this.googlePayView.setCategoryVisibility(false);
        }
    }

    /**
     * Only the first BLIK gateway is passed to the view; further entries are kept and saved but
     * not shown.
     */
    public final void setBlikGateways(ArrayList<APGateway> arrayList) {
        this.blikGateways = arrayList;
        if (arrayList.isEmpty()) {
            this.blikView.setCategoryVisibility(false);
            return;
        }
        // The callback is set before the gateway so the BLIK view is wired up by the time it is
        // bound and made visible.
        this.blikView.setCallback(this::onBlikGatewayEvent);
        this.blikView.setGateway(arrayList.get(0), this.config);
        this.blikView.setCategoryVisibility(true);
    }

    /**
     * The whole list goes to the grid, which receives the current config along with it.
     */
    public final void setBankTransferGateways(ArrayList<APGateway> arrayList) {
        this.bankTransferGateways = arrayList;
        if (arrayList.isEmpty()) {
            this.bankTransferGridView.setCategoryVisibility(false);
            return;
        }
        this.bankTransferGridView.setCallback(this::onBankTransferGatewayEvent);
        this.bankTransferGridView.setGateways(arrayList, this.config);
        this.bankTransferGridView.setCategoryVisibility(true);
    }

    /**
     * As with the grid, the full card list and the current config are handed to the card view.
     */
    public final void setCardGateways(ArrayList<APGateway> arrayList) {
        this.cardGateways = arrayList;
        if (arrayList.isEmpty()) {
            this.paymentCardView.setCategoryVisibility(false);
            return;
        }
        this.paymentCardView.setCallback(this::onCardGatewayEvent);
        this.paymentCardView.loadGateways(arrayList, this.config);
        this.paymentCardView.setCategoryVisibility(true);
    }

    /**
     * A true answer binds the first gateway to the already visible category; a false answer hides
     * it. An ApiException while reading the answer is logged and handled like a false answer.
     */
    private void onGooglePayReady(ArrayList<APGateway> arrayList, j_2 task) {
        try {
            if (((Boolean) task.p(ApiException.class)).booleanValue()) {
                this.googlePayView.setGateway(arrayList.get(0), this.config);
            } else {
                this.googlePayView.setCategoryVisibility(false);
            }
        } catch (ApiException e) {
            Logger.error("APGatewayCategoriesView", "Google Pay is not ready to use: ", e);
            this.googlePayView.setCategoryVisibility(false);
        }
    }

    /**
     * These three handlers receive the events of the BLIK, bank transfer and card views, wired up
     * in their gateway setters.
     */
    public final void onBlikGatewayEvent(APGateway aPGateway, Map<String, String> map) {
    }

    public final void onBankTransferGatewayEvent(APGateway aPGateway, Map<String, String> map) {
    }

    public final void onCardGatewayEvent(APGateway aPGateway, Map<String, String> map) {
    }
}
