/*
 * Supplies the calling thread's ThreadLocalRandom as this RandomSource's generator.
 */
package app.random2

import app.random.RandomSource
import java.util.concurrent.ThreadLocalRandom

public class ThreadLocalRandomProvider : RandomSource() {
    override fun random(): java.util.Random = ThreadLocalRandom.current()
}
