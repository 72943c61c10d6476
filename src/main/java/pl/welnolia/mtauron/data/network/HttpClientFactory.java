/*
 * Carries one OkHttpClient into Ktor setup callbacks. Kind 0 applies it to the OkHttp engine
 * configuration, and any other kind applies it to the client configuration, with the argument cast
 * to the matching configuration type.
 */
package pl.welnolia.mtauron.data.network;

import j7.c_2;

import okhttp3.OkHttpClient;

// Applies the OkHttp client to the engine or client configuration selected by kind.
public final class HttpClientFactory implements c_2 {
    public final int kind;
    public final OkHttpClient client;

    public HttpClientFactory(OkHttpClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        OkHttpClient okHttpClient = this.client;
        switch (kind) {
            case 0:
                return HttpClientProviderImpl.configureEngine(okHttpClient, (io.ktor.client.engine.okhttp.b_2) obj);
            default:
                return HttpClientProviderImpl.configureClient(okHttpClient, (io.ktor.client.c_2) obj);
        }
    }
}
