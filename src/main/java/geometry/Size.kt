/*
 * Pairs a width and height; Unspecified leaves both dimensions unspecified.
 */
package geometry

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        val Unspecified = Size(Dimension.Unspecified, Dimension.Unspecified)
    }
}
