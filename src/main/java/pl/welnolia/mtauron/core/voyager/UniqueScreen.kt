/*
 * Base screen whose key embeds a random UUID drawn per instance, so separate instances get
 * distinct keys.
 */
package pl.welnolia.mtauron.core.voyager

import android.os.Parcelable
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import java.util.UUID

abstract class UniqueScreen : Screen, Parcelable {
    override val key: String = "Screen#${UUID.randomUUID()}"

    @Composable
    abstract override fun Content()
}
