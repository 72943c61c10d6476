/*
 * Holds a cubic Bezier segment's four points, its paint and its output path, and reveals that path
 * over time. startAnimation builds an animator that drives setPhase from 1 down to 0. Each step
 * rebuilds the paint's dash effect from the path's measured length and calls updateAnimatorEvent
 * so the owner can redraw. The passed-in callbacks are the only link back to the owner: one on
 * end, a gradient start after the last segment, and a gradient stop on cancel.
 */
package pl.welnolia.mtauron.chart.model

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import kotlin.math.roundToLong

class BezierSegment(
    var startPoint: ChartData,
    var firstControlPoint: ChartData,
    var secondControlPoint: ChartData,
    var endPoint: ChartData,
    var segmentPaint: Paint = Paint(),
    var outputPath: Path = Path(),
    var gradientAnimationEventStop: () -> Unit = {},
    var updateAnimatorEvent: () -> Unit = {},
    var animationEndEvent: () -> Unit = {},
    var gradientAnimationEvent: () -> Unit = {},
    var animationDurationFactor: Float = 1f
) {

    // Assigned only by startAnimation, so calling stopAnimation before any start throws because
    // the property is lateinit.
    lateinit var animator: ObjectAnimator

    fun startAnimation(
        animationDuration: Long,
        interpolator: TimeInterpolator? = null,
        isLastSegment: Boolean
    ) {
        // The animator runs from 1 to 0 and finds setPhase by reflection from the property name,
        // so renaming either one breaks the animation.
        animator = ObjectAnimator.ofFloat(
            this,
            ANIMATOR_PROPERTY_NAME,
            ANIMATOR_END_VALUE,
            ANIMATOR_START_VALUE
        ).apply {
            this.interpolator = interpolator
            // For example, 800 ms with a factor of 0.5 gives 400 ms, rounded to whole
            // milliseconds.
            duration = (animationDuration * animationDurationFactor).roundToLong()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    animationEndEvent()
                    if (isLastSegment) {
                        gradientAnimationEvent()
                    }
                }

                // On Android, cancel() also calls onAnimationEnd after this, so the end callbacks
                // still run.
                override fun onAnimationCancel(animation: Animator) {
                    gradientAnimationEventStop()
                }

                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }
        animator.start()
    }


    /**
     * Set by the animator's "phase" property: 1 hides the whole path, 0 shows all of it.
     */
    fun setPhase(phase: Float) {
        // The path is measured on every frame, so outputPath must hold the segment's shape before
        // the animation starts; an empty path measures 0.
        val length = PathMeasure(outputPath, false).length
        segmentPaint.pathEffect = DashPathEffect(floatArrayOf(length, length), phase * length)
        updateAnimatorEvent()
    }

    fun stopAnimation() {
        animator.cancel()
    }

    companion object {
        const val ANIMATOR_START_VALUE = 0f
        const val ANIMATOR_END_VALUE = 1f
        const val ANIMATOR_PROPERTY_NAME = "phase"
    }
}
