package pl.welnolia.mtauron.core.network

import okhttp3.OkHttpClient

/**
 * The extra build steps that this build flavor adds to every OkHttp client, applied in order on
 * the same builder. This flavor registers none.
 */
object OkHttpBuilderSteps {
    private val steps: List<IOkHttpBuilderStep> = emptyList()

    fun applySteps(builder: OkHttpClient.Builder) {
        steps.forEach { it.addBuildStep(builder) }
    }
}
