// Stand-in for bosphere's FadingEdgeLayout (no registry serves it): a FrameLayout whose content
// fades out at the chosen edges (the bottom one until setFadeEdges says otherwise), drawn with the
// framework's fading edges (android:fadingEdgeLength sets their size).
package com.bosphere.fadingedgelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FadingEdgeLayout(context: Context, attributes: AttributeSet?) : FrameLayout(context, attributes) {

    private var fadeTop = false
    private var fadeLeft = false
    private var fadeBottom = true
    private var fadeRight = false

    init {
        setWillNotDraw(false)
        isVerticalFadingEdgeEnabled = true
    }

    fun setFadeEdges(fadeTop: Boolean, fadeLeft: Boolean, fadeBottom: Boolean, fadeRight: Boolean) {
        this.fadeTop = fadeTop
        this.fadeLeft = fadeLeft
        this.fadeBottom = fadeBottom
        this.fadeRight = fadeRight
        isVerticalFadingEdgeEnabled = fadeTop || fadeBottom
        isHorizontalFadingEdgeEnabled = fadeLeft || fadeRight
        invalidate()
    }

    override fun getTopFadingEdgeStrength() = if (fadeTop) 1f else 0f
    override fun getLeftFadingEdgeStrength() = if (fadeLeft) 1f else 0f
    override fun getBottomFadingEdgeStrength() = if (fadeBottom) 1f else 0f
    override fun getRightFadingEdgeStrength() = if (fadeRight) 1f else 0f
}
