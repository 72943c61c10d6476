/*
 * Shows one regulation as HTML text with clickable links, an optional acceptance checkbox and an
 * optional more/less toggle. setRegulation stores the regulation and binds it: expandable
 * regulations show short text with a toggle, others show full text. The checkbox appears only when
 * the regulation has one, and each check change notifies the given listener. The toggle's label
 * also stores the expanded state; toggleText reads it and reset sets it back.
 */
package pl.teldator.autopay.sdk.views.regulations;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import utils.UiUtils;

import model.APRegulation;

import resources.Ids;
import resources.Layouts;
import resources.Strings;

/**
 * Single regulation view element.
 * <p>Visual representation of single APRegulation object.</p>
 */
public class APRegulationItemView extends RelativeLayout {
    /**
     * Zero means no custom color was set. The value is read each time text is rendered, so a later
     * change only affects the next bind, toggle or reset.
     */
    public int regulationLinkColor = 0;

    public AppCompatCheckBox checkBox;
    public AppCompatTextView moreLessView;
    public AppCompatTextView textView;

    public APRegulation regulation;

    public APRegulationItemView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Chooses the direction by comparing the label with the show-more string. A show-more label
     * means the short text is showing, so it expands to full text and changes the label to
     * show-less; otherwise it does the reverse. Does nothing until a regulation is set.
     */
    public final void toggleText() {
        if (regulation == null) {
            return;
        }

        textView.setMovementMethod(LinkMovementMethod.getInstance());

        if (getContext().getString(Strings.showMore).equals(moreLessView.getText().toString())) {
            textView.setText(UiUtils.applyLinkColor(getContext(), (Spannable) Html.fromHtml(regulation.getFullText()), regulationLinkColor));

            moreLessView.setText(getContext().getString(Strings.showLess));
        } else {
            textView.setText(UiUtils.applyLinkColor(getContext(), (Spannable) Html.fromHtml(regulation.getShortText()), regulationLinkColor));

            moreLessView.setText(getContext().getString(Strings.showMore));
        }
    }

    private void onMoreLessClick(View view) {
        toggleText();
    }

    public final void initViews(Context context) {
        inflate(context, Layouts.regulationItem, this);

        textView = findViewById(Ids.regulationText);
        checkBox = findViewById(Ids.regulationCheckBox);
        moreLessView = findViewById(Ids.regulationMoreLess);
        moreLessView.setOnClickListener(this::onMoreLessClick);
        // Both start hidden; bindRegulation shows each one only when the regulation needs it.
        checkBox.setVisibility(View.GONE);
        moreLessView.setVisibility(View.GONE);
    }

    /**
     * Expects regulation to be set already, as setRegulation does; it is used without a null
     * check.
     */
    public final void bindRegulation(APRegulationsView.OnAcceptanceChangeListener listener) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        if (regulation.isExpandable()) {
            textView.setText(UiUtils.applyLinkColor(getContext(), (Spannable) Html.fromHtml(regulation.getShortText()), regulationLinkColor));

            moreLessView.setVisibility(View.VISIBLE);
            moreLessView.setText(getContext().getString(Strings.showMore));
        } else {
            textView.setText(UiUtils.applyLinkColor(getContext(), (Spannable) Html.fromHtml(regulation.getFullText()), regulationLinkColor));

            moreLessView.setVisibility(View.GONE);
        }

        if (regulation.hasCheckbox()) {
            checkBox.setVisibility(View.VISIBLE);
            // The checked value is not passed on; the listener is only told that something
            // changed.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onAcceptanceChanged());
        }
    }

    /**
     * Checks if regulation require acceptance and is actually accepted.
     *
     * @return true if no acceptance required, or if enabled and accepted.
     */
    public boolean isAccepted() {
        // A regulation that needs acceptance counts only when its checkbox is checked; one that
        // does not need it always counts as accepted.
        if (regulation.isAcceptanceRequired()) {
            return checkBox.isChecked();
        }
        return true;
    }

    /**
     * Resets required/checked states for acceptance checkbox.
     */
    public void reset() {
        // Unchecking a box that was checked fires the listener set in bindRegulation, so a reset
        // also notifies it.
        checkBox.setChecked(false);

        // Non-expandable regulations already show full text and have no toggle, so only expandable
        // ones are collapsed.
        if (regulation.isExpandable()) {
            textView.setText(UiUtils.applyLinkColor(getContext(), (Spannable) Html.fromHtml(regulation.getShortText()), regulationLinkColor));
            moreLessView.setText(getContext().getString(Strings.showMore));
        }
    }

    public void setRegulation(APRegulation regulation, APRegulationsView.OnAcceptanceChangeListener listener) {
        this.regulation = regulation;

        bindRegulation(listener);
    }

    /**
     * More/less text size modifier.
     *
     * @param textSize text size in scaled pixels
     */
    public void setMoreLessTextSize(float textSize) {
        moreLessView.setTextSize(textSize);
    }

    /**
     * Regulation link color modifier.
     *
     * @param textColor color int
     */
    public void setRegulationLinkColor(int textColor) {
        regulationLinkColor = textColor;

        if (regulationLinkColor != 0) {
            moreLessView.setTextColor(regulationLinkColor);
        }
    }

    /**
     * Regulation text color modifier.
     *
     * @param textColor color int
     */
    public void setTextColor(int textColor) {
        textView.setTextColor(textColor);
    }

    /**
     * Regulation text size modifier.
     *
     * @param textSize text size in scaled pixels
     */
    public void setTextSize(float textSize) {
        textView.setTextSize(textSize);
    }
}
