package pl.welnolia.mtauron.settings.local

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption.ATOMIC_MOVE
import java.nio.file.StandardCopyOption.REPLACE_EXISTING

/*
 * The test host's answer to DataStore's file move (androidx.datastore.core.Api26Impl.move, DataStore 1.1.7), which
 * puts each written scratch file in place of the store's file with Files.move(REPLACE_EXISTING). The JVM does that as
 * unlink, then rename, so for a moment the store's file is gone; a read of DataStore's data flow that runs during a
 * write reads the file without the write's lock, and in that moment it reads no file and hands on the empty
 * preferences. On a loaded test machine a thread can pause between the two steps, so the account store's token
 * read before the dashboard's first request found no user and the request went without its token
 * (seen with strace: unlink, the reader's ENOENT, then rename). Here the move is the one rename that replaces the
 * file in place, so a reader sees the old file or the new one. Registered for every test in robolectric.properties.
 */
@Implements(className = "androidx.datastore.core.Api26Impl", isInAndroidSdk = false)
class ShadowDataStoreFileMove {
    @Implementation
    fun move(srcFile: File, dstFile: File): Boolean = try {
        Files.move(srcFile.toPath(), dstFile.toPath(), ATOMIC_MOVE, REPLACE_EXISTING)
        true
    } catch (exception: IOException) {
        false
    }
}
