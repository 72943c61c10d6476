/*
 * Holds a process-wide mutable demo-mode flag, false until something sets it.
 */
package pl.welnolia.mtauron.core.helpers

object WelnoliaDemo {
    var isDemo : Boolean = false
}
