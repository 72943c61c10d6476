package pl.welnolia.mtauron.core.helpers

import java.io.IOException

/**
 * Read json file from assets
 * */
interface JsonParser {
    /**
     * Read file from assets
     * @param T an object type needed to parse the object
     * @param jsonName file name in "assets/demo" directory
     * @param modelClassName class of an object to parse
     * @return specified T object
     * */
    @Throws(IOException::class)
    fun <T> readFromAssets(jsonName: String, modelClassName: Class<T>): T

    /**
     * Read file from assets
     * @param T an object type needed to parse the object
     * @param jsonName file name in "assets/demo" directory
     * @param modelClassName class of an object to parse
     * @return List of specified T objects
     * */
    @Throws(IOException::class)
    fun <T> readListFromAssets(jsonName: String, modelClassName: Class<T>): List<T>

    /**
     * Parse json string
     * @param T an object type needed to parse the object
     * @param json JSON response
     * @param modelClassName class of an object to parse
     * @return Parsed model object
     * */
    fun <T> readModelFromJson(json: String, modelClassName: Class<T>) : T

    /**
     * Parse json string
     * @param T an object type needed to parse the object
     * @param json JSON response
     * @param modelClassName class of an object to parse
     * @return List of provided T objects
     * */
    fun <T> readListFromJson(json: String, modelClassName: Class<T>) : List<T>
}
