/*
 * Lets implementations add their own settings to a passed OkHttpClient.Builder.
 */
package pl.welnolia.mtauron.data.api

import okhttp3.OkHttpClient

interface IOkHttpBuilderStep {

    fun addBuildStep(builder: OkHttpClient.Builder)
}
