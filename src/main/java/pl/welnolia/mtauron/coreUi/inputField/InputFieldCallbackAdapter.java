/*
 * Adapts one state holder and a variant code into a single-argument c_2 callback. Its invoke casts
 * the incoming value to the type the chosen update function expects and passes it together with
 * the state. This lets one class serve focus, password visibility, PIN focus, FAB expansion,
 * payment name and offer updates.
 */
package pl.welnolia.mtauron.coreUi.inputField;

import androidx.compose.runtime.d0;
import androidx.compose.ui.focus.p_2;
import androidx.compose.ui.text.input.z_2;

import j7.c_2;

import pl.welnolia.mtauron.features.fab.WelnoliaFabKt;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components.OffertItemKt;
import pl.welnolia.mtauron.features.main.payment.components.PaymentNameInputChangeKt;

public final class InputFieldCallbackAdapter implements c_2 {
    // Selects which state update callback is invoked
    public final int variant;
    public final d0 state;

    /**
     * State is the first argument and variant the last.
     */
    public InputFieldCallbackAdapter(d0 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // Variants 0 to 4 each pick a fixed target. Any other value, negatives included, falls
        // through to the offer update.
        switch (variant) {
            case 0:
                // Variants 0 and 2 expect a p_2 and variant 4 a z_2. Any other type throws
                // ClassCastException.
                return BaseInputFieldKt.updateFocusState(state, (p_2) value);
            case 1:
                {
                    // Unboxing a null or non-Boolean value throws, and the same holds for the
                    // other Boolean branches.
                    boolean booleanValue = (Boolean) value;
                    return WelnoliaInputFieldPasswordKt.updatePasswordVisibility(state, booleanValue);
                }
            case 2:
                return WelnoliaInputPinKt.updatePinFocusState(state, (p_2) value);
            case 3:
                {
                    boolean booleanValue = (Boolean) value;
                    return WelnoliaFabKt.updateFabExpanded(state, booleanValue);
                }
            case 4:
                return PaymentNameInputChangeKt.updatePaymentNameValue(state, (z_2) value);
            default:
                {
                    boolean booleanValue = (Boolean) value;
                    return OffertItemKt.updateOffertState(state, booleanValue);
                }
        }
    }
}
