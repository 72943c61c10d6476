/*
 * Supplies a java.util.Random, read from randomHolder and cast on each javaRandom call.
 */
package app.random

import androidx.compose.ui.platform.H
import java.util.Random

class ThreadLocalRandomProvider : PlatformRandom() {
    val randomHolder = H(2)

    override fun javaRandom(): Random = randomHolder.get() as Random
}
