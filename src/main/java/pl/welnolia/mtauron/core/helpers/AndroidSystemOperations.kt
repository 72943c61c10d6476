/*
 * Implements SystemOperations' copy by handing label and value to the copy extension on the held
 * Android Context.
 */
package pl.welnolia.mtauron.core.helpers

import android.content.Context
import pl.welnolia.mtauron.core.extensions.copy

class AndroidSystemOperations(
    private val context: Context
) : SystemOperations {

    override fun copy(
        label: String,
        value: String
    ) = context.copy(label, value)
}
