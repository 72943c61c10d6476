/*
 * Builds a smooth curve through the given points as one cubic Bezier segment per pair of
 * neighbouring points, so n points give n-1 segments and fewer than two give an empty list. Each
 * segment first gets provisional control points from the point's own helpers; a second pass then
 * adjusts the control points around every interior point.
 */
package pl.welnolia.mtauron.chart.calculations

import pl.welnolia.mtauron.chart.model.BezierSegment
import pl.welnolia.mtauron.chart.model.ChartData
import pl.welnolia.mtauron.chart.model.SimpleChartData

object BezierAlgorithm {

    fun createBezierSegmentsFromPoints(points: List<ChartData>, smoothness: Float): MutableList<BezierSegment> {
        val segmentList = points.mapIndexedNotNull { index, point ->
            val next = points.getOrNull(index + 1)
            next?.let {
                BezierSegment(
                    startPoint = point,
                    firstControlPoint = point.calculateTemporaryFirstBezierControlPoint(
                        smoothness,
                        next
                    ),
                    secondControlPoint = point.calculateTemporarySecondBezierControlPoint(
                        smoothness,
                        next
                    ),
                    endPoint = next
                )
            }
        }.toMutableList()

        // For each interior point P, the previous segment's second control A and this segment's
        // first control B become B' = (2P - A + B)/2 and A' = (2P - B + A)/2, so P ends up at the
        // midpoint of A' and B' and the curve passes through P without a kink. Example: P=(10,10),
        // A=(8,9), B=(13,10) give B'=(12.5,10.5) and A'=(7.5,9.5). Both reflected points are
        // computed before either control point is overwritten, because each update needs the
        // other's old value.
        for (index in 1 until points.size - 1) {
            val mainPoint = points[index]

            val firstNeighborPoint =
                SimpleChartData(
                    xValue = 2 * mainPoint.xValue - segmentList[index - 1].secondControlPoint.xValue,
                    yValue = 2 * mainPoint.yValue - segmentList[index - 1].secondControlPoint.yValue
                )

            val secondNeighborPoint =
                SimpleChartData(
                    xValue = 2 * mainPoint.xValue - segmentList[index].firstControlPoint.xValue,
                    yValue = 2 * mainPoint.yValue - segmentList[index].firstControlPoint.yValue
                )

            segmentList[index].firstControlPoint =
                SimpleChartData(
                    xValue = (firstNeighborPoint.xValue + segmentList[index].firstControlPoint.xValue) / 2,
                    yValue = (firstNeighborPoint.yValue + segmentList[index].firstControlPoint.yValue) / 2
                )

            segmentList[index - 1].secondControlPoint =
                SimpleChartData(
                    xValue = (secondNeighborPoint.xValue + segmentList[index - 1].secondControlPoint.xValue) / 2,
                    yValue = (secondNeighborPoint.yValue + segmentList[index - 1].secondControlPoint.yValue) / 2
                )
        }

        return segmentList
    }
}
