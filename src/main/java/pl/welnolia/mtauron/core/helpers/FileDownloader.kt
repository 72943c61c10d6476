/*
 * Decodes a Base64 string and saves it as a PDF in the shared Documents collection through
 * MediaStore, then returns its resolved absolute path or null. downloadFile picks the route by API
 * level: below Android 13 it checks the legacy storage-write permission first, and otherwise it
 * writes directly. Any failure while decoding, inserting or writing is reported to the Firebase
 * provider and turned into a null result instead of being thrown.
 */
package pl.welnolia.mtauron.core.helpers

import pl.welnolia.mtauron.core.extensions.getAbsolutePathFromContentUri
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import java.util.Base64

class FileDownloader(
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider
) {

    private fun download(
        fileContent: String,
        name: String?,
        context: Context
    ): String? {
        return try {
            // The basic decoder throws on line breaks or URL-safe characters, and that ends in the
            // catch with a null result.
            val bytes = Base64.getDecoder().decode(fileContent)
            val fileUri = context.contentResolver.let { resolver ->
                val content = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS)
                }
                // requireNotNull turns a null insert result into an IllegalArgumentException, so
                // it also reaches the catch and yields null.
                requireNotNull(resolver.insert(MediaStore.Files.getContentUri("external"), content))
            }
            context.contentResolver.openOutputStream(fileUri)?.use {
                it.write(bytes)
            }
            fileUri.getAbsolutePathFromContentUri(context)
        } catch (throwable: Throwable) {
            welnoliaFirebaseProvider.recordException(throwable)
            null
        }
    }

    fun downloadFile(
        fileContent: String,
        name: String?,
        activity: Activity
    ): String? = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
            val permission = "android.permission.WRITE_EXTERNAL_STORAGE"
            val permissionStatus = activity.checkCallingOrSelfPermission(permission)
            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, arrayOf(permission), 0)
                val newPermissionStatus = activity.checkCallingOrSelfPermission(permission)
                // If the status is still not granted, the method returns null without attempting
                // the write.
                if (newPermissionStatus != PackageManager.PERMISSION_GRANTED) {
                    null
                } else download(fileContent, name, activity)
            } else download(fileContent, name, activity)
        }
        else -> download(fileContent, name, activity)
    }
}
