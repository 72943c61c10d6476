package de.jensklingenberg.ktorfit.converter

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.Response
import io.ktor.client.statement.HttpResponse
import kotlin.reflect.typeOf
import app.typeinfo.TypeInfo

/**
 * This `class` is able to handle the [Ktorfit] `suspend` return type [Response]
 *
 * Return value type is the one from [Response]
 * e.g.
 *
 * ```
 *     @GET("users/octocat")
 *     suspend fun foo(): Response<User>
 * ```
 *
 *  Then this `class` is used
 */
public class ResponseClassSuspendConverter(
    private val typeData: TypeData,
    private val ktorfit: Ktorfit,
) : Converter.SuspendResponseConverter<HttpResponse, Response<Any>> {

    /**
     * Failures are rethrown, not wrapped, so a Response is only built when a response was
     * received.
     */
    override suspend fun convert(result: KtorfitResult): Response<Any> {
        return when (result) {
            is KtorfitResult.Failure -> {
                throw result.throwable
            }
            is KtorfitResult.Success -> {
                // T is the first type argument of Response<T>; with no type arguments, first()
                // throws NoSuchElementException.
                val typeInfo = typeData.typeArgs.first().typeInfo
                val response = result.response

                val status = response.g().a


                // Any status outside 200..299 goes to Response.error; for example, 404 and 301
                // both take the else branch.
                if (status in 200..299) {
                    if (status == 204 || status == 205) {
                        // HTTP specification: 204 status code indicates No Content.
                        // 205 indicates Reset Content.
                        // Neither should contain a message body.
                        Response.success(null, response)
                    } else {
                        // A converter registered for T is tried first; when none exists or it
                        // returns null, the body is read directly as T.
                        val bodyConverter = ktorfit.nextSuspendResponseConverter(
                            null,
                            typeData.typeArgs.first()
                        ) as Converter.SuspendResponseConverter<Any, Any>?

                        val convertedit = bodyConverter?.convert(result)
                        if (convertedit != null) {
                            Response.success(convertedit, response)
                        } else {
                            val body = response.b().b(typeInfo)
                            Response.success(body, response)
                        }
                    }
                } else {
                    // Error bodies are read as Any regardless of T; if typeOf fails, the Kotlin
                    // type in TypeInfo is null.
                    val resultx = response.b().b(
                        TypeInfo(Any::class, try { typeOf<Any>() } catch (e: Throwable) { null })
                    ) as Any
                    Response.error(resultx, response)
                }
            }
        }
    }
}
