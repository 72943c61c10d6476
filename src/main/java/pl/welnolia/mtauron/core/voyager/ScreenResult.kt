package pl.welnolia.mtauron.core.voyager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import cafe.adriel.voyager.navigator.Navigator

/**
 * private results registry
 */
private val results = mutableStateMapOf<String, Any?>()


/**
 * use in caller
 */
@Composable
fun <T> Navigator.getResult(screenKey: String): State<T?> {
    // Keying remember on res rebuilds the derived state whenever a new result is stored, and
    // reading it removes the entry, so later reads yield null.
    val res = results[screenKey] as T?

    return remember(screenKey, res) {
        derivedStateOf {
            // the result is consumed once it has been read
            results.remove(screenKey)
            res
        }
    }
}

/**
 * use in callee
 */
fun Navigator.popWithResult(key: String, result: Any?) {
    // Stored before pop so the result is already in the map when the previous screen shows again.
    results[key] = result
    pop()
}
