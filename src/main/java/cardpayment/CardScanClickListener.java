/*
 * Click handler that either starts card scanning for the host view or opens the system NFC
 * settings panel, chosen by the kind given at construction.
 */
package cardpayment;

import android.content.Intent;
import android.view.View;

import app.ActivityHelper;

import content.ContextHelper;

import pl.teldator.autopay.sdk.views.paymentcard.reader.ocr.APPaymentCardOcrReaderActivity;

public final class CardScanClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseCardPaymentView host;

    public CardScanClickListener(BaseCardPaymentView host2, int i) {
        this.kind = i;
        this.host = host2;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is the camera button; any other kind opens the NFC panel.
        switch (this.kind) {
            case 0:
                BaseCardPaymentView host2 = this.host;
                // 0 is PackageManager.PERMISSION_GRANTED. Without it, the camera permission is
                // requested instead of starting the scan.
                if (ContextHelper.checkSelfPermission(host2.getContext(), "android.permission.CAMERA") == 0) {
                    Intent intent = new Intent(host2.getContext(), APPaymentCardOcrReaderActivity.class);
                    // The scanner is told to hide the owner name when the form's name section is
                    // hidden.
                    intent.putExtra("isCardownerNameHidden", !host2.cardOwnerVisible);
                    // The result comes back to the host activity under request code 9102.
                    host2.getActivity().startActivityForResult(intent, 9102);
                } else {
                    ActivityHelper.requestPermissions(host2.getActivity(), new String[]{"android.permission.CAMERA"}, 9200);
                }
                return;

            default:
                this.host.getActivity().startActivityForResult(new Intent("android.settings.panel.action.NFC"), 9201);
                return;
        }
    }
}
