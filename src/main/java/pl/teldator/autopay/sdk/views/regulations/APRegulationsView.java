/*
 * Vertical list of regulation consent rows. populate() turns every label of every APRegulation
 * into a RegulationRow with a label, an optional checkbox and a more/less toggle. It keeps the
 * rows in the rows list alongside the child views. Text size, text color and more/less size are
 * stored by their setters and applied to rows only at the end of populate(), while the link color
 * also reaches existing rows at once. Callers read consent state through isAllRequiredChecked(),
 * clear checks with resetLabels() and empty the view with reset().
 */
package pl.teldator.autopay.sdk.views.regulations;

import base.RegulationsViewBase;

import consents.RegulationRow;

import app.dispatch.RegulationCallback;

import app.ui.click.ClickHandler;

import cardpayment.CheckedChangeListener;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.helpers.h_2;

import pl.teldator.autopay.sdk.model.regulations.items.APRegulation;
import pl.teldator.autopay.sdk.model.regulations.items.APRegulationLabel;

public final class APRegulationsView extends RegulationsViewBase {
    /**
     * Text size and more/less size are applied only when above 4, so the default of 0 leaves the
     * rows' own sizes.
     */
    public float textSize;
    public float moreLessTextSize;
    /**
     * A text color of 0 is treated as unset and is not applied to rows.
     */
    public int textColor;
    public int regulationLinkColor;
    public ArrayList regulations;
    /**
     * Holds one entry per added row view, in the same order, and is cleared together with the
     * child views in reset().
     */
    public final ArrayList rows;

    public APRegulationsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.textSize = 0f;
        this.moreLessTextSize = 0f;
        this.textColor = 0;
        this.regulationLinkColor = 0;
        this.regulations = new ArrayList();
        this.rows = new ArrayList();
    }

    /**
     * Sets VISIBLE for a non-empty list and GONE for a null or empty one.
     */
    private void setVisibility(List<APRegulation> list) {
        if(list != null && !list.isEmpty()) {
            this.setVisibility(0);
        }
        else {
            this.setVisibility(8);
        }
    }

    @Override
    public final void initAttributes(Context context, AttributeSet attributeSet) {
    }

    @Override
    public final void init() {
    }

    /**
     * Returns false at the first row whose label requires a checkbox that is not checked. With no
     * rows, or no required ones, the result is true. The required flag is read from the label
     * whether or not that row's checkbox is shown.
     */
    public final boolean isAllRequiredChecked() {
        Iterator iterator = this.rows.iterator();
        while(true) {
            if(!iterator.hasNext()) {
                return true;
            }

            RegulationRow row = (RegulationRow) iterator.next();
            if(row.label.isCheckboxRequired() && !row.checkBox.isChecked()) {
                break;
            }
        }

        return false;
    }

    /**
     * Hides the view and drops every row and child view. The styling fields keep their values for
     * the next populate().
     */
    public final void reset() {
        this.setVisibility(8);
        this.regulations = new ArrayList();
        this.removeAllViews();
        this.rows.clear();
    }

    /**
     * Unchecks every row. Rows with both a short and a long label also go back to the short label
     * and the string resource used by the more/less toggle, while other rows keep their text.
     */
    public final void resetLabels() {
        Iterator iterator = this.rows.iterator();
        while(true) {
            if(iterator.hasNext()) {
                RegulationRow row = (RegulationRow) iterator.next();
                row.checkBox.setChecked(false);
                if(!row.label.isShortAndLongInputLabel()) {
                    continue;
                }

                Spannable spannable = (Spannable) Html.fromHtml(row.label.getShortInputLabel());
                h_2.a(row.getContext(), spannable, row.linkColor);
                row.labelView.setText(spannable);
                row.moreLessView.setText(row.getContext().getString(2131886126));
                continue;
            }

            return;
        }
    }

    public final void populate(ArrayList newRegulations, RegulationCallback callback) {
        // Clearing first means repeated calls replace the rows instead of adding to them.
        // newRegulations is used without a null check, so it must not be null.
        this.reset();
        this.setOrientation(1);
        // The caller's list object is kept; a later reset() replaces it rather than emptying it.
        this.regulations = newRegulations;
        Iterator iterator = newRegulations.iterator();
        while(true) {
            if(!iterator.hasNext()) {
                break;
            }

            // Rows are made per label, not per regulation, so two regulations with 3 and 1 labels
            // give 4 rows.
            for (APRegulationLabel label : ((APRegulation) iterator.next()).getLabelList()) {
                Context context = this.getContext();
                RegulationRow row = new RegulationRow(context);
                row.linkColor = 0;
                View.inflate(context, 2131558447, row);
                row.labelView = (AppCompatTextView) row.findViewById(2131361943);
                row.checkBox = (AppCompatCheckBox) row.findViewById(2131361940);
                row.moreLessView = (AppCompatTextView) row.findViewById(2131361942);
                row.moreLessView.setOnClickListener(new ClickHandler(1, row));
                // The checkbox and the toggle start hidden and are shown below only when the label
                // calls for them.
                row.checkBox.setVisibility(8);
                row.moreLessView.setVisibility(8);
                row.setRegulationLinkColor(this.regulationLinkColor);
                row.label = label;
                row.labelView.setMovementMethod(LinkMovementMethod.getInstance());
                // Labels with both forms start on the short text with the more/less toggle shown.
                // All other labels show the full input label with the toggle hidden.
                if (row.label.isShortAndLongInputLabel()) {
                    Spannable spannable = (Spannable) Html.fromHtml(row.label.getShortInputLabel());
                    h_2.a(row.getContext(), spannable, row.linkColor);
                    row.labelView.setText(spannable);
                    row.moreLessView.setVisibility(0);
                    row.moreLessView.setText(row.getContext().getString(2131886126));
                } else {
                    Spannable spannable = (Spannable) Html.fromHtml(row.label.getInputLabel());
                    h_2.a(row.getContext(), spannable, row.linkColor);
                    row.labelView.setText(spannable);
                    row.moreLessView.setVisibility(8);
                }
                if (row.label.shouldShowCheckbox()) {
                    row.checkBox.setVisibility(0);
                    // The callback is attached only to shown checkboxes, so hidden ones report no
                    // changes.
                    row.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(1, callback));
                }
                row.setVisibility(0);
                this.addView(row);
                this.rows.add(row);
            }
        }

        if(this.textSize > 4f) {
            Iterator sizeIterator = this.rows.iterator();
            while(sizeIterator.hasNext()) {
                ((RegulationRow)sizeIterator.next()).setTextSize(this.textSize);
            }
        }

        if(this.textColor != 0) {
            Iterator colorIterator = this.rows.iterator();
            while(colorIterator.hasNext()) {
                ((RegulationRow)colorIterator.next()).setTextColor(this.textColor);
            }
        }

        if(this.moreLessTextSize > 4f) {
            Iterator moreLessIterator = this.rows.iterator();
            while(moreLessIterator.hasNext()) {
                ((RegulationRow)moreLessIterator.next()).setMoreLessTextSize(this.moreLessTextSize);
            }
        }

        // Visibility follows the regulation list, not the row count, so regulations that have no
        // labels still show the view with no rows.
        this.setVisibility(newRegulations);
    }

    /**
     * Returns the stored list itself, which after populate() is the caller's list object.
     */
    public List<APRegulation> getRegulations() {
        return this.regulations;
    }

    @Override
    public void setLayout(Context context) {
        inflate(context, 2131558444, this);
    }

    /**
     * This value is only stored, so existing rows pick it up on the next populate(). The same
     * holds for setTextColor and setTextSize.
     */
    public void setMoreLessTextSize(float size) {
        this.moreLessTextSize = size;
    }

    /**
     * Unlike the other style setters, this one also restyles rows already shown, and populate()
     * passes the stored value to each new row.
     */
    public void setRegulationLinkColor(int color) {
        this.regulationLinkColor = color;
        Iterator iterator = this.rows.iterator();
        while(iterator.hasNext()) {
            ((RegulationRow)iterator.next()).setRegulationLinkColor(color);
        }
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }
}
