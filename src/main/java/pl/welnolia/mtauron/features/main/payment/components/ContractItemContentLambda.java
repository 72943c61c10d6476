/*
 * Carries text, two flags, an action and an int label so that invoke can pass them in the same
 * order to either ContractExpandableItemKt.g, when the selector is 0, or
 * PaymentNameInputChangeKt.a, for any other selector.
 */
package pl.welnolia.mtauron.features.main.payment.components;

import androidx.compose.runtime.l_2;

import j7.a_2;
import j7.e_2;

public final class ContractItemContentLambda implements e_2 {
    public final int selector;
    public final String $text;
    public final boolean $expanded;
    public final boolean $enabled;
    public final a_2 $action;
    public final int $labelRes;

    /**
     * The caller supplies the selector. Only 0 is treated specially, so any nonzero value,
     * negative ones included, picks PaymentNameInputChangeKt.a.
     */
    public ContractItemContentLambda(String text, boolean expanded, boolean enabled, a_2 action, int labelRes, int selector) {
        this.selector = selector;
        this.$text = text;
        this.$expanded = expanded;
        this.$enabled = enabled;
        this.$action = action;
        this.$labelRes = labelRes;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Object result;
        l_2 $composer;
        int $changed;
        switch (this.selector) {
            case 0:
                $composer = (l_2) composer;
                $changed = (Integer) changed;
                result = ContractExpandableItemKt.g(this.$text, this.$expanded, this.$enabled, this.$action, this.$labelRes, $composer, $changed);
                break;
            default:
                $composer = (l_2) composer;
                $changed = (Integer) changed;
                result = PaymentNameInputChangeKt.a(this.$text, this.$expanded, this.$enabled, this.$action, this.$labelRes, $composer, $changed);
                break;
        }
        return result;
    }
}
