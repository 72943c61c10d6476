/*
 * Creates a Ktorfit instance for a given base URL that sends requests through the single
 * HttpClient passed to the constructor.
 */
package pl.welnolia.mtauron.data.network

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.ktorfit
import io.ktor.client.HttpClient

class WelnoliaKtorfitBuilder(private val httpClient: HttpClient) {

    fun Builder(url: String): Ktorfit = ktorfit {
        baseUrl(url)
        httpClient(this@WelnoliaKtorfitBuilder.httpClient)
    }
}
