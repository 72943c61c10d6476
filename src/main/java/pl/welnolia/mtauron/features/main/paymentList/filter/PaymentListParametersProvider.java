/*
 * Zero-argument supplier that returns the serializer built by
 * PaymentListParameters.createCustomerNumbersSerializer.
 */
package pl.welnolia.mtauron.features.main.paymentList.filter;

public final class PaymentListParametersProvider implements functions.ResourceSupplier {
    @Override
    public final Object invoke() {
        return PaymentListParameters.createCustomerNumbersSerializer();
    }
}
