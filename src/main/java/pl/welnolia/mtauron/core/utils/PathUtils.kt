/*
 * Sums the lengths of all contours of a Path; do-while counts the first contour before nextContour
 * advances.
 */
package pl.welnolia.mtauron.core.utils

import android.graphics.Path
import android.graphics.PathMeasure

fun Path.getSummaryLenght(): Float {
    val pathMeasure = PathMeasure(this, false)
    var pathLength = 0f

    do {
        pathLength += pathMeasure.length
    } while (pathMeasure.nextContour())

    return pathLength
}
