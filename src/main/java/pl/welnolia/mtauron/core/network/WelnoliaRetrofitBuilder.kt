/*
 * Builds Retrofit builders that share one OkHttp client and Moshi converter and differ only in
 * base URL.
 */
package pl.welnolia.mtauron.core.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class WelnoliaRetrofitBuilder(
    private val okHttpClient: OkHttpClient,
    private val moshiConverterFactory: MoshiConverterFactory,
) {

    /**
     * Retrofit rejects a base URL that is invalid or does not end in "/".
     */
    fun Builder(url: String): Retrofit.Builder {
        return Retrofit.Builder()
            .addConverterFactory(moshiConverterFactory)
            .baseUrl(url)
            .client(okHttpClient)
    }

}
