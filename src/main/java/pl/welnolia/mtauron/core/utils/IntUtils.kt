/*
 * Round an Int up or down to a multiple of value; 23 with 5 gives 25 up, 20 down.
 */
package pl.welnolia.mtauron.core.utils

fun Int.roundToTheNearestHigherDividedByValue(value: Int): Int {
    val divisor = value.toDouble()

    return (Math.ceil(this / divisor) * divisor).toInt()
}

fun Int.roundToTheNearestLowerDividedByValue(value: Int): Int {
    val divisor = value.toDouble()

    return (Math.floor(this / divisor) * divisor).toInt()
}
