/*
 * Carries a contract service and three strings into a callback that configures a RequestBuilder,
 * with kind choosing among three configure methods of that service. It holds only final fields, so
 * one instance may be invoked repeatedly and passes the same strings each time.
 */
package pl.welnolia.mtauron.data.sources.remote;

import functions.UnaryFunction;

import request.RequestBuilder;

// Request configuration callback for contract calls taking three string arguments.
public final class ContractCallDispatcher implements UnaryFunction {
    public final int kind;
    public final _ContractServiceImpl service;
    public final String first;
    public final String second;
    public final String third;

    public ContractCallDispatcher(_ContractServiceImpl service, String first, String second, String third, int kind) {
        this.kind = kind;
        this.service = service;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object argument) {
        // Kind 0 picks the contract request and 1 the change request; any other value, such as 2
        // or -1, falls to the details request, and all three receive the strings in constructor
        // order.
        switch (this.kind) {
            case 0:
                {
                    RequestBuilder requestBuilder = (RequestBuilder) argument;
                    return _ContractServiceImpl.configureContractRequest(this.service, this.first, this.second, this.third, requestBuilder);
                }
            case 1:
                {
                    RequestBuilder requestBuilder = (RequestBuilder) argument;
                    return _ContractServiceImpl.configureContractChangeRequest(this.service, this.first, this.second, this.third, requestBuilder);
                }
            default:
                {
                    RequestBuilder requestBuilder = (RequestBuilder) argument;
                    return _ContractServiceImpl.configureContractDetailsRequest(this.service, this.first, this.second, this.third, requestBuilder);
                }
        }
    }
}
