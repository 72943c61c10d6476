/*
 * A mutable chart point whose subclasses derive the two Bezier control points toward a curve's end
 * point.
 */
package pl.welnolia.mtauron.chart.model

abstract class ChartData(var xValue: Float, var yValue: Float) {
    abstract fun calculateTemporaryFirstBezierControlPoint(factor: Float, curveEndPoint: ChartData): ChartData
    abstract fun calculateTemporarySecondBezierControlPoint(factor: Float, curveEndPoint: ChartData): ChartData
}
