/*
 * Function object that casts its argument to PaymentArchiveModel and returns whatever
 * PaymentListScreenKt.paymentArchiveKey produces for it.
 */
package pl.welnolia.mtauron.features.main.paymentList;

import pl.welnolia.mtauron.features.main.paymentList.model.PaymentArchiveModel;

public final class PaymentArchiveLambda implements functions.Function1 {
    @Override
    public final Object invoke(Object model) {
        return PaymentListScreenKt.paymentArchiveKey((PaymentArchiveModel) model);
    }
}
