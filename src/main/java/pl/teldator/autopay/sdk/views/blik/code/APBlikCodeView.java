/*
 * Six-cell digit entry for a one-time code, with clipboard paste. The constructor inflates the
 * layout, collects the six cells in order and configures each one's look, input restrictions and
 * listeners, giving the last cell a done action and the others a next action. While attached to a
 * window the view listens for clipboard changes and, when the clip holds exactly six digits,
 * spreads them across the cells. getCode joins the cells' texts, and the style setters apply one
 * value to every cell.
 */
package pl.teldator.autopay.sdk.views.blik.code;

import app.blik.listeners.BlikKeyListener;
import app.blik.listeners.BlikTouchListener;
import app.blik.listeners.BlikFocusChangeListener;
import app.blik.listeners.BlikLongClickListener;
import app.blik.listeners.BlikEditorActionListener;
import app.blik.listeners.BlikStateCallback;

import actionmode.DigitsInputFilter;
import actionmode.CustomInsertionActionCallback;
import actionmode.CustomSelectionActionCallback;

import ui.cardform.CardFormTextWatcher;

import logging.Logger;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import pl.teldator.autopay.sdk.R;

public final class APBlikCodeView extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only between onAttachedToWindow and onDetachedFromWindow; null outside that span, which
     * makes isNotClipboardCode report no code.
     */
    public ClipboardManager clipboardManager;
    /**
     * Holds the six cells in on-screen order; pasteClipboardCode indexes 0 through 5 and so relies
     * on all six being present.
     */
    public final ArrayList<APBlikCellView> cellViews;
    /**
     * Only stored here; APBlikView installs it from its initViews.
     */
    public BlikStateCallback stateChangedCallback;
    // Same instance for registering and unregistering the clipboard listener
    private final ClipboardManager.OnPrimaryClipChangedListener clipChangedListener = this::pasteClipboardCode;

    public APBlikCodeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.cellViews = new ArrayList<>();
        LinearLayout.inflate(context, R.layout.view_bm_blik_code, this);
        // The order of these adds fixes each cell's index, cell 1 at index 0 through cell 6 at
        // index 5, which the paste loop and getCode both follow.
        this.cellViews.add((APBlikCellView) findViewById(R.id.code_cell_1));
        this.cellViews.add((APBlikCellView) findViewById(R.id.code_cell_2));
        this.cellViews.add((APBlikCellView) findViewById(R.id.code_cell_3));
        this.cellViews.add((APBlikCellView) findViewById(R.id.code_cell_4));
        this.cellViews.add((APBlikCellView) findViewById(R.id.code_cell_5));
        this.cellViews.add((APBlikCellView) findViewById(R.id.code_cell_6));
        this.cellViews.get(0).getHintTextColors();
        for (int i10 = 0; i10 < this.cellViews.size(); i10++) {
            APBlikCellView aPBlikCellView = this.cellViews.get(i10);
            // z10 marks the last cell (index 5), which gets a different IME option and the done
            // listener instead of the next listener.
            boolean z10 = i10 == this.cellViews.size() - 1;
            int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.ap_sdk_cell_padding);
            int dimensionPixelSize2 = getContext().getResources().getDimensionPixelSize(R.dimen.ap_sdk_cell_margin);
            aPBlikCellView.setGravity(17);
            aPBlikCellView.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
            aPBlikCellView.setHint("0");
            aPBlikCellView.setInputType(16);
            aPBlikCellView.setImeOptions(z10 ? 6 : 268435461);
            aPBlikCellView.setMinEms(1);
            aPBlikCellView.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            InputFilter[] filters = aPBlikCellView.getFilters();
            // The existing filters are copied into an array one slot longer so the one-character
            // LengthFilter is appended rather than replacing them.
            InputFilter[] inputFilterArr = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, inputFilterArr, 0, filters.length);
            inputFilterArr[filters.length] = new InputFilter.LengthFilter(1);
            aPBlikCellView.setFilters(inputFilterArr);
            // The cast requires each cell to sit directly in a LinearLayout of the inflated
            // layout; the params are set back so the new margins take effect.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) aPBlikCellView.getLayoutParams();
            layoutParams.setMargins(dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2);
            aPBlikCellView.setLayoutParams(layoutParams);
            setOnTouchAction(aPBlikCellView);
            setOnFocusChangeListener(aPBlikCellView);
            setKeyboard(aPBlikCellView);
            setDelKeyAction(aPBlikCellView);
            if (z10) {
                setDoneKeyAction(aPBlikCellView);
            } else {
                setNextKeyAction(aPBlikCellView);
            }
            setTextWatchers(aPBlikCellView);
            setInputFilter(aPBlikCellView);
            setCustomMenuActionMode(aPBlikCellView);
        }
    }

    private void setCustomMenuActionMode(APBlikCellView aPBlikCellView) {
        // Xiaomi devices use a long-click handler instead of custom action modes
        if ("XIAOMI".equalsIgnoreCase(Build.MANUFACTURER)) {
            aPBlikCellView.setOnLongClickListener(new BlikLongClickListener(this));
            return;
        }
        // Other devices keep normal long-press handling but get custom callbacks for the insertion
        // and selection menus, the insertion one bound to this view.
        aPBlikCellView.setCustomInsertionActionModeCallback(new CustomInsertionActionCallback(this));
        aPBlikCellView.setCustomSelectionActionModeCallback(new CustomSelectionActionCallback());
    }

    private void setDelKeyAction(APBlikCellView aPBlikCellView) {
        aPBlikCellView.setOnKeyListener(new BlikKeyListener(this));
    }

    private void setDoneKeyAction(APBlikCellView aPBlikCellView) {
        aPBlikCellView.setOnEditorActionListener(new BlikEditorActionListener(this, 1));
    }

    private void setInputFilter(APBlikCellView aPBlikCellView) {
        aPBlikCellView.setFilters(new InputFilter[]{new DigitsInputFilter(this)});
    }

    private void setKeyboard(APBlikCellView aPBlikCellView) {
        // A null transformation method shows the typed characters as they are.
        aPBlikCellView.setTransformationMethod(null);
    }

    private void setNextKeyAction(APBlikCellView aPBlikCellView) {
        aPBlikCellView.setOnEditorActionListener(new BlikEditorActionListener(this, 0));
    }

    private void setOnFocusChangeListener(APBlikCellView aPBlikCellView) {
        aPBlikCellView.setOnFocusChangeListener(new BlikFocusChangeListener(0, this));
    }

    private void setOnTouchAction(APBlikCellView aPBlikCellView) {
        aPBlikCellView.setOnTouchListener(new BlikTouchListener(0, this));
    }

    private void setTextWatchers(APBlikCellView aPBlikCellView) {
        aPBlikCellView.addTextChangedListener(new CardFormTextWatcher(this, aPBlikCellView, 1));
    }

    /**
     * Returns false only when a clipboard manager is held, a primary clip exists, and its first
     * item's text is exactly six characters, all digits. For example "482913" gives false, while
     * "48291", "4829131" or "48a913" give true; any exception, such as null item text, also yields
     * true.
     */
    public final boolean isNotClipboardCode() {
        ClipboardManager clipboardManager = this.clipboardManager;
        if (clipboardManager == null) {
            return true;
        }
        if (!clipboardManager.hasPrimaryClip() || this.clipboardManager.getPrimaryClip() == null) {
            return true;
        }
        try {
            CharSequence text = this.clipboardManager.getPrimaryClip().getItemAt(0).getText();
            return text.length() != 6 || !TextUtils.isDigitsOnly(text);
        } catch (Exception unused) {
            return true;
        }
    }

    public final void pasteClipboardCode() {
        // Runs on each clipboard change while attached; cells are filled only when the clip is a
        // six-digit code, one character per cell, so "482913" puts 4 in the first cell and 3 in
        // the last. Each setText fires that cell's text watcher.
        if (!isNotClipboardCode()) {
            ClipData primaryClip = this.clipboardManager.getPrimaryClip();
            Objects.requireNonNull(primaryClip);
            CharSequence text = primaryClip.getItemAt(0).getText();
            for (int i10 = 0; i10 < 6; i10++) {
                this.cellViews.get(i10).setText("" + ((Object) text.charAt(i10)));
            }
        }
    }

    public String getCode() {
        // Empty cells add nothing, so a partly filled code is shorter than six characters, which
        // updatePayButtonState in APBlikView relies on.
        StringBuilder sb2 = new StringBuilder();
        Iterator<APBlikCellView> it = this.cellViews.iterator();
        while (it.hasNext()) {
            sb2.append((CharSequence) it.next().getText());
        }
        return sb2.toString();
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The manager and listener are obtained on attach and released on detach, so clipboard
        // changes only fill the cells while the view is in a window.
        this.clipboardManager = (ClipboardManager) getContext().getSystemService("clipboard");
        ClipboardManager clipboardManager = this.clipboardManager;
        if (clipboardManager != null) {
            clipboardManager.addPrimaryClipChangedListener(this.clipChangedListener);
        }
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ClipboardManager clipboardManager = this.clipboardManager;
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(this.clipChangedListener);
            // Clearing the field lets a later attach register afresh and makes isNotClipboardCode
            // return true in between.
            this.clipboardManager = null;
        }
    }

    public void setCellBackgroundColor(int i10) {
        Iterator<APBlikCellView> it = this.cellViews.iterator();
        while (it.hasNext()) {
            // The color filter tints the drawable each cell has now; a drawable set later through
            // setCellBackgroundDrawable does not carry it.
            it.next().getBackground().setColorFilter(i10, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void setCellBackgroundDrawable(Drawable drawable) {
        Iterator<APBlikCellView> it = this.cellViews.iterator();
        while (it.hasNext()) {
            // The same drawable instance is set on all six cells.
            it.next().setBackground(drawable);
        }
    }

    public void setCellPadding(int i10) {
        Iterator<APBlikCellView> it = this.cellViews.iterator();
        while (it.hasNext()) {
            it.next().setPadding(i10, i10, i10, i10);
        }
    }

    public void setCursorDrawable(int i10) {
        Iterator<APBlikCellView> it = this.cellViews.iterator();
        while (it.hasNext()) {
            APBlikCellView next = it.next();
            try {
                // Failures are logged per cell and the loop goes on, so one failing cell does not
                // stop the others from being updated.
                next.setTextCursorDrawable(i10);
            } catch (Exception e10) {
                Logger.log("APBlikCodeView", "Problem while setting cursor color: ", e10);
            }
        }
    }

    public void setEnable(boolean z10) {
        Iterator<APBlikCellView> it = this.cellViews.iterator();
        while (it.hasNext()) {
            it.next().setEnabled(z10);
        }
    }

    public void setStateChangedCallback(BlikStateCallback blikStateCallback) {
        this.stateChangedCallback = blikStateCallback;
    }

    public void setTextColor(int i10) {
        Iterator<APBlikCellView> it = this.cellViews.iterator();
        while (it.hasNext()) {
            it.next().setTextColor(i10);
        }
    }

    public void setTextSize(int i10) {
        Iterator<APBlikCellView> it = this.cellViews.iterator();
        while (it.hasNext()) {
            // Unit 0 takes the size as raw pixels, matching the pixel sizes APBlikView reads with
            // getDimensionPixelSize.
            it.next().setTextSize(0, i10);
        }
    }
}
