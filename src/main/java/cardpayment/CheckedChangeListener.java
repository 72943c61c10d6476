/*
 * Shared checked-change listener; its kind decides both which type of target it casts to and what
 * action a toggle triggers.
 */
package cardpayment;

import android.widget.CompoundButton;

import app.dispatch.RegulationCallback;

import payview.BasePayView;

import com.google.android.material.chip.Chip;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The target must match the kind: a BaseCardPaymentView for 0, a RegulationCallback for 1
        // and a Chip otherwise, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((BaseCardPaymentView) this.target).setAutoPayment(z);
                return;
            case 1:
                ((BasePayView) ((RegulationCallback) this.target).payView).updatePayButton();
                return;
            default:
                Chip chip = (Chip) this.target;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.t;
                // The chip's stored listener may be unset, and then the change is dropped.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
