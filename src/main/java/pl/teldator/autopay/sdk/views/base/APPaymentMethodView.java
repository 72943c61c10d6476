package pl.teldator.autopay.sdk.views.base;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import utils.SdkUtils;

import logging.SdkLogger;

import listeners.RegulationsListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APError;
import pl.teldator.autopay.sdk.model.enums.APRegulationPositionEnum;
import pl.teldator.autopay.sdk.model.exceptions.APConfigurationException;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.model.regulations.items.APRegulation;
import pl.teldator.autopay.sdk.model.transaction.enums.APRecurringAcceptanceStateEnum;
import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesView;
import pl.teldator.autopay.sdk.views.regulations.APRegulationsView;

import resources.R;

import tasks.FetchRegulationsTask;

/**
 * Base payment method view.
 *
 * Every payment method view inherits from this class and has to implement functionality that it has in it.
 */
public abstract class APPaymentMethodView extends APBaseView {

    public APOperatorsAndCertsView operatorsAndCerts;
    public View divider;

    public APRegulationsView topRegulations;
    public APRegulationsView underPaywallRegulations;
    public APRegulationsView aboveButtonRegulations;
    public APRegulationsView bottomRegulations;
    public ProgressBar progressBar;

    public AppCompatTextView contentHeader;
    public LinearLayout contentLayout;
    public AppCompatButton payButton;

    /**
     * These zero defaults are passed unchanged to the regulation views by applyRegulationStyles.
     */
    public float regulationTextSize = 0;
    public float regulationMoreLessTextSize = 0;
    public int regulationTextColor = 0;
    public int regulationLinksColor = 0;

    public boolean regulationsAccepted = false;
    /**
     * Set to false when a fetch starts and to true when it ends, on success, error or
     * configuration failure.
     */
    public final AtomicBoolean regulationsFetched = new AtomicBoolean(false);
    /**
     * While false, setContentVisible, setPaymentMethodVisible and showPaymentMethod do nothing.
     * Only setCategoryVisibility changes it.
     */
    public final AtomicBoolean categoryVisible = new AtomicBoolean(true);

    /**
     * Registered with every regulations view, so any change re-evaluates canPay() and enables or
     * disables the pay button.
     */
    public final APRegulationsView.OnRegulationsChangedListener payButtonUpdater = this::refreshPayButton;

    /**
     * Update button state and recheck regulations
     */
    private void refreshPayButton() {
        updatePayButtonEnable();
    }

    public APPaymentMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideContent(View contentLayout) {
        if(contentLayout != null) {
            contentLayout.setVisibility(GONE);
            // Alpha is reset to 0 so that the next showView fades in from fully transparent.
            contentLayout.setAlpha(0);
        }

        // In categories, the bottom regulations view belongs to the category, so it is hidden and
        // shown together with this content.
        if (isInCategories()) {
            if (bottomRegulations != null)
                bottomRegulations.setVisibility(GONE);
        }

        // Hiding content also drops the loaded regulations. They must be fetched again before
        // being shown.
        clearRegulations();
    }

    /**
     * Distribute regulations to right view.
     *
     * @param regulations List of regulations to be distributed.
     */
    public void distributeRegulations(List<APRegulation> regulations) {
        topRegulations.setRegulations(SdkUtils.filterByPosition(regulations, APRegulationPositionEnum.TOP), payButtonUpdater);
        underPaywallRegulations.setRegulations(SdkUtils.filterByPosition(regulations, APRegulationPositionEnum.UNDER_PAYWALL), payButtonUpdater);
        aboveButtonRegulations.setRegulations(SdkUtils.filterByPosition(regulations, APRegulationPositionEnum.ABOVE_BUTTON), payButtonUpdater);
        bottomRegulations.setRegulations(SdkUtils.filterByPosition(regulations, APRegulationPositionEnum.BOTTOM), payButtonUpdater);
    }

    /**
     * Load regulations from server
     * @param gateway payment method
     * @see #fetchRegulations(APGateway) fetchRegulations()
     */
    public void loadRegulations(APGateway gateway) {

        try {
            // Throws when the view has no parent. The catch then keeps this view's own
            // bottomRegulations.
            ViewParent parent = getParent().getParent();

            if (parent instanceof APGatewayCategoriesView) {
                APGatewayCategoriesView gatewayCategoriesView = (APGatewayCategoriesView) parent;
                // Inside a categories container, the category's shared regulations view replaces
                // this view's bottom view.
                bottomRegulations = gatewayCategoriesView.regulationsView;

                // The replacement view has not received this view's style settings yet, so they
                // are applied again here.
                applyRegulationStyles();
            }
        } catch (Exception ex) {
            // do nothing
        }

        try {
            fetchRegulations(gateway);
        } catch (APConfigurationException e) {
            progressBar.setVisibility(GONE);
            regulationsFetched.set(true);
            clearRegulations();

            SdkLogger.log(getClass().getSimpleName(), "Error while fetching regulations: " + e.getMessage());
        }
    }

    /**
     * Switch visibility of button for category if it is in categories
     *
     * @param visible if button should be visible
     */
    public void setParentCategoryState(boolean visible) {
        // When the view is detached or its parent has no parent, the request is silently dropped.
        try {
            ViewParent parent = getParent().getParent();

            if (parent instanceof APGatewayCategoriesView) {
                APGatewayCategoriesView gatewayCategoriesView = (APGatewayCategoriesView) parent;
                gatewayCategoriesView.setButtonVisible(visible);
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Collect acceptance parameters of accepted regulations from all regulation views.
     *
     * @return Map with regulation parameters (ID, state and time of acceptance)
     */
    public Map<String, String> getRegulationsParams() {
        ArrayList<APRegulation> regulations = new ArrayList<>();
        Map<String, String> regulationsParams = new HashMap<>();

        regulations.addAll(topRegulations.getRegulations());
        regulations.addAll(underPaywallRegulations.getRegulations());
        regulations.addAll(aboveButtonRegulations.getRegulations());
        regulations.addAll(bottomRegulations.getRegulations());

        if (!regulations.isEmpty()) {
            String prefix;

            for (APRegulation regulation : regulations) {
                if (!regulation.isAccepted())
                    continue;

                // Accepted regulations that share a prefix write to the same keys, so the last one
                // in the list wins. At most one recurring set and one default set of three keys is
                // sent.
                prefix = regulation.isRecurring() ? "Recurring" : "DefaultRegulation";

                // Keys are the prefix plus a suffix, for example "Recurring" + "AcceptanceID"
                // gives "RecurringAcceptanceID".
                regulationsParams.put(String.format("%s%s", prefix, "AcceptanceID"), String.format("%d", regulation.getId()));
                regulationsParams.put(String.format("%s%s", prefix, "AcceptanceState"), APRecurringAcceptanceStateEnum.ACCEPTED.toString());
                // Uses the device's default time zone and locale for the timestamp.
                regulationsParams.put(String.format("%s%s", prefix, "AcceptanceTime"), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            }
        }

        return regulationsParams;
    }

    /**
     * Check if pay button should be enabled.
     *
     * @return If all done or everything accepted.
     */
    public boolean canPay() {
        // A previous acceptance skips the per-view checks entirely.
        if (regulationsAccepted)
            return true;

        // A missing bottom view counts as accepted, because it may have been replaced by the
        // category's view. The other three must be bound.
        return (topRegulations.areRegulationsAccepted() &&
                underPaywallRegulations.areRegulationsAccepted() &&
                aboveButtonRegulations.areRegulationsAccepted() &&
                (bottomRegulations == null || bottomRegulations.areRegulationsAccepted()));
    }

    /**
     * Apply regulation style for each regulation view (text size, text color, ...)
     */
    public void applyRegulationStyles() {
        if (topRegulations != null) {
            topRegulations.setTextColor(regulationTextColor);
            topRegulations.setTextSize(regulationTextSize);
            topRegulations.setMoreLessTextSize(regulationMoreLessTextSize);
            topRegulations.setRegulationLinkColor(regulationLinksColor);
        }

        if (underPaywallRegulations != null) {
            underPaywallRegulations.setTextColor(regulationTextColor);
            underPaywallRegulations.setTextSize(regulationTextSize);
            underPaywallRegulations.setMoreLessTextSize(regulationMoreLessTextSize);
            underPaywallRegulations.setRegulationLinkColor(regulationLinksColor);
        }

        if (aboveButtonRegulations != null) {
            aboveButtonRegulations.setTextColor(regulationTextColor);
            aboveButtonRegulations.setTextSize(regulationTextSize);
            aboveButtonRegulations.setMoreLessTextSize(regulationMoreLessTextSize);
            aboveButtonRegulations.setRegulationLinkColor(regulationLinksColor);
        }

        if (bottomRegulations != null) {
            bottomRegulations.setTextColor(regulationTextColor);
            bottomRegulations.setTextSize(regulationTextSize);
            bottomRegulations.setMoreLessTextSize(regulationMoreLessTextSize);
            bottomRegulations.setRegulationLinkColor(regulationLinksColor);
        }
    }

    /**
     * Gets current width of pay button.
     *
     * @return width of pay button.
     */
    public int getPayButtonWidth() {
        if (payButton != null)
            return ((LinearLayout.LayoutParams) payButton.getLayoutParams()).width;
        else
            return 0;
    }

    /**
     * Show view with fade-in animation.
     *
     * @param layout View to be displayed.
     */
    public void showView(View layout) {
        if (layout != null) {
            // The view becomes visible at once while alpha animates over 500 ms.
            layout.animate().alpha(1).setDuration(500);
            layout.setVisibility(VISIBLE);
        }

        if (isInCategories()) {
            if (bottomRegulations != null)
                bottomRegulations.setVisibility(VISIBLE);
        }
    }

    /**
     * Fetch regulations from server for given payment method.
     *
     * @param gateway Payment method to fetch regulations.
     */
    public final void fetchRegulations(APGateway gateway) throws APConfigurationException {
        // Once regulations are accepted, nothing is refetched and regulationsFetched keeps its
        // current value.
        if (regulationsAccepted) // no need to fetch again if regulations are accepted
            return;
        else
            regulationsFetched.set(false);

        progressBar.setVisibility(VISIBLE);

        // All four views stay hidden while the request is in flight. The progress bar is the only
        // loading indicator.
        topRegulations.setVisibility(GONE);
        underPaywallRegulations.setVisibility(GONE);
        aboveButtonRegulations.setVisibility(GONE);
        bottomRegulations.setVisibility(GONE);

        // Captured in a local variable so the task gets the config that was current when the fetch
        // started.
        APConfig config = this.config;
        RegulationsListener listener = new RegulationsListener() {
            @Override
            public void onError(APError error) {
                progressBar.setVisibility(GONE);
                regulationsFetched.set(true);
                clearRegulations();
                // Each view still receives payButtonUpdater along with an empty list, the same as
                // on a successful fetch.
                distributeRegulations(Collections.emptyList());

                SdkLogger.log(this.getClass().getSimpleName(), "Error while fetching regulations: " + error.getMessage());
            }

            @Override
            public void onSuccess(List<APRegulation> response) {
                progressBar.setVisibility(GONE);
                regulationsFetched.set(true);
                distributeRegulations(response);
            }
        };

        String language = getLanguage();

        // The request runs as a task. The pay button and the views change only when the listener
        // is called back.
        new FetchRegulationsTask(config, listener, gateway, language).execute();
    }

    /**
     * Check if pay button can be enabled.
     */
    public void updatePayButtonEnable() {
        setPayButtonEnable(canPay());
    }

    /**
     * Sets visibility of container view of this payment method view.
     *
     * @param visible show or hide content.
     */
    public void setContentVisible(boolean visible) {
        // Ignored while the whole category is hidden.
        if(!categoryVisible.get())
            return;

        if (visible) {
            showView(contentLayout);
        } else {
            hideContent(contentLayout);
        }

        if(divider != null) {
            // The divider is hidden on every content toggle. Only showPaymentMethod makes it
            // visible again.
            divider.setVisibility(GONE);
        }
    }

    /**
     * Clear all regulations in their views.
     */
    public void clearRegulations() {
        // No null checks here: all four views must be bound, including a bottom view taken from a
        // category.
        topRegulations.clear();
        underPaywallRegulations.clear();
        aboveButtonRegulations.clear();
        bottomRegulations.clear();
    }

    /**
     * Check, if payment method view is nested in main container for categories.
     *
     * @return in categories or not
     */
    public boolean isInCategories() {
        try {
            // Any failure reaching the grandparent, such as a detached view, counts as not in
            // categories.
            ViewParent parent = getParent().getParent();

            return parent instanceof APGatewayCategoriesView;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Find views in layout.
     */
    public void bindViews() {
        contentLayout = findViewById(R.id.ap_payment_method_content_layout);
        contentHeader = findViewById(R.id.ap_header_table_select_method);
        divider = findViewById(R.id.ap_header_table_select_method_divider);
        operatorsAndCerts = findViewById(R.id.ap_operators_and_certs);
        payButton = findViewById(R.id.ap_payment_method_pay_btn);

        topRegulations = findViewById(R.id.ap_payment_method_top_regulations);
        underPaywallRegulations = findViewById(R.id.ap_payment_method_under_paywall_regulations);
        aboveButtonRegulations = findViewById(R.id.ap_payment_method_above_button_regulations);
        bottomRegulations = findViewById(R.id.ap_payment_method_bottom_regulations);

        progressBar = findViewById(R.id.ap_payment_method_progress_bar);

        try {
            // Posted, so the parent chain is inspected later in the message queue instead of
            // during binding.
            post(this::showOperatorsAndCerts);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Show regulations in their respective views.
     */
    public void showRegulations() {
        topRegulations.show();
        underPaywallRegulations.show();
        aboveButtonRegulations.show();
        bottomRegulations.show();
    }

    /**
     * Show operators and certs views, when not showing payment method in category view.
     */
    public void showOperatorsAndCerts() {
        if (operatorsAndCerts == null) return;

        try {
            ViewParent parent = getParent().getParent();

            if (!(parent instanceof APGatewayCategoriesView)) {
                operatorsAndCerts.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            // When the parent chain cannot be read, operators and certs are shown, the same as
            // outside categories.
            operatorsAndCerts.setVisibility(VISIBLE);
        }
    }

    /**
     * Turn on and off payment method view based on its vertical category.
     *
     * @param visible show or hide payment method view.
     */
    public void setPaymentMethodVisible(boolean visible) {
        if(!categoryVisible.get())
            return;

        this.setVisibility(visible ? VISIBLE : GONE);
        this.setClickable(visible);
    }

    /**
     * Set visibility of whole category, which contain this payment method.
     *
     * @param visible show or hide the category
     */
    public void setCategoryVisibility(boolean visible) {
        categoryVisible.set(visible);
        this.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Set header text of payment method content
     *
     * @param text text to be set
     */
    public void setContentHeaderText(String text) {
        // A null or empty text leaves the current header unchanged.
        if (contentHeader != null && text != null && !text.isEmpty()) {
            contentHeader.setText(text);
        }
    }

    /**
     * Sets color of divider in the payment method content (between header table and regulations).
     *
     * @param color new color
     */
    public void setDividerColor(int color) {
        // Colour 0 is ignored, so the divider cannot be made fully transparent this way.
        if (divider != null && color != 0) {
            divider.setBackgroundColor(color);
        }
    }

    /**
     * Switch dark mode for image view
     *
     * @param imageView view on which dark mode should be switched
     */
    public void setImageViewDarkModeIfEnable(AppCompatImageView imageView) {
        // White in dark mode, black otherwise. SRC_IN keeps the image's shape and replaces its
        // colour.
        int id = SdkUtils.isDarkMode(getContext()) ? android.R.color.white : android.R.color.black;
        imageView.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), id), PorterDuff.Mode.SRC_IN));
    }

    /**
     * Enable or disable pay button
     *
     * @param enable establish if button should be enabled
     */
    public void setPayButtonEnable(boolean enable) {
        if (payButton != null) {
            payButton.setEnabled(enable);
        }
    }

    /**
     * Attach on click listener to pay button in this payment method
     *
     * @param onClickListener listener to be attached
     */
    public void setPayButtonOnClickListener(View.OnClickListener onClickListener) {
        if (payButton != null && onClickListener != null) {
            payButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * Set text of pay button in this payment method view
     *
     * @param text text to be set
     */
    public void setPayButtonText(String text) {
        if (payButton != null && text != null && !text.isEmpty()) {
            payButton.setText(text);
        }
    }

    /**
     * Set visibility of pay button in this payment method
     *
     * @param visibility true for visible, false for gone
     */
    public void setPayButtonVisibility(boolean visibility) {
        if (payButton != null) {
            payButton.setVisibility(visibility ? VISIBLE : GONE);
        }
    }

    /**
     * Set width of pay button.
     *
     * @param width new width, ignored when not positive
     */
    public void setPayButtonWidth(int width) {
        // Only positive widths are set, so MATCH_PARENT and WRAP_CONTENT cannot be applied through
        // this method.
        if (payButton != null && width > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) payButton.getLayoutParams();
            params.width = width;

            payButton.setLayoutParams(params);
        }
    }

    /**
     * Sets color of link text in regulations.
     *
     * @param color Color to be set.
     */
    public void setRegulationLinksColor(int color) {
        // These setters only store values. They take effect at the next applyRegulationStyles
        // call.
        regulationLinksColor = color;
    }

    /**
     * Set text size of more/less text in regulations.
     *
     * @param textSize New text size.
     */
    public void setRegulationMoreLessTextSize(float textSize) {
        regulationMoreLessTextSize = textSize;
    }

    /**
     * Set text color of regulations.
     *
     * @param color New text color.
     */
    public void setRegulationTextColor(int color) {
        regulationTextColor = color;
    }

    /**
     * Set text size of regulations.
     *
     * @param textSize New text size.
     */
    public void setRegulationTextSize(float textSize) {
        regulationTextSize = textSize;
    }

    /**
     * Switch dark mode for text view.
     *
     * @param textView TextView on which dark mode should be used
     */
    public void setTextViewDarkModeIfEnable(TextView textView) {
        int id = SdkUtils.isDarkMode(getContext()) ? android.R.color.white : android.R.color.black;

        // Only the compound drawables that are set (start, top, end, bottom) are tinted.
        for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), id), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Show payment method view with its content view collapsed.
     */
    public void showPaymentMethod() {
        if(!categoryVisible.get())
            return;

        this.setVisibility(VISIBLE);
        this.setClickable(true);

        // Showing the method collapses its content, which also clears its regulations.
        hideContent(contentLayout);

        if(divider != null) {
            divider.setVisibility(VISIBLE);
        }
    }
}
