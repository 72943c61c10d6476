/*
 * Exposes a Ktor HttpClient through a single getter. Implementations decide how it is built.
 */
package pl.welnolia.mtauron.data.network;

public interface HttpClientProvider {
    io.ktor.client.HttpClient getHttpClient();
}
