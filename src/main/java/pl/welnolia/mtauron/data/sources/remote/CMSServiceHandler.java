/*
 * Wraps a request-building step of _CMSServiceImpl as a Function1, and the kind set at
 * construction decides which static builder gets the HttpRequestBuilder.
 */
package pl.welnolia.mtauron.data.sources.remote;

import io.ktor.client.request.HttpRequestBuilder;
import kotlin.jvm.functions.Function1;

// Request-configuration lambda of _CMSServiceImpl, selected by kind
public final class CMSServiceHandler implements Function1 {

    public final int kind;

    public final _CMSServiceImpl service;

    public CMSServiceHandler(_CMSServiceImpl _cmsserviceimpl, int i) {
        this.kind = i;
        this.service = _cmsserviceimpl;
    }

    @Override
    public final Object invoke( Object obj) {

        // Kind 0 builds the offers request, and every other kind, not just 1, builds the
        // manage-online request.
        switch (kind) {
            case 0:
                return _CMSServiceImpl.getOffersRequest( this.service,(HttpRequestBuilder) obj);
            default:
                return _CMSServiceImpl.getManageOnlineIssuesRequest( this.service,(HttpRequestBuilder) obj);
        }
    }
}
