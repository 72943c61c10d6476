/*
 * Wraps a request-building step of _ConfigurationServiceImpl as a Function1, and the kind fixed at
 * construction picks which static builder gets the HttpRequestBuilder.
 */
package pl.welnolia.mtauron.data.sources.remote;

import io.ktor.client.request.HttpRequestBuilder;
import kotlin.jvm.functions.Function1;

// Request-configuration lambda of _ConfigurationServiceImpl, selected by kind
public final class ConfigurationServiceHandler implements Function1 {

    public final int kind;

    public final _ConfigurationServiceImpl service;

    public ConfigurationServiceHandler(_ConfigurationServiceImpl _configurationserviceimpl, int i) {
        this.kind = i;
        this.service = _configurationserviceimpl;
    }

    @Override
    public final Object invoke( Object obj) {

        // Kinds 0 and 1 have their own builders, and any other value falls to the license-file
        // builder. An argument that is not an HttpRequestBuilder throws ClassCastException at the
        // cast.
        switch (kind) {
            case 0:
                return _ConfigurationServiceImpl.getNotificationConfigurationRequest( this.service,(HttpRequestBuilder) obj);
            case 1:
                return _ConfigurationServiceImpl.getNotificationEnabledRequest( this.service,(HttpRequestBuilder) obj);
            default:
                return _ConfigurationServiceImpl.getLicenseFileRequest( this.service,(HttpRequestBuilder) obj);
        }
    }
}
