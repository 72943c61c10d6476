/*
 * Turns chart data into screen geometry and samples a drawn path for animation. Pure helpers
 * compute legend values, evenly spaced grid-line heights and the in-place scaling of points to the
 * view size. The path part is stateful and shared through this singleton: calculateAllPathLength
 * measures each contour, picks a sample count per contour and fills coordsX/coordsY. positionIndex
 * then selects the sample read by getPointXValue/getPointYValue, and findCoordPosition maps a
 * contour and percentage to a sample index. The per-contour lists and numPoints only grow, so
 * clearPathData resets them before another path is measured.
 */
package pl.welnolia.mtauron.chart.calculations

import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Shader
import kotlin.math.roundToInt
import pl.welnolia.mtauron.chart.model.ChartData
import pl.welnolia.mtauron.chart.model.SimpleChartData
import pl.welnolia.mtauron.core.utils.roundToTheNearestHigherDividedByValue
import pl.welnolia.mtauron.core.utils.roundToTheNearestLowerDividedByValue

object ChartCalculator {
    private const val DEFAULT_AXIS_NUMBER = 4
    private const val DEFAULT_X_AXIS_VALUE = 0.0f
    private const val DEFAULT_Y_AXIS_VALUE = 5.0f
    private const val CHART_LENGTH_POINT = 2

    /**
     * Running total of contour lengths, appended to in measurePathLength.
     */
    private val contourLengths = arrayListOf<Float>()
    /**
     * Sample count for each contour, in path order, read by findCoordPosition and isLastElement.
     */
    val numPointsPerContour = arrayListOf<Int>()

    var numPoints = 0

    /**
     * Running total of sample counts, so entry i is the index just past contour i's last sample in
     * coordsX/coordsY.
     */
    private val numPointsPerContourSum = arrayListOf<Int>()
    private val lengthsPerContour = arrayListOf<Float>()
    var coordsX: FloatArray = floatArrayOf()
    var coordsY: FloatArray = floatArrayOf()

    var zeroY: Float = 0F

    private var minY: Float = 0F

    var positionIndex: Int = 0

    private const val LEGEND_VALUE_ROUND = 5

    private fun findNumPoints() {
        (0 until lengthsPerContour.size).forEach {
            // Two samples per unit of length plus one, capped at 3000. Example: length 100.4 gives
            // (200.8).toInt() + 1 = 201 samples.
            val numPts = Math.min(3000, (lengthsPerContour[it] * CHART_LENGTH_POINT).toInt() + 1)
            numPoints += numPts
            numPointsPerContourSum.add(numPoints)
            numPointsPerContour.add(numPts)
        }
    }

    /**
     * position is 1-based here; position 0 makes the index -1 and throws.
     */
    fun getLastIndex(position: Int): Int = numPointsPerContourSum[position - 1]

    private fun calculateHorizontalLegendYPosition(startPosition: Float, change: Float, order: Int): Float =
        startPosition + (change * order)

    private fun bothSideHorizontalPadding(horizontalPadding: Int) = (horizontalPadding * 1.5f)

    /**
     * A difference of zero or less returns 1 instead of dividing by it, so a flat data set keeps
     * its raw values.
     */
    private fun countFactor(heightProjectionToScale: Float, legendValueDifference: Float): Float {
        return if (legendValueDifference > 0) {
            heightProjectionToScale / legendValueDifference
        } else {
            1f
        }
    }

    private fun countVerticalValueWithPadding(
        height: Float,
        bottomPadding: Int,
        point: ChartData,
        factor: Float
    ): Float {
        // Screen y grows downward, so the scaled value is subtracted from the height; results
        // below bottomPadding are raised to bottomPadding.
        val valueOnShape = height - countFactoredPointValue(point.yValue, factor)
        return if (valueOnShape < bottomPadding) {
            bottomPadding.toFloat()
        } else {
            valueOnShape
        }
    }

    private fun countFactoredPointValue(pointXYValue: Float, factor: Float): Float =
        pointXYValue * factor

    fun calculatePointsBetweenTwoVerticalPoints(
        calculationPoints: List<ChartData>,
        axisNumber: Int
    ): List<ChartData> {
        // With no data, returns four default legend values 0, 5, 10 and 15 at x 0.
        if (calculationPoints.isEmpty()) {
            val legendPosition = mutableListOf<ChartData>()
            var startYPosition = 0f
            for (order in 0 until DEFAULT_AXIS_NUMBER) {
                legendPosition.add(SimpleChartData(DEFAULT_X_AXIS_VALUE, startYPosition))
                startYPosition += DEFAULT_Y_AXIS_VALUE
            }
            return legendPosition
        }

        val dividedStartYValue = calculationPoints.minOf { it.yValue }.roundToInt().roundToTheNearestLowerDividedByValue(LEGEND_VALUE_ROUND)
        val dividedEndYValue = calculationPoints.maxOf { it.yValue }.roundToInt().roundToTheNearestHigherDividedByValue(LEGEND_VALUE_ROUND)
        // The span is divided with integer division before the rounding helper is applied, for
        // example a span of 40 over 4 axes gives 13. An axisNumber of 1 divides by zero and throws
        // ArithmeticException.
        val pointsPadding = ((dividedEndYValue - dividedStartYValue) / (axisNumber - 1)).roundToTheNearestHigherDividedByValue(LEGEND_VALUE_ROUND)
        val legendPoints = mutableListOf<ChartData>()
        var startYPoint = dividedStartYValue
        for (order in 0 until axisNumber) {
            val point = SimpleChartData(DEFAULT_X_AXIS_VALUE, startYPoint.toFloat())
            legendPoints.add(point)
            startYPoint += pointsPadding
        }
        return legendPoints
    }

    fun calculateHorizontalLinesStartPoints(
        viewHeight: Int,
        bottomPadding: Int,
        axisNumber: Int
    ): List<ChartData> {
        val legendPosition = mutableListOf<ChartData>()
        var startYPosition = 0f + bottomPadding
        val endYPosition = (viewHeight - bottomPadding).toFloat()
        // Lines are spread evenly from bottomPadding to viewHeight - bottomPadding. Example:
        // height 500, padding 50, 4 axes give a step of 133.33 and y values 50, 183.3, 316.7 and
        // 450.
        val legendYStartPointChange = (endYPosition - startYPosition) / (axisNumber - 1)
        for (order in 0 until axisNumber) {
            legendPosition.add(
                SimpleChartData(
                    xValue = 0.0f,
                    yValue = calculateHorizontalLegendYPosition(
                        startPosition = startYPosition,
                        change = legendYStartPointChange,
                        order = order
                    )
                )
            )
        }
        return legendPosition
    }

    /**
     * Mutates the given points in place and returns nothing. An empty list makes maxOf throw
     * NoSuchElementException.
     */
    fun scalePointsToChartSize(
        view: List<ChartData>,
        viewHeight: Float,
        viewWidth: Float,
        bottomPadding: Int = 0,
        horizontalChartPadding: Int = 0,
        legendDifference: Float = 0f
    ) {
        view.forEach {
            it.yValue = it.yValue - legendDifference
        }
        val legendValueDifference = view.maxOf { it.yValue } - view.minOf { it.yValue }
        // The usable width loses 1.5 times the padding and x is then shifted by one padding.
        // Example: width 1000, padding 40 and largest x 10 give a factor of 94, so x = 10 maps to
        // 980.
        val bothSidesChartHorizontalPadding = bothSideHorizontalPadding(horizontalChartPadding)
        val maxXValue = view.maxOf { it.xValue }
        val widthFactor = countFactor(
            heightProjectionToScale = viewWidth - bothSidesChartHorizontalPadding,
            legendValueDifference = maxXValue
        )
        // Height is scaled by the y range after the legendDifference shift, not by the largest y.
        val heightFactor = countFactor(
            heightProjectionToScale = viewHeight,
            legendValueDifference = legendValueDifference
        )
        view.forEach {
            it.yValue = countVerticalValueWithPadding(
                height = viewHeight,
                bottomPadding = bottomPadding,
                point = it,
                factor = heightFactor
            )
            it.xValue = countFactoredPointValue(it.xValue, widthFactor) + horizontalChartPadding
        }
    }

    fun getPointXValue(): Float {
        // An index one past the end falls back to the last sample, so the index set by
        // changePositionIndex(0) still reads a value; any larger or negative index throws.
        if (positionIndex >= coordsX.size) {
            return coordsX[positionIndex - 1]
        }
        return coordsX[positionIndex]
    }

    fun getPointYValue(): Float {
        if (positionIndex >= coordsY.size) {
            return coordsY[positionIndex - 1]
        }
        return coordsY[positionIndex]
    }

    fun findCoordPosition(currentX: Int, newY: Int): Int {
        // currentX counts contours from the end of the list; indices at or below zero are clamped
        // to the first contour.
        var index = numPointsPerContour.size - currentX - 1
        if (index <= 0) {
            index = 0
        }
        // newY is a percentage, so (100 - newY)% of this contour's samples are taken, then every
        // sample of the later contours is added. Example: counts 201, 101 and 51, currentX 1 and
        // newY 25 give index 1, 75 * 101 / 100 = 75 and 75 + 51 = 126.
        val numPointInSection = (100 - newY) * numPointsPerContour[index] / 100
        var numPointsAfterSection = 0
        for (i in index + 1 until numPointsPerContour.size) {
            numPointsAfterSection += numPointsPerContour[i]
        }
        return numPointInSection + numPointsAfterSection
    }

    fun isLastElement(currentX: Int, newY: Int): Boolean {
        return currentX == numPointsPerContour.size && newY == 100
    }

    fun measurePathLength(measureForTotalLength: PathMeasure) {
        var length = 0f
        // do-while records the first contour before nextContour advances; contourLengths keeps the
        // cumulative length and lengthsPerContour each contour's own length.
        do {
            val pathLength = measureForTotalLength.length
            length += pathLength
            contourLengths.add(length)
            lengthsPerContour.add(pathLength)
        } while (measureForTotalLength.nextContour())
    }

    fun calculateAllPathLength(chartPath: Path) {
        measurePathLength(PathMeasure(chartPath, false))
        // measurePathLength moves its PathMeasure past every contour, so sampling needs a new
        // measure that starts at the first contour again.
        val measure = PathMeasure(chartPath, false)
        findNumPoints()
        findCoordsXY(measure)
    }

    fun findCoordsXY(pathMeasure: PathMeasure) {
        coordsX = FloatArray(numPoints)
        coordsY = FloatArray(numPoints)
        val point = FloatArray(2)
        var j = 0
        for (i in 0 until numPointsPerContour.size) {
            // Dividing by count - 1 puts the first sample at distance 0 and the last at the
            // contour's full length; a one-sample contour gets an infinite step but only its d = 0
            // sample is taken.
            val dp = lengthsPerContour[i] / (numPointsPerContour[i] - 1)
            var d = 0.0f
            val end = numPointsPerContourSum[i]
            while (j < end) {
                pathMeasure.getPosTan(d, point, null)
                coordsX[j] = point[0]
                coordsY[j] = point[1]
                d += dp
                j++
            }
            j = numPointsPerContourSum[i]
            // Moves the measure on together with the next entry in the per-contour lists.
            pathMeasure.nextContour()
        }
    }

    /**
     * positionIndex and zeroY are not reset here.
     */
    fun clearPathData() {
        contourLengths.clear()
        numPointsPerContour.clear()
        numPointsPerContourSum.clear()
        lengthsPerContour.clear()
        coordsX = floatArrayOf()
        coordsY = floatArrayOf()
        numPoints = 0
    }

    fun setStartPositionIndex() {
        // Points at the last sample, or -1 when nothing has been sampled.
        positionIndex = coordsX.lastIndex
    }

    // Reads the array size but leaves positionIndex unchanged
    fun updatePositionIndex() {
        if (positionIndex >= 0) {
            if (positionIndex >= coordsX.size) {
                coordsX.size
            }
        }
    }

    fun changePositionIndex(progress: Int) {
        // progress 0 gives size, read as the last sample through the getter fallback, and progress
        // equal to size gives the first sample.
        positionIndex = coordsX.size - progress
    }

    fun calcPositions() {
        // zeroY is the y of the first sample, or 0 when no path has been sampled.
        zeroY = coordsY.firstOrNull() ?: DEFAULT_X_AXIS_VALUE
        minY = zeroY / 2
    }

    fun getGradient(colors: IntArray): Shader {
        // Throws NullPointerException when no samples exist. The gradient runs vertically from the
        // last sample's y to zeroY, so calcPositions must run first; with null positions the
        // colours are spread evenly and CLAMP extends the end colours beyond that range.
        val startY = coordsY.lastOrNull()!!
        return LinearGradient(
            DEFAULT_X_AXIS_VALUE,
            startY,
            DEFAULT_X_AXIS_VALUE,
            zeroY,
            colors,
            null,
            Shader.TileMode.CLAMP
        )
    }

}
