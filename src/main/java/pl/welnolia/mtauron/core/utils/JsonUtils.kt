package pl.welnolia.mtauron.core.utils

import com.google.gson.Gson

/**
 * Parses a JSON text (an error body, say) into an object of the given class; null when it isn't
 * JSON of that shape.
 */
fun parseToTypedObject(json: String, clazz: Class<*>): Any? =
    try {
        Gson().fromJson(json, clazz)
    } catch (e: Exception) {
        null
    }
