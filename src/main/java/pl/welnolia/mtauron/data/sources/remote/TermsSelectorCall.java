/*
 * Configures a RequestBuilder for one of three terms-of-service requests that take no extra input,
 * passing the stored service and the builder to the chosen method.
 */
package pl.welnolia.mtauron.data.sources.remote;

import functions.UnaryFunction;

import request.RequestBuilder;

// Request configuration callback for terms of service calls.
public final class TermsSelectorCall implements UnaryFunction {
    public final int kind;
    public final _TermsOfServiceServiceImpl service;

    public TermsSelectorCall(_TermsOfServiceServiceImpl service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        _TermsOfServiceServiceImpl service = this.service;
        RequestBuilder requestBuilder = (RequestBuilder) argument;
        // Kind 0 selects registration agreements and 1 the terms file; every other value, such as
        // 2, selects the user agreements request.
        switch (kind) {
            case 0:
                return _TermsOfServiceServiceImpl.configureAgreementsForRegistrationRequest(service, requestBuilder);
            case 1:
                return _TermsOfServiceServiceImpl.configureTermsOfServiceFileRequest(service, requestBuilder);
            default:
                return _TermsOfServiceServiceImpl.configureAgreementsForUserRequest(service, requestBuilder);
        }
    }
}
