package pl.welnolia.mtauron.core.helpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.IOException

/**
 * Read json file from assets
 *
 * @param fileJsonReader @see [FileJsonReader]
 * */
class JsonParserImpl(
    private val fileJsonReader: FileJsonReader,
    private val moshi: Moshi
) : JsonParser {
    /**
     * Read file from assets
     * @param T an object type needed to parse the object
     * @param jsonName file name in "assets/demo" directory
     * @param modelClassName class of an object to parse
     * @return specified T object
     * */
    @Throws(IOException::class)
    override fun <T> readFromAssets(jsonName: String, modelClassName: Class<T>): T =
        readModelFromJson(fileJsonReader.getJsonFromFile(jsonName), modelClassName)

    /**
     * Read file from assets
     * @param T an object type needed to parse the object
     * @param jsonName file name in "assets/demo" directory
     * @param modelClassName class of an object to parse
     * @return List of specified T objects
     * */
    @Throws(IOException::class)
    override fun <T> readListFromAssets(jsonName: String, modelClassName: Class<T>): List<T> =
        readListFromJson(fileJsonReader.getJsonFromFile(jsonName), modelClassName)


    /**
     * Parse json string
     * @param T an object type needed to parse the object
     * @param json JSON response
     * @param modelClassName class of an object to parse
     * @return Parsed model object
     * */
    @OptIn(ExperimentalStdlibApi::class)
    override fun <T> readModelFromJson(json: String, modelClassName: Class<T>) : T {
        // Adapter is looked up on every call; Moshi caches adapters it has built.
        val jsonAdapter: JsonAdapter<T> = this.moshi.adapter(modelClassName)
        // Moshi throws on malformed JSON or mismatched types; the nullable result is cast
        // unchecked to T.
        return jsonAdapter.fromJson(json) as T
    }

    /**
     * Parse json string
     *
     * @param T an object type needed to parse the object
     * @param json JSON response
     * @param modelClassName class of an object to parse
     * @return List of provided T objects
     * */
    @OptIn(ExperimentalStdlibApi::class)
    override fun <T> readListFromJson(json: String, modelClassName: Class<T>) : List<T> {
        // Class<T> alone erases the element type, so the List<T> type is built explicitly for
        // Moshi.
        val jsonAdapter : JsonAdapter<List<T>> = this.moshi.adapter(Types.newParameterizedType(List::class.java, modelClassName))
        // A top-level JSON null throws IllegalArgumentException instead of returning null.
        return requireNotNull(jsonAdapter.fromJson(json))
    }
}
