/*
 * Holds display text either as a string resource id, resolved through a Context when read, or as a
 * literal string returned as is; both variants are parcelable.
 */
package pl.welnolia.mtauron.core.helpers

import android.content.Context
import android.os.Parcelable

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.platform.LocalContext

import kotlinx.parcelize.Parcelize

sealed class StringProvider : Parcelable {

    /**
     * Composable shortcut resolving against LocalContext.current; outside composition call
     * getValue(context) instead.
     */
    @Composable
    fun getValue(): String = getValue(LocalContext.current)

    abstract fun getValue(context: Context): String

    @Parcelize
    @Stable
    data class StringResVal(@StringRes private val string: Int) : StringProvider() {
        override fun getValue(context: Context): String {
            return context.getString(string)
        }
    }

    @Parcelize
    @Stable
    data class StringVal(private val string: String) : StringProvider() {
        override fun getValue(context: Context): String {
            return string
        }
    }
}
