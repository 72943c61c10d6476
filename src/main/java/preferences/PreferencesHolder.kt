package preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A class whose properties are kept in its SharedPreferences through [preference].
 */
interface PreferencesHolder {
    val sharedPreferences: SharedPreferences
}

/**
 * A String? property stored under key in the holder's preferences; null removes it.
 */
fun PreferencesHolder.preference(key: String) = object : ReadWriteProperty<PreferencesHolder, String?> {
    override fun getValue(thisRef: PreferencesHolder, property: KProperty<*>): String? =
        thisRef.sharedPreferences.getString(key, null)

    override fun setValue(thisRef: PreferencesHolder, property: KProperty<*>, value: String?) {
        thisRef.sharedPreferences.edit().putString(key, value).apply()
    }
}
