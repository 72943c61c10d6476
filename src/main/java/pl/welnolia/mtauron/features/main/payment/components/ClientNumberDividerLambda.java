/*
 * Keeps a float divider width and an int label value and passes both, with the composer and
 * changed values, to PaymentClientNumberDividerKt.a whenever invoked.
 */
package pl.welnolia.mtauron.features.main.payment.components;

import androidx.compose.runtime.l_2;

import j7.e_2;

public final class ClientNumberDividerLambda implements e_2 {
    public final float $dividerWidth;
    public final int $labelRes;

    /**
     * Arguments arrive label first but are handed to a width first.
     */
    public ClientNumberDividerLambda(int labelRes, float dividerWidth) {
        this.$dividerWidth = dividerWidth;
        this.$labelRes = labelRes;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return PaymentClientNumberDividerKt.a(this.$dividerWidth, this.$labelRes, (l_2) composer, (Integer) changed);
    }
}
