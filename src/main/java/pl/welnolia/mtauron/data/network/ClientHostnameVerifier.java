/*
 * Hands each TLS hostname check to HttpClientProviderImpl.verifyHostname. Under the
 * HostnameVerifier contract, a false result makes the connection fail.
 */
package pl.welnolia.mtauron.data.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class ClientHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession sslSession) {
        return HttpClientProviderImpl.verifyHostname(hostname, sslSession);
    }
}
