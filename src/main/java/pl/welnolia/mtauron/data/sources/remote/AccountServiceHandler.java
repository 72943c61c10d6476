/*
 * Wraps one request-building step as a Function1 so that a single class serves three endpoints;
 * the kind fixed at construction decides which static builder of _AccountServiceImpl gets the
 * HttpRequestBuilder.
 */
package pl.welnolia.mtauron.data.sources.remote;

import io.ktor.client.request.HttpRequestBuilder;
import kotlin.jvm.functions.Function1;

// Request-configuration lambda of _AccountServiceImpl, selected by kind
public final class AccountServiceHandler implements Function1 {

    public final int kind;

    public final _AccountServiceImpl service;

    public AccountServiceHandler(_AccountServiceImpl _accountserviceimpl, int i) {
        this.kind = i;
        this.service = _accountserviceimpl;
    }

    @Override
    public final Object invoke( Object obj) {

        // Kinds 0 and 1 have their own builders, and any other value, negatives included, falls to
        // the web-view token builder; an argument that is not an HttpRequestBuilder fails the cast
        // with ClassCastException.
        switch (kind) {
            case 0:
                return _AccountServiceImpl.getAccountInformationRequest( this.service,(HttpRequestBuilder) obj);
            case 1:
                return _AccountServiceImpl.getPasswordParametersRequest( this.service,(HttpRequestBuilder) obj);
            default:
                return _AccountServiceImpl.getWebViewTokenRequest( this.service,(HttpRequestBuilder) obj);
        }
    }
}
