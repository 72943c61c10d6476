/*
 * Builds a card payment form on top of BasePayView. It inflates the card layout and binds the
 * inputs, a card mock pager, the camera and NFC buttons and the autopay switch, then styles them
 * from XML attributes. Listeners created in bindViews call back into this view: focus moves the
 * pager, and text edits and the autopay and regulation switches lead to updatePayButton, which
 * enables paying only when the required fields are filled. The cardOwnerVisible flag, set through
 * setNameSectionVisibility, is shared by the pay-button check and the camera scan intent.
 */
package cardpayment;

import payview.BasePayView;
import payview.PayViewTask;

import styles.StyleableAttrs;

import logging.Logger;

import ui.cardform.CardFormTextWatcher;

import cardmock.CardMockAdapter;

import actions.ClickAction;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.nfc.NfcAdapter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import cards.pay.paycardsrecognizer.sdk.Card;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.views.paymentcard.cardmock.APCardMockViewPager;

public abstract class BaseCardPaymentView extends BasePayView {
    public APCardMockViewPager cardPager;
    public CardMockAdapter adapter;
    public AppCompatImageView cameraButton, nfcButton;
    public TextInputLayout cardNumberLayout, nameLayout, expiryLayout, cvvLayout;
    public LinearLayout rowLayout;
    public TextInputEditText numberInput, nameInput, expiryInput, cvvInput;
    public SwitchCompat autoPaySwitch;
    public ProgressBar loader;
    /**
     * Whether the owner-name input counts as required. updatePayButton reads it, and the scan
     * listener passes it negated to the scanner. It stays false until setNameSectionVisibility
     * sets it.
     */
    public boolean cardOwnerVisible;

    private APGateway getGateway() {
        return null;
    }

    @Override
    public final void initAttributes(Context context, AttributeSet attributeSet) {

        // Without XML attributes nothing is styled and no TypedArray is obtained, so there is
        // nothing to recycle.
        if (attributeSet == null) {
            return;
        }

        // Values are read by index within StyleableAttrs.paymentCardView, and an absent attribute
        // yields the default 0. setLoaderColor and setInputMarginSize leave their views unchanged
        // for that 0.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.paymentCardView);

        // Each group has its own try, so a failure in one (for example a view not yet bound by
        // bindViews) is logged and the later groups still run.
        try {
            setButtonWidth(obtainStyledAttributes.getDimensionPixelSize(0, 0));
        } catch (Exception e) {
            Logger.error("APBasePaymentCardView", "Problem while analyzing buttonWidth attr: ", e);
        }

        try {
            int color = obtainStyledAttributes.getColor(2, 0);
            int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(1, 0);
            setLoaderColor(color);
            setInputMarginSize(dimensionPixelSize);
        } catch (Exception e) {
            Logger.error("APBasePaymentCardView", "Problem while analyzing styles attrs: ", e);
        }

        try {
            setRegulationTextSize(obtainStyledAttributes.getDimension(6, 0.0f));
            setRegulationTextColor(obtainStyledAttributes.getColor(5, 0));
            setRegulationMoreLessTextSize(obtainStyledAttributes.getDimension(3, 0.0f));
            setRegulationLinksColor(obtainStyledAttributes.getColor(4, 0));
            // Called after the four setters above so it sees the values they stored.
            applyRegulationStyle();
        } catch (Exception e) {
            Logger.error("APBasePaymentCardView", "Problem while analyzing regulations style attr: ", e);
        }

        // Reached after every group, including failed ones, because each try catches its own
        // exception.
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void bindViews() {
        // Base views are bound before the card-specific ones.
        initBaseViews();

        // In edit mode (layout preview) the adapter and pager are not created, so cardPager stays
        // null; FocusPageListener and setAutoPayment check for that null before using it.
        if (!isInEditMode()) {
            this.adapter = new CardMockAdapter(getActivity());

            APCardMockViewPager mockViewPager = findViewById(R.id.apCardMockViewPager);
            this.cardPager = mockViewPager;
            mockViewPager.setAdapter(this.adapter);

            // Posted so the task runs later on the UI thread instead of inside bindViews.
            this.cardPager.post(new PayViewTask(2, this));
        }

        this.cameraButton = findViewById(R.id.cardCameraButton);
        this.nfcButton = findViewById(R.id.cardNfcButton);
        this.cardNumberLayout = findViewById(R.id.cardCardNumberLayout);
        this.nameLayout = findViewById(R.id.cardOwnerLayout);
        this.expiryLayout = findViewById(R.id.cardExpirationDateLayout);
        this.cvvLayout = findViewById(R.id.cardCvvLayout);
        this.rowLayout = findViewById(R.id.cardInputRowLayout);
        this.numberInput = findViewById(R.id.cardCardNumberInput);
        this.nameInput = findViewById(R.id.cardOwnerInput);
        this.expiryInput = findViewById(R.id.cardExpirationDateInput);
        this.cvvInput = findViewById(R.id.cardCvvInput);
        LinearLayout linearLayout = findViewById(R.id.cardAutopaySectionLayout);
        this.autoPaySwitch = findViewById(R.id.cardAutopaySwitch);
        this.loader = findViewById(R.id.cardLoader);

        // Focus on the number, name or expiry input shows page 0 of the card mock, and focus on
        // the CVV input shows page 1.
        this.numberInput.setOnFocusChangeListener(new FocusPageListener(this, 0));
        this.nameInput.setOnFocusChangeListener(new FocusPageListener(this, 0));
        this.expiryInput.setOnFocusChangeListener(new FocusPageListener(this, 0));
        this.cvvInput.setOnFocusChangeListener(new FocusPageListener(this, 1));

        TextInputEditText textInputEditText = this.numberInput;
        // Every input gets a watcher of kind 0 tied to this view and to the field it watches.
        textInputEditText.addTextChangedListener(new CardFormTextWatcher(this, textInputEditText, 0));
        TextInputEditText textInputEditText2 = this.nameInput;
        textInputEditText2.addTextChangedListener(new CardFormTextWatcher(this, textInputEditText2, 0));
        TextInputEditText textInputEditText3 = this.expiryInput;
        textInputEditText3.addTextChangedListener(new CardFormTextWatcher(this, textInputEditText3, 0));
        TextInputEditText textInputEditText4 = this.cvvInput;
        textInputEditText4.addTextChangedListener(new CardFormTextWatcher(this, textInputEditText4, 0));
        // Kind 0 routes switch changes to setAutoPayment.
        this.autoPaySwitch.setOnCheckedChangeListener(new CheckedChangeListener(0, this));
        setTextViewDarkModeIfEnable(findViewById(R.id.cardAutopayDescriptionText));
        setImageViewDarkModeIfEnable(this.cameraButton);
        setImageViewDarkModeIfEnable(this.nfcButton);

        // Card scanning needs the optional recognizer library and a camera
        boolean cameraEnabled = true;
        try {
            Class.forName("cards.pay.paycardsrecognizer.sdk.ScanCardIntent");
        } catch (Exception e) {
            cameraEnabled = false;
        }

        if (!cameraEnabled || !getContext().getPackageManager().hasSystemFeature("android.hardware.camera")) {
            // 8 is View.GONE, so the hidden button takes no space; the 0 below is View.VISIBLE.
            this.cameraButton.setVisibility(8);
        } else {
            this.cameraButton.setVisibility(0);
            this.cameraButton.setOnClickListener(new CardScanClickListener(this, 0));
        }

        // getDefaultAdapter returns null on devices without NFC, and then the NFC button is
        // hidden.
        NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(getContext());
        if (defaultAdapter == null) {
            this.nfcButton.setVisibility(8);
        } else {
            this.nfcButton.setVisibility(0);
            // The adapter that was found is passed to the click action together with this view.
            this.nfcButton.setOnClickListener(new ClickAction(1, this, defaultAdapter));
        }

    }

    @Override
    public final void updatePayButton() {
        String str;
        String str2;
        String str3;
        String str4;
        // Each input's text is read with a null Editable taken as an empty string, so it counts as
        // an unfilled field.
        TextInputEditText textInputEditText = this.numberInput;
        boolean z2 = false;
        if (textInputEditText.getText() != null) {
            str = this.numberInput.getText().toString();
        } else {
            str = "";
        }

        TextInputEditText textInputEditText2 = this.nameInput;
        if (textInputEditText2.getText() != null) {
            str2 = this.nameInput.getText().toString();
        } else {
            str2 = "";
        }

        TextInputEditText textInputEditText3 = this.expiryInput;
        if (textInputEditText3.getText() != null) {
            str3 = this.expiryInput.getText().toString();
        } else {
            str3 = "";
        }

        TextInputEditText textInputEditText4 = this.cvvInput;
        if (textInputEditText4.getText() != null) {
            str4 = this.cvvInput.getText().toString();
        } else {
            str4 = "";
        }

        // The owner name only counts while its section is visible
        if (!TextUtils.isEmpty(str) && (!this.cardOwnerVisible || !TextUtils.isEmpty(str2)) && !TextUtils.isEmpty(str3) && !TextUtils.isEmpty(str4) && isRegulationAccepted()) {
            // Example: number, expiry and CVV filled, name empty, cardOwnerVisible false and
            // regulations accepted gives true; with cardOwnerVisible true the same input gives
            // false.
            z2 = true;
        }

        setPayButtonEnable(z2);
    }

    /**
     * Clears the layout's error, then sets the pay button from this one field only: enabled when
     * its text is non-empty, whatever the other inputs hold.
     */
    public final void validateField(TextInputLayout textInputLayout) {
        textInputLayout.setErrorEnabled(false);
        textInputLayout.setError("");
        EditText editText = textInputLayout.getEditText();
        // Throws NullPointerException if the layout has no EditText attached.
        Objects.requireNonNull(editText);
        setPayButtonEnable(editText.getText().length() > 0);
    }

    /**
     * Applies the autopay choice to the card mock, refreshes the gateway, returns the pager to
     * page 0 and recomputes the pay button.
     */
    public final void setAutoPayment(boolean autoPayment) {
        this.adapter.cardMock.setAutoPayment(autoPayment);
        updateGateway(getGateway());

        APCardMockViewPager cardMockViewPager = this.cardPager;
        // The pager moves only when it exists and is not already on page 0. populatePending is
        // cleared before the internal setter is called, the same steps FocusPageListener uses.
        if (cardMockViewPager != null && cardMockViewPager.getCurrentItem() != 0) {
            APCardMockViewPager aPCardMockViewPager = this.cardPager;
            aPCardMockViewPager.populatePending = false;
            aPCardMockViewPager.setCurrentItemInternal(0, 0, true, false);

        }
        updatePayButton();
    }

    public void setButtonWidth(int size) {
        setPayButtonWidth(size);
    }

    public void setCallback(PaymentCardCallback callback) {
        // Only a null callback is checked, and it causes a RuntimeException.
        if (callback == null) {
            throw new RuntimeException("Callback can't be null");
        }
    }

    /**
     * Fills the number and expiry inputs from a scan result; the owner name and CVV are not
     * touched.
     */
    public void setCardData(Intent intent) {
        boolean ScanCardIntent = true;

        // When the recognizer class is missing, Card cannot be used, so the intent is ignored.
        try {
            Class.forName("cards.pay.paycardsrecognizer.sdk.ScanCardIntent");
        } catch (Exception e) {
            ScanCardIntent = false;
        }

        if (ScanCardIntent) {

            Card card;
            try {
                // A missing extra gives null. A null intent or a failed read or cast is also
                // turned into null, so each case leaves the inputs unchanged.
                card = (Card) intent.getParcelableExtra("RESULT_PAYCARDS_CARD");
            } catch (Exception e) {

                card = null;
            }

            if (card != null) {
                this.numberInput.setText(card.getCardNumber());
                this.expiryInput.setText(card.getExpirationDate());
            }
        }
    }

    /**
     * Sets the same bottom margin on the number layout, the name layout and the input row, keeping
     * their other margins; a size of 0 or less changes nothing. Each parent must supply
     * LinearLayout.LayoutParams, or the cast throws.
     */
    public void setInputMarginSize(int size) {
        if (size > 0) {
            TextInputLayout textInputLayout = this.cardNumberLayout;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textInputLayout.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, size);
            textInputLayout.setLayoutParams(layoutParams);

            TextInputLayout textInputLayout2 = this.nameLayout;
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) textInputLayout2.getLayoutParams();
            layoutParams2.setMargins(layoutParams2.leftMargin, layoutParams2.topMargin, layoutParams2.rightMargin, size);
            textInputLayout2.setLayoutParams(layoutParams2);

            LinearLayout linearLayout = this.rowLayout;
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            layoutParams3.setMargins(layoutParams3.leftMargin, layoutParams3.topMargin, layoutParams3.rightMargin, size);
            linearLayout.setLayoutParams(layoutParams3);
        }
    }

    @Override
    public void setLayout(Context context) {
        // Inflates the card layout into this view; bindViews finds its views by id inside it.
        View.inflate(context, R.layout.autopay_payment_card, this);
    }

    public void setLoaderColor(int color) {
        // 0 is what initAttributes passes when no color is set, so in that case the existing tint
        // is kept.
        if (color != 0) {
            this.loader.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }

    /**
     * Stores the flag read by updatePayButton and the scan listener, mirrors it on the card mock,
     * and shows (0, VISIBLE) or hides (8, GONE) the name input. It does not recompute the pay
     * button itself.
     */
    public void setNameSectionVisibility(boolean visible) {
        this.cardOwnerVisible = visible;
        this.adapter.cardMock.setCardOwnerVisibility(visible);

        if (!visible) {
            this.nameLayout.setVisibility(8);
        } else {
            this.nameLayout.setVisibility(0);
        }
    }

    public BaseCardPaymentView(Context context, AttributeSet attributeSet) {
        // Only forwards both arguments to BasePayView.
        super(context, attributeSet);
    }
}
