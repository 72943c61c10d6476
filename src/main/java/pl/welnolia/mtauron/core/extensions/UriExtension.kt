package pl.welnolia.mtauron.core.extensions

import android.content.Context
import android.database.Cursor
import android.net.Uri

fun Uri.getAbsolutePathFromContentUri(
    context: Context
): String {
    // Throws IllegalArgumentException if the query returns null. If the cursor is empty or has no
    // "_data" column, getString fails; a null value fails at result!!.
    val cursor: Cursor = requireNotNull(context.contentResolver.query(this, null, null, null, null))
    cursor.moveToFirst()
    val index = cursor.getColumnIndex("_data")
    val result: String? = cursor.getString(index)
    cursor.close()
    return result!!
}
