/*
 * Holds display text either as a compose string resource or as a literal string; getValue works
 * only inside composition, looks up resources through stringResource and returns literals
 * unchanged.
 */
package pl.welnolia.mtauron.core.models

import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

@Serializable
sealed class StringProvider {
    data class StringResVal(val string: StringResource) : StringProvider()
    data class StringVal(val string: String) : StringProvider()

    @Composable
    fun getValue() = when (this) {
        is StringResVal -> stringResource(string)
        is StringVal -> string
    }
}
