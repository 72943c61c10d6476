package pl.teldator.autopay.sdk.views.banktransfergrid;

import app.ui.click.ClickHandler;

import app.ui.click.BankTransferCallback;

import gridbase.BankTransferGridBase;

import gateway.GatewaySelectionCallback;

import android.content.Context;
import android.util.AttributeSet;

public final class APBankTransferGridView extends BankTransferGridBase {
    public BankTransferCallback callback;

    public APBankTransferGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // A new view starts with no gateway selected.
        this.selectedGateway = null;
    }

    /**
     * A null callback throws a RuntimeException. Otherwise this keeps the callback for the
     * pay-button click handler and installs the gateway-selection handler and that click handler.
     */
    public void setCallback(BankTransferCallback bankTransferCallback) {
        if (bankTransferCallback != null) {
            this.callback = bankTransferCallback;
            setGatewaySelectionCallback(new GatewaySelectionCallback(3));
            setPayButtonOnClickListener(new ClickHandler(0, this));
            return;
        }
        throw new RuntimeException("Callback can't be null");
    }
}
