/*
 * Holds one integer error code reserved for demo mode.
 */
package pl.welnolia.mtauron.app

object DemoConfig {
    const val DEMO_ERROR_CODE = 1000
}
