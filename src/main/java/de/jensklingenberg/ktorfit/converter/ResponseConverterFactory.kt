package de.jensklingenberg.ktorfit.converter

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.Response
import io.ktor.client.statement.HttpResponse

/**
 * Factory used to build converters that can handle [Response] as a return type
 */
internal class ResponseConverterFactory : Converter.Factory {
    override fun suspendResponseConverter(
        typeData: TypeData,
        ktorfit: Ktorfit,
    ): Converter.SuspendResponseConverter<HttpResponse, *>? {

        // Only a return type whose outer class is Response gets a converter; null means this
        // factory does not handle the type.
        return when (typeData.typeInfo.classifier) {
            Response::class -> ResponseClassSuspendConverter(
                typeData ,
                ktorfit
            )
            else -> null
        }
    }


}
