/*
 * Keeps a notification id with the service so that a builder called later can put that id into the
 * request; the kind picks between the in-app and push builders.
 */
package pl.welnolia.mtauron.data.sources.remote;

import io.ktor.client.request.HttpRequestBuilder;
import kotlin.jvm.functions.Function1;

// Request-configuration lambda of _CMSServiceImpl capturing a notification id, selected by kind
public final class CMSServiceStringHandler implements Function1 {

    public final int kind;

    public final _CMSServiceImpl service;
    public final String id;

    public CMSServiceStringHandler(_CMSServiceImpl _cmsserviceimpl, String str, int i) {
        this.kind = i;
        this.service = _cmsserviceimpl;
        this.id = str;
    }

    @Override
    public final Object invoke( Object obj) {

        // Kind 0 calls the in-app marker builder and any other value calls the push one, and both
        // get the same stored id.
        switch (kind) {
            case 0:
                return _CMSServiceImpl.markInAppNotificationAsViewedRequest( this.service, this.id,(HttpRequestBuilder) obj);
            default:
                return _CMSServiceImpl.markPushNotificationAsViewedRequest( this.service, this.id,(HttpRequestBuilder) obj);
        }
    }
}
