/*
 * Shows the front face of a mock payment card: a tinted background, a brand logo, an auto-payment
 * icon, and the number, owner and expiry texts. The constructor inflates the layout, finds the
 * child views and applies the unknown type. setCardType sets the background, logo, text color and
 * icon tint together through setCardColors. Each text setter gives its field a placeholder
 * background when the text is empty.
 */
package pl.teldator.autopay.sdk.views.paymentcard.cardmock;

import app.sdk.internal.data.model.card.type.APCardType;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import utils.UiUtils;

import resources.Colors;
import resources.Drawables;
import resources.Ids;
import resources.Layouts;

public final class APCardFrontMockView extends LinearLayout {
    public APCardMockView cardMock;
    public AppCompatImageView autoPaymentIcon;
    public AppCompatImageView cardTypeIcon;
    public AppCompatTextView cardNumberView;
    public AppCompatTextView cardOwnerView;
    public AppCompatTextView cardExpDateView;

    public APCardFrontMockView(Context context) {
        super(context);
        setLayout(context);
        initViews();
    }

    private int getUnknownCardBackgroundColor() {
        return UiUtils.isDarkMode(getContext()) ? Colors.unknownCardBackgroundDark : Colors.unknownCardBackgroundLight;
    }

    private int getUnknownCardTextColor() {
        // Returns a color resource id, not a color value; setCardColors turns it into a color with
        // ContextCompat.getColor.
        return UiUtils.isDarkMode(getContext()) ? android.R.color.white : android.R.color.black;
    }

    private void setLayout(Context context) {
        inflate(context, Layouts.cardFrontMock, this);
    }

    /**
     * Expects a color value that has already been resolved, because TextView.setTextColor(int)
     * takes a color, not a resource id.
     */
    private void setTextColor(int textColor) {
        cardNumberView.setTextColor(textColor);
        cardOwnerView.setTextColor(textColor);
        cardExpDateView.setTextColor(textColor);
    }

    public final void initViews() {
        cardMock = findViewById(Ids.cardMock);
        autoPaymentIcon = findViewById(Ids.autoPaymentIcon);
        cardTypeIcon = findViewById(Ids.cardTypeIcon);
        cardNumberView = findViewById(Ids.cardNumber);
        cardOwnerView = findViewById(Ids.cardOwner);
        cardExpDateView = findViewById(Ids.cardExpDate);

        setCardType(APCardType.UNKNOWN);
    }

    /**
     * Sets autopayment icon for view.
     *
     * @param autoPayment - autopayment visibility flag.
     */
    public void setAutoPayment(boolean autoPayment) {
        // INVISIBLE rather than GONE keeps the icon's space, so nearby views do not move when the
        // flag changes.
        autoPaymentIcon.setVisibility(autoPayment ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Sets custom card expiration date for view.
     *
     * @param expDate - card expiration date.
     */
    public void setCardExpDate(String expDate) {
        try {
            updateEmptyBackground(cardExpDateView, expDate);

            cardExpDateView.setText(expDate);
        } catch (Exception ignored) {
            // ignore case
        }
    }

    /**
     * Sets custom card number for view.
     *
     * @param cardNumber - card number.
     */
    public void setCardNumber(String cardNumber) {
        try {
            updateEmptyBackground(cardNumberView, cardNumber);

            // Each single space becomes three to widen the gaps between digit groups, e.g. "4111
            // 1111" is shown as "4111   1111". A null number throws in updateEmptyBackground and
            // the exception is swallowed, so the old text stays.
            cardNumberView.setText(cardNumber.replaceAll(" ", "   "));
        } catch (Exception ignored) {
            //ignore case
        }
    }

    /**
     * Sets custom card owner name for view.
     *
     * @param cardOwner - card owner name.
     */
    public void setCardOwner(String cardOwner) {
        try {
            updateEmptyBackground(cardOwnerView, cardOwner);

            cardOwnerView.setText(cardOwner);
        } catch (Exception ignored) {
            //ignore case
        }
    }

    /**
     * Sets visibility for card owner.
     *
     * @param show - visibility value.
     */
    public void setCardOwnerVisibility(boolean show) {
        cardOwnerView.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * Sets card type for view.
     * <p>Default card type is APCardType.UNKNOWN</p>
     *
     * @param cardType - card type.
     */
    public void setCardType(APCardType cardType) {
        try {
            switch (cardType) {
                case VISA:
                    cardTypeIcon.setVisibility(VISIBLE);
                    setCardColors(Drawables.visaLogo, Colors.visaBackground, android.R.color.white);
                    break;
                case MASTERCARD:
                    cardTypeIcon.setVisibility(VISIBLE);
                    setCardColors(Drawables.mastercardLogo, Colors.mastercardBackground, android.R.color.white);
                    break;
                case MAESTRO:
                    cardTypeIcon.setVisibility(VISIBLE);
                    setCardColors(Drawables.maestroLogo, Colors.maestroBackground, android.R.color.white);
                    break;
                // Covers UNKNOWN and any other type. The logo drawable is still loaded but hidden,
                // and the background and text colors follow dark mode. A null type throws in the
                // switch and the exception is swallowed, so the previous colors stay.
                default:
                    cardTypeIcon.setVisibility(INVISIBLE);
                    setCardColors(Drawables.unknownCardLogo, getUnknownCardBackgroundColor(), getUnknownCardTextColor());
                    break;
            }
        } catch (Exception ignored) {
            //ignore
        }
    }

    /**
     * img and textColor are resource ids resolved here, while background goes to the inner card
     * view unchanged. The text color also tints the auto-payment icon so the two match. If there
     * is no context, nothing changes.
     */
    public final void setCardColors(int img, int background, int textColor) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        autoPaymentIcon.setColorFilter(ContextCompat.getColor(context, textColor));
        cardTypeIcon.setImageDrawable(ContextCompat.getDrawable(context, img));
        cardMock.setBackground(background);
        setTextColor(ContextCompat.getColor(context, textColor));
    }

    public final void updateEmptyBackground(AppCompatTextView textView, String text) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // An empty string gets the placeholder background and any other text sets it to null, so
        // filling a field in removes the placeholder. Because this runs before setText, a null
        // text throws here before the text view changes.
        Drawable drawable = text.isEmpty() ? ContextCompat.getDrawable(context, Drawables.emptyFieldBackground) : null;
        textView.setBackgroundDrawable(drawable);
    }
}
