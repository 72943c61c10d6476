/*
 * Two shared view alpha values: half transparent and fully opaque.
 */
package pl.welnolia.mtauron.app

object ViewsConfig {
    const val ALPHA = 0.5f
    const val ALPHA_FULL = 1.0f
}
