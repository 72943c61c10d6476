package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.request.HttpRequestBuilder

/**
 * The generated services' request in the order they give it (type data, then the request
 * builder), sent through ktorfit-lib-light 2.7.5's helper on the Ktorfit instance's client.
 */
internal suspend fun <T> KtorfitConverterHelper.suspendRequest(
    ktorfit: Ktorfit,
    typeData: TypeData,
    requestBuilder: HttpRequestBuilder.() -> Unit,
): T? = suspendRequest(ktorfit.httpClient, requestBuilder, typeData.typeInfo, typeData.qualifiedName)
