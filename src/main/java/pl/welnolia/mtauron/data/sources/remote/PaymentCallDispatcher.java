/*
 * Wraps a payment start request and the payment service into a RequestBuilder callback. Kind 0
 * configures the invoice variant and any other kind the contract variant, each receiving the
 * request first, then the service, then the builder.
 */
package pl.welnolia.mtauron.data.sources.remote;

import functions.UnaryFunction;

import pl.welnolia.apimodels.api.StartInvoicePaymentRequest;

import request.RequestBuilder;

// Request configuration callback for payment start calls.
public final class PaymentCallDispatcher implements UnaryFunction {
    public final int kind;
    /**
     * Final, so whichever variant kind picks, one instance always sends this same request object.
     */
    public final StartInvoicePaymentRequest request;
    public final _PaymentServiceImpl service;

    public PaymentCallDispatcher(StartInvoicePaymentRequest request, _PaymentServiceImpl service, int kind) {
        this.kind = kind;
        this.request = request;
        this.service = service;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                {
                    _PaymentServiceImpl service = this.service;
                    return _PaymentServiceImpl.configureInvoiceRequest(this.request, service, (RequestBuilder) argument);
                }
            default:
                {
                    _PaymentServiceImpl service = this.service;
                    return _PaymentServiceImpl.configureContractRequest(this.request, service, (RequestBuilder) argument);
                }
        }
    }
}
