/*
 * Returns a Retrofit builder preset with Moshi conversion, the base URL and the given OkHttp
 * client; callers still finish it with build().
 */
package pl.welnolia.mtauron.core.network

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.converter.moshi.MoshiConverterFactory

object WelnoliaRetrofit {
    fun Builder(okHttpClient: OkHttpClient, url: String, moshi: Moshi) = retrofit2.Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .baseUrl(url)
        .client(okHttpClient)
}
