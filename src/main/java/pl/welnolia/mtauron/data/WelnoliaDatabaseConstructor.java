/*
 * Singleton that builds the generated database implementation. initialize returns it typed as
 * RoomDatabase, and every call to either method creates a new instance.
 */
package pl.welnolia.mtauron.data;

import androidx.room.RoomDatabase;

public final class WelnoliaDatabaseConstructor {
    public static final WelnoliaDatabaseConstructor INSTANCE = new WelnoliaDatabaseConstructor();
    public static final int $stable = 0;

    private WelnoliaDatabaseConstructor() {
    }

    public RoomDatabase initialize() {
        return initializeDatabase();
    }

    public WelnoliaDatabase initializeDatabase() {
        return new WelnoliaDatabase_Impl();
    }
}
