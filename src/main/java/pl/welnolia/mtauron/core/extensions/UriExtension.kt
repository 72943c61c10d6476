package pl.welnolia.mtauron.core.extensions

import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Finds a content URI's file path from the _data column of the query's first row. A null cursor
 * throws IllegalArgumentException.
 */
fun Uri.getAbsolutePathFromContentUri(
    context: Context
): String {
    val cursor: Cursor = requireNotNull(context.contentResolver.query(this, null, null, null, null))
    val result: String?
    try {
        cursor.moveToFirst()
        val index = cursor.getColumnIndex("_data")
        result = cursor.getString(index)
    } finally {
        // The finally block closes the cursor even if reading throws.
        cursor.close()
    }
    // A null path throws NullPointerException here.
    return result!!
}
