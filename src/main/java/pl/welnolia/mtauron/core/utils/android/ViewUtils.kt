/*
 * Small view helpers cover visibility, fades, text color and uniform scale, built on the show,
 * setInvisible and setGone function values. The toggles differ in what hidden means:
 * switchVisibility uses INVISIBLE, which keeps the view's layout space, while
 * switchVisibilityWithGone uses GONE, which frees it.
 */
package pl.welnolia.mtauron.core.utils.android

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import pl.welnolia.mtauron.core.R

/**
 * Default length in milliseconds for the fade and vertical expand and collapse helpers.
 */
const val DEFAULT_ANIMATION_DURATION: Long = 300L

fun TextView.changeTextColor(colorRes: Int) {
    setTextColor(resources.getColor(colorRes))
}

fun View.fadeIn(duration: Long = DEFAULT_ANIMATION_DURATION) {
    val fadeIn = AnimationUtils.loadAnimation(context, R.anim.abc_fade_in)
    fadeIn.duration = duration
    fadeIn.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            // Visibility is set to VISIBLE before the animation starts; this keeps it VISIBLE at the end.
            this@fadeIn.show()
        }

        override fun onAnimationStart(animation: Animation?) {

        }
    })
    // The view must be VISIBLE before startAnimation, otherwise the fade would run on a hidden
    // view.
    show()
    startAnimation(fadeIn)
}

/**
 * Uses the duration from the animation resource; at the end the view becomes INVISIBLE and keeps
 * its layout space.
 */
fun View.fadeOut() {
    val fadeOut = AnimationUtils.loadAnimation(context, R.anim.abc_fade_out)
    fadeOut.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            this@fadeOut.setInvisible()
        }

        override fun onAnimationStart(animation: Animation?) {

        }
    })
    startAnimation(fadeOut)
}

fun View.isNotVisible(): Boolean = !isVisible()

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.scaleXY(scale: Float) {
    this.scaleX = scale
    this.scaleY = scale
}

/**
 * Function values, so they read both as view.setGone() and as setGone(view), as do setInvisible
 * and show.
 */
val setGone: View.() -> Unit = { visibility = View.GONE }

val setInvisible: View.() -> Unit = { visibility = View.INVISIBLE }

val show: View.() -> Unit = { visibility = View.VISIBLE }

/**
 * Any state other than VISIBLE, including GONE, switches to VISIBLE.
 */
fun View.switchVisibility() {
    if (this.isVisible()) {
        this.setInvisible()
    } else {
        this.show()
    }
}

fun View.switchVisibilityWithGone(visible: Boolean) {
    if (visible) {
        show()
    } else {
        setGone()
    }
}

/**
 * Any state other than VISIBLE, including INVISIBLE, switches to VISIBLE.
 */
fun View.switchVisibilityWithGone() {
    if (this.isVisible()) {
        this.setGone()
    } else {
        this.show()
    }
}

fun View.switchVisibility(visible: Boolean) {
    if (visible) {
        this.show()
    } else {
        this.setInvisible()
    }
}
