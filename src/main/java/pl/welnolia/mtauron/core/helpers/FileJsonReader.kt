package pl.welnolia.mtauron.core.helpers

import java.io.IOException

/**
 * Read *. json file from assets
 * */
interface FileJsonReader {
    /**
     * Throws IOException when the asset is missing or unreadable.
     */
    @Throws(IOException::class)
    fun getJsonFromFile(jsonName: String): String
}
