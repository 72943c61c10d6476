/*
 * Derives control points by straight-line interpolation between this point and the curve's end
 * point, so both lie on the chord between them.
 */
package pl.welnolia.mtauron.chart.model

class SimpleChartData(xValue: Float, yValue: Float): ChartData(xValue, yValue) {


    override fun calculateTemporaryFirstBezierControlPoint(factor: Float, curveEndPoint: ChartData): ChartData {
        // Moves the given fraction from this point toward the end: from (0,0) to an end of (10,4)
        // with factor 0.25, this gives (2.5,1).
        val calculatedXValue = this.xValue + (curveEndPoint.xValue - this.xValue) * factor
        val calculatedYValue = this.yValue + (curveEndPoint.yValue - this.yValue) * factor
        return SimpleChartData(calculatedXValue, calculatedYValue)
    }

    override fun calculateTemporarySecondBezierControlPoint(factor: Float, curveEndPoint: ChartData): ChartData {
        // Steps back from the end by the same fraction, so the same example gives (7.5,3); factor
        // 0 puts the control points on the two endpoints.
        val calculatedXValue = curveEndPoint.xValue - (curveEndPoint.xValue - this.xValue) * factor
        val calculatedYValue = curveEndPoint.yValue - (curveEndPoint.yValue - this.yValue) * factor
        return SimpleChartData(calculatedXValue, calculatedYValue)
    }
}
