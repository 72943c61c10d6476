/*
 * Configures a RequestBuilder for one of four contract requests that take no extra input, passing
 * the stored service and the builder to the method kind selects.
 */
package pl.welnolia.mtauron.data.sources.remote;

import functions.UnaryFunction;

import request.RequestBuilder;

// Request configuration callback for contract calls without extra arguments.
public final class ContractSelectorCall implements UnaryFunction {
    public final int kind;
    public final _ContractServiceImpl service;

    public ContractSelectorCall(_ContractServiceImpl service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        _ContractServiceImpl service = this.service;
        // The cast runs before the switch, so an argument that is not a RequestBuilder throws
        // ClassCastException whatever the kind.
        RequestBuilder requestBuilder = (RequestBuilder) argument;
        // Kinds 0 to 2 map to contracts, summary and status; any other value, for example 3 or 9,
        // configures the history request.
        switch (kind) {
            case 0:
                return _ContractServiceImpl.configureContractsRequest(service, requestBuilder);
            case 1:
                return _ContractServiceImpl.configureContractSummaryRequest(service, requestBuilder);
            case 2:
                return _ContractServiceImpl.configureContractStatusRequest(service, requestBuilder);
            default:
                return _ContractServiceImpl.configureContractHistoryRequest(service, requestBuilder);
        }
    }
}
