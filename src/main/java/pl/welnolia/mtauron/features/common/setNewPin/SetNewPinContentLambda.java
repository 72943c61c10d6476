/*
 * Captures a state and, on a two-argument invoke, passes it to the set-new-PIN app bar together
 * with the first argument cast as the composer and the second unboxed to an int.
 */
package pl.welnolia.mtauron.features.common.setNewPin;

import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;
import androidx.compose.runtime.l_2;

public final class SetNewPinContentLambda implements j7.e_2 {
    public final Q0_2 state;

    public SetNewPinContentLambda(d0 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        int changed = ((Integer) obj2).intValue();
        return SetNewPinScreenKt.SetNewPinAppBar(this.state, composer, changed);
    }
}
