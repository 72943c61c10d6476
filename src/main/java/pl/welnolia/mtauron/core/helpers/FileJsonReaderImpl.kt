package pl.welnolia.mtauron.core.helpers

import android.content.Context

import java.io.BufferedReader
import java.io.IOException

/**
 * Read *. json file from assets
 * Files are located in "assets/demo" directory
 * */
class FileJsonReaderImpl(private val context: Context) : FileJsonReader {
    /**
     * jsonName is relative to assets/demo; use closes the stream even when reading throws.
     */
    @Throws(IOException::class)
    override fun getJsonFromFile(jsonName: String): String = context.assets
        .open("demo/$jsonName")
        .bufferedReader()
        .use(BufferedReader::readText)
}
