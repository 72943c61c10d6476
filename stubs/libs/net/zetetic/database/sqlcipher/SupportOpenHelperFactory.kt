// Stand-in for SQLCipher's open-helper factory (net.zetetic:sqlcipher-android). The real one drives
// SQLCipher's JNI build for Android devices, which a desktop JVM under Robolectric cannot load. This
// one hands on to androidx.sqlite's framework helper, so Room's database works as on a device, but
// the passphrase is not applied and the file is stored unencrypted.
package net.zetetic.database.sqlcipher

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

open class SupportOpenHelperFactory(
    @Suppress("unused") private val password: ByteArray,
) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}
