/*
 * Builds the shared Moshi instance that the data store initializers use. It adds Kotlin reflection
 * support plus date-time and UUID converters.
 */
package pl.welnolia.mtauron.migration

import android.content.Context
import androidx.startup.Initializer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import pl.welnolia.mtauron.core.converters.DateTimeConverter
import pl.welnolia.mtauron.core.converters.UUIDConverter

class MoshiInitializer : Initializer<Moshi> {
    override fun create(context: Context): Moshi {
        // Moshi tries added adapters in the order they were added, before its built-in ones.
        return Moshi
            .Builder()
            .add(KotlinJsonAdapterFactory())
            .add(DateTimeConverter())
            .add(UUIDConverter())
            .build()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
