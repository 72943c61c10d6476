/*
 * Saves a d0 state, which must be a snapshots.o or require throws, as an l0_2 holding the state's
 * policy from f() and its value converted by z_2.d.b, or null when the value is null.
 */
package R

import androidx.compose.runtime.M0_2
import androidx.compose.runtime.d0
import androidx.compose.runtime.l0_2
import androidx.compose.ui.text.input.z_2

class SnapshotStateSaver : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        val state = p0 as d0<*>
        require(state is androidx.compose.runtime.snapshots.o<*>)

        val saved = if (state.value != null) z_2.d.b.invoke(state.value!!) else null
        @Suppress("UNCHECKED_CAST")
        val policy = state.f() as M0_2<Any?>
        return l0_2(saved, policy)

    }
}
