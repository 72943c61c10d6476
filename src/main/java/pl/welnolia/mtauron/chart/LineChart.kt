/*
 * Draws chartData as a smooth line of cubic Bézier segments that appear one after another, with a
 * gradient fill that fades in. Any assignment to chartData clears the old segments and animations,
 * rebuilds the paths and redraws. createChartDataPath scales the points, gets segments from
 * BezierAlgorithm, builds each segment's path and callbacks, then starts only the first segment's
 * animation. Each segment's animationEndEvent advances drawingBezierSegment and starts the next,
 * so segments animate strictly in order while drawChart paints the finished ones plus the current
 * one. Every constructor creates the gradient animator, which drives setGradientAlpha through the
 * gradientAlpha property.
 */
package pl.welnolia.mtauron.chart

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import kotlin.properties.Delegates
import pl.welnolia.mtauron.chart.calculations.BezierAlgorithm
import pl.welnolia.mtauron.chart.calculations.ChartCalculator
import pl.welnolia.mtauron.chart.model.BezierSegment
import pl.welnolia.mtauron.chart.model.ChartData
import pl.welnolia.mtauron.core.utils.getSummaryLenght
import pl.welnolia.mtauron.core.utils.itemsBefore
import pl.welnolia.mtauron.core.utils.android.dpToPx

class LineChart : ChartView {

    companion object {
        const val DRAWING_ANIMATION_DURATION_MILLIS = 1500L
        const val DRAWING_ANIMATION_ACCELERATE_FACTOR = 1.5f
        const val DRAWING_ANIMATION_DECCELERATE_FACTOR = 1.5f
        const val GRADIENT_ALPHA_PROPERTY_NAME = "gradientAlpha"
        const val MIN_ALPHA = 0
        const val MAX_ALPHA = 255
        const val GRADIENT_ANIMATION_DURATION_MILLIS = 350L
        const val CHART_DELTA = 0.3f
    }

    // Index of the segment currently being animated; earlier segments are drawn in full.
    private var drawingBezierSegment = 0

    /**
     * In dp, converted with dpToPx wherever it is used, both as the top margin when scaling and as
     * the upper limit in alignPathToTopLine.
     */
    override val VERTICAL_PADDING = 15

    override val HORIZONTAL_PADDING = 50

    override val HORIZONTAL_LINES_COUNT = 4

    override val CHART_LAYOUT_PAINT_SIZE = 2f

    override val POINT_FILL_SIZE = 20f

    override val POINT_STROKE_SIZE = 30f

    override val colors: IntArray = intArrayOf(
        context.resources.getColor(R.color.gradient_max_color),
        Color.TRANSPARENT
    )

    /**
     * Index order follows the points, so segment i always animates before segment i + 1.
     */
    private var bezierSegments = mutableListOf<BezierSegment>()

    /**
     * Evaluated on each access from the current segments.
     */
    private val allPathsLength: Float get() {
        var summaryLength = 0f
        bezierSegments.forEach {
            summaryLength += it.outputPath.getSummaryLenght()
        }
        return summaryLength
    }

    override val CHART_DATA_PAINT_SIZE = 5f

    private lateinit var animatorGradient: ObjectAnimator

    /**
     * It has no initializer, so each constructor sets it to true. It becomes false when the
     * gradient starts and true when the gradient is stopped or the segments are cleared.
     */
    private var animationStopped: Boolean

    override val CHART_LEGEND_TEXT_SIZE = 16

    override val CHART_LEGEND_FONT_PATH = "fonts/TitilliumWeb-SemiBold.ttf"

    override val CHART_LEGEND_FONT_COLOR by lazy { ContextCompat.getColor(context, R.color.pale_purple) }

    override val CHART_LAYOUT_PAINT_COLOR by lazy { context.resources.getColor(R.color.pale_purple) }

    override val CHART_DATA_PAINT_COLOR by lazy { context.resources.getColor(R.color.dark_hot_pink) }

    /**
     * Runs on every assignment, even of an equal list, so the segments and gradient are always
     * discarded before new paths are built.
     */
    override var chartData: List<ChartData> by Delegates.observable(listOf()) { _,
                                                                                oldValue,
                                                                                newValue ->
        clearAllChartPaths()
        createAllChartPaths()
        invalidate()
    }

    override fun createChartDataPath() {
        // The legend has read the raw values (days, kWh); the points are now fitted below its top line, its lowest value
        // on its bottom line.
        if (chartData.isNotEmpty()) ChartCalculator.scalePointsToChartSize(chartData, (height - VERTICAL_PADDING.dpToPx(context)).toFloat(),
            width.toFloat(), VERTICAL_PADDING.dpToPx(context), HORIZONTAL_PADDING.dpToPx(context), verticalLegend.first().text.toFloat())
        // Runs even for empty data, where scaling was skipped. An empty result leaves
        // isChartDrawing false and starts no animation.
        bezierSegments = BezierAlgorithm.createBezierSegmentsFromPoints(chartData,
            CHART_DELTA)

        if (bezierSegments.isNotEmpty()) {
            setupChartWithBezierSegments()
        } else {
            isChartDrawing = false
        }
    }

    /**
     * Order matters: paths must exist before their lengths set the duration factors, and the
     * factors must be set before the first segment starts.
     */
    private fun setupChartWithBezierSegments() {
        setupBezierSegments()
        setupAnimationDuration()
        startDrawAnimation()
    }

    private fun setupAnimationDuration() {
        bezierSegments.forEach {
            // Each factor is a segment's share of the total length. For lengths 100 and 300 the
            // factors are 0.25 and 0.75. When every path is empty, 0/0 gives NaN and the factor
            // falls back to 1.
            it.animationDurationFactor = (it.outputPath.getSummaryLenght() / allPathsLength).let {
                if (it.isNaN()) 1f else it
            }
        }
    }

    override fun drawChart(canvas: Canvas) {

        if (bezierSegments.isNotEmpty()) {
            // Segments before drawingBezierSegment have finished animating. Once the last one
            // ends, the index equals the list size, getOrNull returns null, and only the finished
            // segments are drawn.
            bezierSegments.itemsBefore(drawingBezierSegment).forEach { singleSegment ->
                canvas.drawPath(singleSegment.outputPath, singleSegment.segmentPaint)
            }

            bezierSegments.getOrNull(drawingBezierSegment)?.let { singleSegment ->
                canvas.drawPath(singleSegment.outputPath, singleSegment.segmentPaint)
            }
        }

        moveCircle(canvas)

    }

    override fun startDrawAnimation() {

        // The last flag is true only for a one-segment chart. All other segments are started in
        // turn from segmentAnimationEndEvent.
        bezierSegments
            .firstOrNull()
            ?.startAnimation(
                DRAWING_ANIMATION_DURATION_MILLIS,
                AccelerateInterpolator(DRAWING_ANIMATION_ACCELERATE_FACTOR),
                bezierSegments.lastIndex == 0)

        isChartDrawing = true
    }

    private fun setupBezierSegments() {
        // Screen y grows downward, so the largest legend y is the bottom grid line. Without a
        // legend, the view height is the limit.
        val minYValue: Float? = verticalLegend.maxOfOrNull { it.startPosition.yValue }
        val bottomLineBottom = minYValue ?: height.toFloat()

        bezierSegments.forEachIndexed { index, segment ->
            val segmentPath = segment.outputPath

            // A control point below the bottom line or above the top padding would bend the curve
            // outside the grid. In that case both control points take their endpoints' heights,
            // flattening the segment. For example, a control y of 5px against a 15dp padding is
            // replaced by the start point's y.
            alignPathToBottomLine(segment, bottomLineBottom)

            alignPathToTopLine(segment)

            segmentPath
                .moveTo(segment.startPoint.xValue, segment.startPoint.yValue)

            segmentPath
                .cubicTo(
                    segment.firstControlPoint.xValue,
                    segment.firstControlPoint.yValue,
                    segment.secondControlPoint.xValue,
                    segment.secondControlPoint.yValue,
                    segment.endPoint.xValue,
                    segment.endPoint.yValue
                )

            segment.segmentPaint = chartDataPaint()

            segment.gradientAnimationEventStop = {
                stopGradientAnimation()
            }

            segment.updateAnimatorEvent = {
                invalidate()
            }

            // The lambda captures this segment's index, so its end always chains to the segment at
            // index + 1.
            segment.animationEndEvent = {
                segmentAnimationEndEvent(index)
            }

            segment.gradientAnimationEvent = {
                startAnimationGradient(GRADIENT_ANIMATION_DURATION_MILLIS)
            }

            // chartPath gathers every segment together, apart from each segment's own outputPath.
            chartPath.addPath(segment.outputPath)
        }
    }

    private fun alignPathToTopLine(
        segment: BezierSegment
    ) {
        if (segment.firstControlPoint.yValue < VERTICAL_PADDING.dpToPx(
                context
            ) || segment.secondControlPoint.yValue < VERTICAL_PADDING.dpToPx(
                context
            )
        ) {
            segment.firstControlPoint.yValue = segment.startPoint.yValue
            segment.secondControlPoint.yValue = segment.endPoint.yValue
        }
    }

    private fun alignPathToBottomLine(
        segment: BezierSegment,
        bottomLineYPoint: Float
    ) {
        if (segment.firstControlPoint.yValue > bottomLineYPoint || segment.secondControlPoint.yValue > bottomLineYPoint) {
            segment.firstControlPoint.yValue = segment.startPoint.yValue
            segment.secondControlPoint.yValue = segment.endPoint.yValue
        }
    }

    override fun startAnimationGradient(duration: Long) {
        // Each start runs alpha from MIN_ALPHA to MAX_ALPHA over the given duration.
        animatorGradient.duration = duration
        animatorGradient.start()
        animationStopped = false
    }

    /**
     * Set by animatorGradient's "gradientAlpha" property: the fill's alpha, from 0 to 255.
     */
    fun setGradientAlpha(alpha: Int) {
        gradientPaint.alpha = alpha
        invalidate()
    }

    private fun segmentAnimationEndEvent(segmentIndex: Int) {
        drawingBezierSegment++

        if (bezierSegments.lastIndex <= segmentIndex + 1) {

            bezierSegments
                .getOrNull(segmentIndex + 1)
                ?.startAnimation(
                    DRAWING_ANIMATION_DURATION_MILLIS,
                    DecelerateInterpolator(DRAWING_ANIMATION_DECCELERATE_FACTOR),
                    bezierSegments.lastIndex == segmentIndex + 1
                )
            // isChartDrawing turns false as the last segment starts, not when it finishes.
            isChartDrawing = false
        } else {
            bezierSegments
                .getOrNull(segmentIndex + 1)
                ?.startAnimation(
                    DRAWING_ANIMATION_DURATION_MILLIS,
                    null,
                    bezierSegments.lastIndex == segmentIndex + 1
                )
        }
    }

    private fun stopGradientAnimation() {
        // Cancelling leaves alpha at its current value, so it is reset to MIN_ALPHA to hide the
        // fill.
        animatorGradient.cancel()
        gradientPaint.alpha = MIN_ALPHA
        animationStopped = true
    }

    override fun clearAllChartPaths() {
        super.clearAllChartPaths()
        animatorGradient.cancel()
        // Every segment's animation is stopped before the list is cleared. drawingBezierSegment
        // returns to 0 so the next data set draws from its first segment.
        bezierSegments.forEach {
            it.stopAnimation()
            animationStopped = true
        }
        bezierSegments.clear()
        drawingBezierSegment = 0
    }

    constructor(context: Context, attributes: AttributeSet) : super(
        context,
        attributes
    ) {
        // ObjectAnimator finds setGradientAlpha from the property name, so that method and
        // GRADIENT_ALPHA_PROPERTY_NAME must stay in step.
        animatorGradient = ObjectAnimator
            .ofInt(
                this,
                GRADIENT_ALPHA_PROPERTY_NAME,
                MIN_ALPHA,
                MAX_ALPHA
            )
            .apply { duration = this.duration }
        animationStopped = true
    }

    constructor(context: Context) : super(context) {
        // Same animator setup as the other constructors, needed because animatorGradient and
        // animationStopped must be set whichever constructor runs.
        animatorGradient = ObjectAnimator
            .ofInt(
                this,
                GRADIENT_ALPHA_PROPERTY_NAME,
                MIN_ALPHA,
                MAX_ALPHA
            )
            .apply { duration = this.duration }
        animationStopped = true
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    ) {
        animatorGradient = ObjectAnimator
            .ofInt(
                this,
                GRADIENT_ALPHA_PROPERTY_NAME,
                MIN_ALPHA,
                MAX_ALPHA
            )
            .apply { duration = this.duration }
        animationStopped = true
    }


}
