/*
 * Shows the back face of a mock payment card by tinting an inner card view with a color chosen by
 * card type. The constructor inflates the layout, finds the inner view and applies the unknown
 * type, so the card shows the unknown color until setCardType is called again.
 */
package pl.teldator.autopay.sdk.views.paymentcard.cardmock;

import app.sdk.internal.data.model.card.type.APCardType;

import android.content.Context;
import android.widget.LinearLayout;

import utils.UiUtils;

import resources.Colors;
import resources.Ids;
import resources.Layouts;

public final class APCardBackMockView extends LinearLayout {
    public APCardMockView cardMock;

    public APCardBackMockView(Context context) {
        super(context);
        setLayout(context);
        initViews();
    }

    private int getUnknownCardBackgroundColor() {
        return UiUtils.isDarkMode(getContext()) ? Colors.unknownCardBackgroundDark : Colors.unknownCardBackgroundLight;
    }

    private void setLayout(Context context) {
        inflate(context, Layouts.cardBackMock, this);
    }

    public final void initViews() {
        cardMock = findViewById(Ids.cardMock);

        setCardType(APCardType.UNKNOWN);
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
                    cardMock.setBackground(Colors.visaBackground);
                    break;
                case MASTERCARD:
                    cardMock.setBackground(Colors.mastercardBackground);
                    break;
                case MAESTRO:
                    cardMock.setBackground(Colors.maestroBackground);
                    break;
                // UNKNOWN and every other type not listed above get the theme-dependent color. A
                // null type throws inside the switch and the exception is swallowed, so the
                // background stays as it was.
                default:
                    cardMock.setBackground(getUnknownCardBackgroundColor());
                    break;
            }
        } catch (Exception ignored) {
            //ignore
        }
    }


}
