/*
 * One click listener reused for six different views and holders: mode picks the behaviour, and
 * owner is cast to the type that behaviour expects without a check, so a mismatched pair throws
 * ClassCastException on click rather than at construction. The behaviours are confirming the
 * selected gateway on the transfer grid view, switching a regulation row between its full and
 * short label, dismissing a dialog or a sheet, calling H() on its owner for mode 3, clearing an
 * input field, and toggling password visibility. The last of these is the default for any mode
 * outside 0 to 5.
 */
package app.ui.click;

import app.dialog.DismissibleDialog;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.google.android.material.datepicker.l_2;

import app.collection.ParameterMap;
import app.textfield.ClearableFieldHolder;
import app.textfield.PasswordFieldHolder;
import app.textfield.SheetHolder;

import app.regulation.RegulationRow;

import org.slf4j.helpers.h_2;

import pl.teldator.autopay.sdk.views.banktransfergrid.APBankTransferGridView;
import pl.welnolia.mtauron.R;

// Click listener shared by several views; mode selects the action and owner is the captured view or holder.
public final class ClickHandler implements View.OnClickListener {

    public static final int MODE_BANK_TRANSFER_CONFIRM = 0;
    public static final int MODE_LEGACY_REGULATION_TOGGLE = 1;
    public static final int MODE_TELDATOR_ERROR_OK = 2;
    public static final int MODE_TIME_SELECT_CANCEL = 3;
    public static final int MODE_CLEAR_INPUT = 4;
    public static final int MODE_DISMISS_SHEET = 5;

    /**
     * Fixed at construction; one mode per listener instance, set when it is attached to a view.
     */
    public final int mode;
    public final Object owner;

    public ClickHandler(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case MODE_BANK_TRANSFER_CONFIRM: {
                // owner: APBankTransferGridView
                ParameterMap gatewayParams = new ParameterMap();
                // The gateway id is written as a decimal string, e.g. 42 becomes "42", and is put
                // before the regulation parameters are added from the view.
                gatewayParams.put("GatewayID", Long.toString(((APBankTransferGridView) owner).getSelectedGateway().getGatewayId()));
                // The map, now holding the gateway id and the regulation parameters, is passed
                // with the selected gateway to the view's callback.
                gatewayParams.putAll(((APBankTransferGridView) owner).getRegulationsParams());
                ((APBankTransferGridView) owner).callback.onGatewayEvent(((APBankTransferGridView) owner).getSelectedGateway(), gatewayParams);
                return;
            }
            case MODE_LEGACY_REGULATION_TOGGLE: {
                // owner: RegulationRow; switches between the full and the short regulation label
                if (((RegulationRow) owner).regulation != null) {
                    ((RegulationRow) owner).label.setMovementMethod(LinkMovementMethod.getInstance());
                    // The toggle's current text is the only state: if it reads the show string,
                    // the row expands to the full input label and the toggle switches to the hide
                    // string. Any other text leads to the short label and the show string, so
                    // changing either string resource or setting the toggle text elsewhere changes
                    // which branch runs.
                    if (((RegulationRow) owner).getContext().getString(R.string.show_regulation).equals(((RegulationRow) owner).toggleText.getText().toString())) {
                        // The result of Html.fromHtml is cast to Spannable so it can be handed to
                        // h_2.a with the row's link handler before it is set on the label.
                        Spannable inputLabel = (Spannable) Html.fromHtml(((RegulationRow) owner).regulation.getInputLabel());
                        h_2.a(((RegulationRow) owner).getContext(), inputLabel, ((RegulationRow) owner).linkHandler);
                        ((RegulationRow) owner).label.setText(inputLabel);
                        ((RegulationRow) owner).toggleText.setText(((RegulationRow) owner).getContext().getString(R.string.hide_regulation));
                    } else {
                        // Mirrors the expand branch, using the short input label instead of the
                        // full one.
                        Spannable shortInputLabel = (Spannable) Html.fromHtml(((RegulationRow) owner).regulation.getShortInputLabel());
                        h_2.a(((RegulationRow) owner).getContext(), shortInputLabel, ((RegulationRow) owner).linkHandler);
                        ((RegulationRow) owner).label.setText(shortInputLabel);
                        ((RegulationRow) owner).toggleText.setText(((RegulationRow) owner).getContext().getString(R.string.show_regulation));
                    }
                }
                return;
            }
            case MODE_TELDATOR_ERROR_OK: {
                // owner: DismissibleDialog
                ((DismissibleDialog) owner).dialog.dismiss();
                return;
            }
            case MODE_TIME_SELECT_CANCEL: {
                // owner: l_2
                ((l_2) owner).H();
                return;
            }
            case MODE_CLEAR_INPUT: {
                // owner: ClearableFieldHolder
                ClearableFieldHolder holder = (ClearableFieldHolder) owner;
                // With no input view, nothing is cleared and the callback is skipped; with an
                // input view but null text, the callback still runs.
                if (holder.input != null) {
                    Editable text = holder.input.getText();
                    if (text != null) {
                        text.clear();
                    }
                    holder.onTextCleared();
                }
                return;
            }
            case MODE_DISMISS_SHEET: {
                // owner: SheetHolder
                ((SheetHolder) owner).hide();
                return;
            }
            // Also reached for any unknown mode, which then casts owner to PasswordFieldHolder.
            default: {
                // owner: PasswordFieldHolder; toggles password visibility and keeps the cursor position
                if (((PasswordFieldHolder) owner).passwordView != null) {
                    // The selection end is read before the transformation is switched so the
                    // cursor can be put back afterwards; TextView returns -1 when there is no
                    // selection, which the check below skips.
                    int selection = ((PasswordFieldHolder) owner).passwordView.getSelectionEnd();
                    // A null transformation shows plain text. Any current method that is not a
                    // PasswordTransformationMethod, null included, goes to the else branch, which
                    // masks the text.
                    if (((PasswordFieldHolder) owner).passwordView != null && (((PasswordFieldHolder) owner).passwordView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        ((PasswordFieldHolder) owner).passwordView.setTransformationMethod(null);
                    } else {
                        ((PasswordFieldHolder) owner).passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Only a non-negative selection is restored; the toggled callback runs either
                    // way once the view is present.
                    if (selection >= 0) {
                        ((PasswordFieldHolder) owner).passwordView.setSelection(selection);
                    }
                    ((PasswordFieldHolder) owner).onPasswordToggled();
                }
                return;
            }
        }
    }
}
