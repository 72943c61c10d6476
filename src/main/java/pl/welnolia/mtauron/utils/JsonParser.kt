package pl.welnolia.mtauron.utils

import android.content.Context
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Reads the demo's JSON files from the assets.
 */
class JsonParser private constructor() {
    private val gson = Gson()

    /**
     * fileName is relative to the assets, e.g. "Meter/getMeter.json"; type is a class or a
     * TypeToken's type.
     */
    fun readFromAssets(context: Context, fileName: String, type: Type): Any =
        context.assets.open(fileName).bufferedReader().use { gson.fromJson(it, type) }

    companion object {
        @get:JvmName("lazyInstance") // its Java getter name is getInstance's
        private val instance by lazy { JsonParser() }

        fun getInstance() = instance
    }
}
