/*
 * An abstract Android view that draws a line chart in layers: horizontal grid lines with value
 * labels at the left edge, a data line supplied by a subclass, a gradient fill under that line,
 * and a marker point. createAllChartPaths builds the paths from the view's size and data, onDraw
 * paints them, and clearAllChartPaths resets them. Subclasses supply the data, the data path, its
 * drawing, the animations, and the colours and sizes. Point coordinates, the zero baseline and the
 * marker position live in the shared ChartCalculator object, so building, drawing and scrolling
 * all read and move that one state.
 */
package pl.welnolia.mtauron.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import pl.welnolia.mtauron.chart.calculations.ChartCalculator
import pl.welnolia.mtauron.chart.model.ChartData
import pl.welnolia.mtauron.chart.model.VerticalChartLegend
import pl.welnolia.mtauron.core.utils.android.dpToPx

abstract class ChartView : View {

    constructor(
        context: Context,
        attributes: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributes, defStyleAttr)

    constructor(
        context: Context,
        attributes: AttributeSet
    ) : super(context, attributes)

    companion object {
        // Step added per legend position to a label whose value repeats the previous label's
        // value.
        const val HORIZONTAL_LEGEND_VALUE_STEP = 5
    }

    var chartPath = Path()
    private var chartLayoutPath = Path()
    private var gradientPath = Path()
    private var horizontalValueLines = Path()
    /**
     * Starts fully transparent, and alpha is set back to 0 in createGradient and
     * clearAllChartPaths.
     */
    var gradientPaint: Paint = getBasicPaint().apply { alpha = 0 }
    /**
     * Holds one label per legend point, built in createChartLayout; index 0 sits on the bottom
     * grid line.
     */
    var verticalLegend: List<VerticalChartLegend> = ArrayList()

    /**
     * Does nothing without data. Otherwise it measures chartPath in ChartCalculator and sets the
     * marker start index, so createChartDataPath must fill chartPath first.
     */
    private fun calculateAllPathLength() {
        if (chartData.isEmpty()) {
            return
        }

        ChartCalculator.apply {
            calculateAllPathLength(chartPath)
            setStartPositionIndex()
        }
    }

    /**
     * For example, yValue 2.4 at index 3 gives 2 + 3 * 5 = 17, so repeated values still get
     * distinct labels.
     */
    private fun calculateHorizontalLegendLabelValue(dataPoint: ChartData, index: Int): Int =
        Math.round(dataPoint.yValue) + index * HORIZONTAL_LEGEND_VALUE_STEP

    /**
     * Each grid line runs from its start x plus the left padding to the full view width. Width and
     * height are read here, so this needs a laid-out view.
     */
    private fun createChartLayout() {
        val chartLayoutPath = Path()
        val startPoints =
            ChartCalculator.calculateHorizontalLinesStartPoints(
                height,
                VERTICAL_PADDING.dpToPx(context),
                HORIZONTAL_LINES_COUNT
            )
        startPoints.forEach {
            chartLayoutPath.moveTo(it.xValue + HORIZONTAL_PADDING.dpToPx(context), it.yValue)
            chartLayoutPath.lineTo(width.toFloat(), it.yValue)
        }
        horizontalValueLines = chartLayoutPath
        val legendPoints = ChartCalculator.calculatePointsBetweenTwoVerticalPoints(
            chartData,
            HORIZONTAL_LINES_COUNT
        )
        // startPoints must have at least as many entries as legendPoints, or the bottom-up lookup
        // below goes out of range.
        verticalLegend = legendPoints
            .mapIndexed { index, data -> createHorizontalLegend(legendPoints, index, data) }
            .toList()

        // legend labels are assigned to the horizontal lines from the bottom up
        verticalLegend.forEachIndexed { index, it ->
            it.startPosition = startPoints[startPoints.size - 1 - index]
        }
    }

    private fun createGradient() {
        if (chartData.isNotEmpty()) {
            val chartGradient = ChartCalculator.getGradient(colors)
            gradientPaint.apply {
                style = Paint.Style.FILL
                shader = chartGradient
                // Alpha stays 0, so the fill is invisible until it is raised. FILL style makes
                // drawPath fill the enclosed area.
                alpha = 0
            }
        }
    }

    /**
     * Outlines the area under the curve: it starts at the first x on the zero baseline, runs along
     * each calculated coordinate, then drops to the last data x on the baseline. calcPositions
     * must fill coordsX first, or coordsX[0] throws.
     */
    private fun createGradientPath() {
        if (chartData.isNotEmpty()) {
            gradientPath.reset()

            gradientPath.moveTo(ChartCalculator.coordsX[0], ChartCalculator.zeroY)
            ChartCalculator.coordsX.forEachIndexed { index, _ ->
                gradientPath.lineTo(
                    ChartCalculator.coordsX[index],
                    ChartCalculator.coordsY[index]
                )
            }
            gradientPath.lineTo(chartData.last().xValue, ChartCalculator.zeroY)
        }
    }

    private fun createHorizontalLegend(
        points: List<ChartData>,
        index: Int,
        point: ChartData
    ): VerticalChartLegend {
        // At index 0, getOrNull gives null, so the comparison is false and the plain rounded value
        // is used.
        return if (isTwoPointsValueSame(points.getOrNull(index - 1), point)) {
            VerticalChartLegend(
                calculateHorizontalLegendLabelValue(point, index).toString(),
                point
            )
        } else {
            VerticalChartLegend(Math.round(point.yValue).toString(), point)
        }
    }

    /**
     * addPath appends, so unless clearAllChartPaths runs between builds, each rebuild adds another
     * copy of the grid lines.
     */
    private fun drawChartLayout() {
        chartLayoutPath.addPath(horizontalValueLines)
    }

    private fun drawChartLegend(canvas: Canvas) {
        drawHorizontalLegend(canvas)
        canvas.drawPath(chartLayoutPath, getChartLayoutPaint())
    }

    private fun drawGradient(canvas: Canvas) {
        canvas.drawPath(gradientPath, gradientPaint)
    }

    private fun drawHorizontalLegend(canvas: Canvas) {
        val horizontalLegendPaint = getChartLegendPaint()
        verticalLegend.forEach {
            val bounds = Rect()
            horizontalLegendPaint.getTextBounds(it.text, 0, it.text.length, bounds)
            // Text starts at x 0. Subtracting exactCenterY centres it on the grid line: bounds
            // with top -20 and bottom 0 give a centre of -10, so the baseline sits 10 px below the
            // line.
            canvas.drawText(
                it.text,
                0f,
                it.startPosition.yValue - bounds.exactCenterY(),
                horizontalLegendPaint
            )
        }
    }

    /**
     * Draws a wide coloured round point, then a narrower white one over it to form a ring.
     * Reversing the order would hide the white centre.
     */
    private fun drawPoint(canvas: Canvas, x: Float, y: Float) {
        getBasicPaint().apply {
            color = CHART_DATA_PAINT_COLOR
            strokeWidth = POINT_STROKE_SIZE
        }.also {
            canvas.drawPoint(x, y, it)
        }
        getBasicPaint().apply {
            color = Color.WHITE
            strokeWidth = POINT_FILL_SIZE
        }.also {
            canvas.drawPoint(x, y, it)
        }
    }

    private fun getBasicPaint() = Paint().apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
    }

    fun chartDataPaint() = getBasicPaint().apply {
        color = CHART_DATA_PAINT_COLOR
        strokeWidth = CHART_DATA_PAINT_SIZE
    }

    private fun getChartLayoutPaint() = getBasicPaint().apply {
        color = CHART_LAYOUT_PAINT_COLOR
        strokeWidth = CHART_LAYOUT_PAINT_SIZE
    }

    private fun getChartLegendPaint() = Paint().apply {
        typeface = Typeface.createFromAsset(context.assets, CHART_LEGEND_FONT_PATH)
        textSize = CHART_LEGEND_TEXT_SIZE.dpToPx(context).toFloat()
        color = CHART_LEGEND_FONT_COLOR
    }

    /**
     * True only after the drawing phase ends (isChartDrawing false) and only when there are at
     * least two points.
     */
    private fun isChartPathAlreadyDraw() = !isChartDrawing && chartData.size > 1

    private fun isJustSinglePointChart() = !isChartDrawing && chartData.size == 1

    private fun isTwoPointsValueSame(
        previousYValue: ChartData?,
        currentYValue: ChartData
    ) = previousYValue?.yValue == currentYValue.yValue

    /**
     * horizontalValueLines and verticalLegend are not reset here, because createChartLayout
     * replaces them.
     */
    open fun clearAllChartPaths() {
        gradientPath.reset()
        gradientPaint.alpha = 0
        chartLayoutPath.reset()
        chartPath.reset()
        ChartCalculator.clearPathData()
    }

    /**
     * Order matters: the data path must exist before its length is measured, and calcPositions
     * must fill the coordinates before the gradient path reads them.
     */
    fun createAllChartPaths() {
        createChartLayout()
        drawChartLayout()
        createChartDataPath()
        calculateAllPathLength()
        ChartCalculator.calcPositions()
        createGradientPath()
        createGradient()
    }

    /**
     * On a multi-point chart, each call advances the marker index before drawing, so the marker
     * moves one step per redraw. A single point is drawn at its raw data values.
     */
    fun moveCircle(canvas: Canvas) {
        if (ChartCalculator.coordsX.isEmpty()) return

        if (isChartPathAlreadyDraw()) {
            ChartCalculator.updatePositionIndex()

            drawPoint(canvas, ChartCalculator.getPointXValue(), ChartCalculator.getPointYValue())
        } else if (isJustSinglePointChart()) {
            drawPoint(canvas, chartData[0].xValue, chartData[0].yValue)
        }
    }

    /**
     * Layers are painted as labels and grid lines first, then the data line, the gradient and the
     * marker, so later layers cover earlier ones.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (chartData.isEmpty()) {
            return
        }

        drawHorizontalLegend(canvas)
        drawChartLegend(canvas)
        drawChart(canvas)
        drawGradient(canvas)

        moveCircle(canvas)
    }

    /**
     * Finds the coordinate index for the given position, switching to the last index when
     * ChartCalculator reports the last element. It then moves the marker there and requests a
     * redraw.
     */
    fun scrollToXPoint(currentX: Int, currentY: Int) {
        var index = ChartCalculator.findCoordPosition(currentX, currentY)
        if (ChartCalculator.isLastElement(currentX, currentY)) {
            index = ChartCalculator.getLastIndex(currentX)
            invalidate()
        }

        ChartCalculator.changePositionIndex(index)
        if (currentX != ChartCalculator.numPointsPerContour.size) {
            invalidate()
        }
    }

    constructor(context: Context) : super(context)

    /**
     * Starts true, so moveCircle draws nothing until it is set to false.
     */
    var isChartDrawing = true

    abstract var chartData: List<ChartData>

    abstract fun startAnimationGradient(duration: Long)

    abstract fun startDrawAnimation()

    abstract fun drawChart(canvas: Canvas)

    abstract fun createChartDataPath()

    abstract val colors: IntArray

    abstract val CHART_DATA_PAINT_COLOR: Int

    abstract val CHART_DATA_PAINT_SIZE: Float

    abstract val CHART_LAYOUT_PAINT_COLOR: Int

    abstract val CHART_LAYOUT_PAINT_SIZE: Float

    abstract val CHART_LEGEND_FONT_COLOR: Int

    abstract val CHART_LEGEND_FONT_PATH: String

    abstract val CHART_LEGEND_TEXT_SIZE: Int

    abstract val POINT_FILL_SIZE: Float

    abstract val POINT_STROKE_SIZE: Float

    /**
     * The paddings and the legend text size are in dp and are converted with dpToPx before use.
     */
    abstract val HORIZONTAL_PADDING: Int

    abstract val VERTICAL_PADDING: Int

    abstract val HORIZONTAL_LINES_COUNT: Int
}
