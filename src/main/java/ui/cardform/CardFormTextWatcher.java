/*
 * Reacts to edits in one text cell of one of two kinds of container, chosen by index. With 0 the
 * container is a card payment view, and the cell is matched against its number, name, expiry and
 * cvv inputs. With any other index it is a code view made of cell views. In card mode,
 * afterTextChanged reformats the text in place, validates the matching field layout, refreshes the
 * card preview when the adapter is set, and then updates the pay button, while onTextChanged only
 * filters the name input. In code mode, afterTextChanged reports whether all cells are filled and
 * moves focus on after a character is typed.
 */
package ui.cardform;

import blik.BlikViewCallback;
import app.blik.listeners.BlikStateCallback;
import cardpayment.BaseCardPaymentView;
import preview.CardPreviewHolder;
import utils.CardUtils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import pl.teldator.autopay.sdk.views.blik.APBlikView;
import pl.teldator.autopay.sdk.views.blik.code.APBlikCellView;
import pl.teldator.autopay.sdk.views.blik.code.APBlikCodeView;

import brand.CardType;

import widget.CellEditTextBase;

public final class CardFormTextWatcher implements TextWatcher {
    /**
     * Selects the behaviour in every callback: 0 for the card payment form, anything else for the
     * code cells.
     */
    public final int index;
    /**
     * The cell whose changes are handled. It is compared by reference with the form's inputs to
     * decide which field changed.
     */
    public final CellEditTextBase cell;
    /**
     * Cast to BaseCardPaymentView when index is 0 and to APBlikCodeView otherwise, so index and
     * container type must agree or the casts throw ClassCastException.
     */
    public final LinearLayout layout;

    public CardFormTextWatcher(LinearLayout linearLayout, CellEditTextBase cellEditTextBase, int i) {
        CellEditTextBase cellEditTextBase2 = cellEditTextBase;
        this.index = i;
        this.layout = linearLayout;
        this.cell = cellEditTextBase2;
    }

    private final void onTextInserted(int start, int before, int count, CharSequence s) {
    }

    private final void onTextRemoved(int start, int before, int count, CharSequence s) {
    }

    private final void onTextReplaced(int start, int before, int count, CharSequence s) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        int index = this.index;
        CellEditTextBase cellEditTextBase = this.cell;
        LinearLayout linearLayout = this.layout;
        // Starts true so that an empty list of cells counts as all filled; only the code-view
        // branch reads it.
        boolean allFilled = true;
        switch (index) {
            case 0:
                CardType cardType = CardType.UNKNOWN;
                // Each branch matches one input. A cell that matches none of them still reaches
                // updatePayButton below.
                if (cellEditTextBase == ((BaseCardPaymentView) linearLayout).numberInput) {
                    BaseCardPaymentView baseCardPaymentView = (BaseCardPaymentView) linearLayout;
                    // Regroups the digits in fours when the separators are out of place
                    try {
                        // Collects at most 16 digits and skips spaces and any other non-digit,
                        // then replaces the whole text. For example, "41 11 1" yields digits
                        // 4,1,1,1,1, passed with group size 4. Because s is edited here, Android
                        // runs the text watchers again on the new text.
                        if (CardUtils.hasInvalidSeparators(s, 19, 5, ' ')) {
                            int length = s.length();
                            char[] digits = new char[16];
                            int digitCount = 0;
                            for (int position = 0; position < s.length() && digitCount < 16; position++) {
                                char charAt = s.charAt(position);
                                if (Character.isDigit(charAt)) {
                                    digits[digitCount] = charAt;
                                    digitCount++;
                                }
                            }
                            s.replace(0, length, CardUtils.formatWithSeparator(digits, 4, ' '));
                        }
                    } catch (Exception e) {
                    }
                    // Any exception above is ignored, and the text is read as it stands, formatted
                    // or not.
                    String cardNumber = s.toString();
                    baseCardPaymentView.validateField(baseCardPaymentView.cardNumberLayout);
                    CardPreviewHolder preview = baseCardPaymentView.adapter;
                    // Preview updates need the adapter; without it only validation and the
                    // pay-button update happen.
                    if (preview != null) {
                        List<String> list = CardUtils.MASTERCARD_PATTERNS;
                        try {
                            // The brand is decided from the leading characters in a fixed order: a
                            // one-character prefix check, then a four-character prefix check, then
                            // each pattern against the first four characters, with the first match
                            // winning. A two-character text can only pass the first check, and
                            // when nothing matches or an exception occurs the type stays UNKNOWN.
                            if (cardNumber.length() >= 1 && CardUtils.VISA_PREFIXES.contains(cardNumber.substring(0, 1))) {
                                cardType = CardType.VISA;
                            } else if (cardNumber.length() >= 4 && CardUtils.MAESTRO_PREFIXES.contains(cardNumber.substring(0, 4))) {
                                cardType = CardType.MAESTRO;
                            } else if (cardNumber.length() >= 4) {
                                Iterator<String> it = CardUtils.MASTERCARD_PATTERNS.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    } else if (Pattern.compile(it.next()).matcher(cardNumber.substring(0, 4)).matches()) {
                                        cardType = CardType.MASTERCARD;
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        // Front and back get the same type, and the front also receives the full
                        // text including separators.
                        preview.front.setCardType(cardType);
                        preview.back.setCardType(cardType);
                        baseCardPaymentView.adapter.front.setCardNumber(cardNumber);
                    }
                } else if (cellEditTextBase == ((BaseCardPaymentView) linearLayout).nameInput) {
                    String ownerInput = s.toString();
                    BaseCardPaymentView baseCardPaymentView2 = (BaseCardPaymentView) linearLayout;
                    // Validation runs on the raw text; only the preview receives the filtered
                    // owner name.
                    baseCardPaymentView2.validateField(baseCardPaymentView2.nameLayout);
                    CardPreviewHolder preview2 = baseCardPaymentView2.adapter;
                    if (preview2 != null) {
                        List<String> list2 = CardUtils.MASTERCARD_PATTERNS;
                        // Keeps only letters, spaces and hyphens
                        StringBuilder sb = new StringBuilder();
                        for (int position = 0; position < ownerInput.length(); position++) {
                            char charAt2 = ownerInput.charAt(position);
                            if (Character.isSpaceChar(charAt2) || Character.isLetter(charAt2) || '-' == charAt2) {
                                sb.append(charAt2);
                            }
                        }
                        preview2.front.setCardOwner(sb.toString());
                    }
                } else if (cellEditTextBase == ((BaseCardPaymentView) linearLayout).expiryInput) {
                    List<String> list3 = CardUtils.MASTERCARD_PATTERNS;
                    // A first month digit above 1 gets a leading zero
                    try {
                        // For example, "5" becomes "05" while "0" and "1" stay as typed. A lone
                        // non-digit makes parseInt throw, which is caught and leaves the text
                        // unchanged. The insert also re-runs the watchers.
                        if (s.length() == 1 && Integer.parseInt(s.toString()) > 1) {
                            s.insert(0, "0");
                        }
                    } catch (Exception e) {
                    }
                    try {
                        // This is the card-number regrouping applied to at most four digits in
                        // pairs around '/'. For example, "0527" passes digits 0,5,2,7 with group
                        // size 2.
                        if (CardUtils.hasInvalidSeparators(s, 5, 3, '/')) {
                            int length2 = s.length();
                            char[] digits2 = new char[4];
                            int digitCount2 = 0;
                            for (int position = 0; position < s.length() && digitCount2 < 4; position++) {
                                char charAt3 = s.charAt(position);
                                if (Character.isDigit(charAt3)) {
                                    digits2[digitCount2] = charAt3;
                                    digitCount2++;
                                }
                            }
                            s.replace(0, length2, CardUtils.formatWithSeparator(digits2, 2, '/'));
                        }
                    } catch (Exception e) {
                    }
                    // Read after both edits, so the preview gets the normalised text.
                    String expiryDate = s.toString();
                    BaseCardPaymentView baseCardPaymentView3 = (BaseCardPaymentView) linearLayout;
                    baseCardPaymentView3.validateField(baseCardPaymentView3.expiryLayout);
                    CardPreviewHolder preview3 = baseCardPaymentView3.adapter;
                    if (preview3 != null) {
                        preview3.front.setCardExpDate(expiryDate);
                    }
                } else if (cellEditTextBase == ((BaseCardPaymentView) linearLayout).cvvInput) {
                    BaseCardPaymentView baseCardPaymentView4 = (BaseCardPaymentView) linearLayout;
                    // The cvv is only validated and never shown on the preview.
                    baseCardPaymentView4.validateField(baseCardPaymentView4.cvvLayout);
                }
                ((BaseCardPaymentView) linearLayout).updatePayButton();
                return;
            default:
                APBlikCodeView aPBlikCodeView = (APBlikCodeView) linearLayout;
                // Without a callback the fill check is skipped, but focus still advances below.
                BlikStateCallback callback = aPBlikCodeView.stateChangedCallback;
                if (callback != null) {
                    // The pay button is enabled only when every cell holds a digit
                    ArrayList cells = aPBlikCodeView.cellViews;
                    int size = cells.size();
                    int cellIndex = 0;
                    // Stops at the first empty cell. For cells "1", "", "3", allFilled becomes
                    // false at the second cell.
                    while (cellIndex < size) {
                        Object cellView = cells.get(cellIndex);
                        cellIndex++;
                        if (TextUtils.isEmpty(((APBlikCellView) cellView).getText())) {
                            allFilled = false;
                            break;
                        }
                    }
                    ((APBlikView) ((BlikViewCallback) callback).blikView).setPayButtonEnable(allFilled);
                }
                // Only a non-empty edit advances, so clearing a cell leaves focus where it is.
                if (!TextUtils.isEmpty(s.toString())) {
                    APBlikCellView blikCell = (APBlikCellView) cellEditTextBase;
                    View focusSearch = blikCell.focusSearch(66);
                    // When focusSearch returns anything other than a code cell, including null,
                    // the soft keyboard is hidden and the cursor moves to the end of this cell.
                    if (focusSearch instanceof APBlikCellView) {
                        focusSearch.requestFocus();
                    } else {
                        InputMethodManager inputMethodManager = (InputMethodManager) aPBlikCodeView.getContext().getSystemService("input_method");
                        // If getSystemService returns null, only the cursor is moved.
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(aPBlikCodeView.getWindowToken(), 0);
                        }
                        blikCell.setSelection(blikCell.length());
                    }
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Reads index and does nothing else; all work happens in the other two callbacks.
        int index = this.index;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.index) {
            case 0:
                CellEditTextBase cellEditTextBase = this.cell;
                LinearLayout linearLayout = this.layout;
                // Only the name input is filtered while typing. Other inputs and any non-zero
                // index return at once.
                if (cellEditTextBase == ((BaseCardPaymentView) linearLayout).nameInput) {
                    List<String> list = CardUtils.MASTERCARD_PATTERNS;
                    // Drops every character that is not a letter, space or hyphen
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        char charAt = s.charAt(i);
                        if (Character.isSpaceChar(charAt) || Character.isLetter(charAt) || '-' == charAt) {
                            sb.append(charAt);
                        }
                    }
                    String filtered = sb.toString();
                    // The text is reset only when a character was dropped. setText re-runs these
                    // callbacks, and the second pass returns here because the filtered text then
                    // matches.
                    if (!filtered.contentEquals(s)) {
                        BaseCardPaymentView baseCardPaymentView = (BaseCardPaymentView) linearLayout;
                        // Assumes one character was dropped before the cursor: typing "Jo3" with
                        // the cursor at 3 gives "Jo" with the cursor at 2. Pasting "a12" after
                        // "Jo" gives position 4, which is above length 3, so the selection call is
                        // skipped.
                        int selectionStart = baseCardPaymentView.nameInput.getSelectionStart() - 1;
                        baseCardPaymentView.nameInput.setText(filtered);
                        if (selectionStart >= 0 && selectionStart <= filtered.length()) {
                            baseCardPaymentView.nameInput.setSelection(selectionStart);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
