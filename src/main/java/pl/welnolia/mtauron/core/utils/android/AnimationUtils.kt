/*
 * Animation helpers for views come in two styles. Most return an RxJava Completable backed by a
 * CompletableSubject. The animation is built inside doOnSubscribe, so nothing moves until
 * something subscribes, and the subject completes from the animator's end action, which lets
 * callers chain steps with andThen. The vertical collapse and expand helpers return nothing; they
 * drive layoutParams.height from a custom Animation or a ValueAnimator and call requestLayout on
 * each frame so the parent lays out again. collapse and expand animate layoutParams.width with a
 * ValueAnimator, while the view's own property animator only supplies timing and the start and end
 * callbacks.
 */
package pl.welnolia.mtauron.core.utils.android

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.ViewCompat
import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject
import pl.welnolia.mtauron.core.R

/**
 * Sets the new text when the fade starts and animates alpha to the given value, so a fade can stop
 * at partial opacity; each subscription builds and runs the animation again.
 */
fun TextView.animationTextFadeIn(duration: Long, alpha: Float, text: String): Completable {
    val completableSubject = CompletableSubject.create()
    return completableSubject.doOnSubscribe {
        ViewCompat.animate(this)
            .withStartAction { this.text = text }
            .setDuration(duration)
            .alpha(alpha)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction { completableSubject.onComplete() }
    }
}

/**
 * Fades to fully transparent, then clears the text before completing, so a following fade-in
 * starts from an empty view.
 */
fun TextView.animationTextFadeOut(duration: Long): Completable {
    val completableSubject = CompletableSubject.create()
    return completableSubject.doOnSubscribe {
        ViewCompat.animate(this)
            .setDuration(duration)
            .alpha(0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                text = ""
                completableSubject.onComplete()
            }
    }
}

fun View.collapse(duration: Long, targetWidth: Int): Completable {
    val completableSubject = CompletableSubject.create()

    return completableSubject.doOnSubscribe {
        // This property animator changes no property of its own; it only provides the start
        // action, the duration and the end action that completes the subject.
        animate()
            .withStartAction {
                visibility = View.VISIBLE
                // Width runs from the current width to targetWidth over the same duration as the
                // outer animator, so both finish together; for example, 300 to 0 shrinks the view
                // to zero width.
                val valueAnimator = ValueAnimator.ofInt(width, targetWidth)
                valueAnimator.addUpdateListener { animator ->
                    val layoutParams = layoutParams
                    layoutParams.width = animator.animatedValue as Int
                    requestLayout()
                }
                valueAnimator.interpolator = AccelerateDecelerateInterpolator()
                valueAnimator.duration = duration
                valueAnimator.start()
            }
            .setDuration(duration)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction { completableSubject.onComplete() }
            .start()
    }
}

/**
 * Shrinks the height from its measured value to zero and then hides the view with GONE; withFade
 * lowers alpha in step with the height.
 */
fun View.collapseVertically(duration: Long = DEFAULT_ANIMATION_DURATION, withFade: Boolean = false) {
    // Height is read before show, so it comes from the last measure pass.
    val initialHeight = measuredHeight
    show()
    val animation =
        object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                transformation: Transformation,
            ) {
                // On the last frame the view becomes GONE rather than being held at height 0.
                if (interpolatedTime == 1f) {
                    this@collapseVertically.setGone()
                } else {
                    // Height falls linearly with interpolated time: with initialHeight 200, at
                    // 0.25 the height is 200 - 50 = 150.
                    this@collapseVertically.layoutParams.height =
                        initialHeight - (initialHeight * interpolatedTime).toInt()
                    if (withFade) {
                        this@collapseVertically.alpha = 1 - interpolatedTime
                    }
                    this@collapseVertically.requestLayout()
                }
            }

            // Returning true tells the framework that this animation changes the view's bounds.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }

    animation.duration = duration
    startAnimation(animation)
}

/**
 * Same width animation as collapse; here the outer animator sets no interpolator.
 */
fun View.expand(duration: Long, targetWidth: Int): Completable {
    val completableSubject = CompletableSubject.create()

    return completableSubject.doOnSubscribe {
        animate()
            .withStartAction {
                visibility = View.VISIBLE
                val valueAnimator = ValueAnimator.ofInt(width, targetWidth)
                valueAnimator.addUpdateListener { animator ->
                    val layoutParams = layoutParams
                    layoutParams.width = animator.animatedValue as Int
                    requestLayout()
                }
                valueAnimator.interpolator = AccelerateDecelerateInterpolator()
                valueAnimator.duration = duration
                valueAnimator.start()
            }
            .setDuration(duration)
            .withEndAction { completableSubject.onComplete() }
            .start()
    }
}

/**
 * Grows the height from the current height to the content height, capped by the
 * issue_description_height dimension; the parent must be a View, because its measured width is the
 * exact width used for measuring.
 */
fun View.expandVertically(duration: Long = DEFAULT_ANIMATION_DURATION) {
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as View).measuredWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(
            resources.getDimensionPixelSize(R.dimen.issue_description_height),
            View.MeasureSpec.AT_MOST,
        ),
    )
    // This local shadows the measuredHeight property, so the animator below uses the value
    // captured right after measure.
    val measuredHeight = measuredHeight

    show()

    val valueAnimator = ValueAnimator.ofInt(height, measuredHeight)
    valueAnimator.addUpdateListener { animator ->
        val layoutParams = layoutParams
        layoutParams.height = animator.animatedValue as Int
        requestLayout()
    }
    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.duration = duration
    valueAnimator.start()
}

/**
 * translationY is an absolute target offset, not a delta, so repeating the same call moves nothing
 * once the view is there.
 */
fun View.move(duration: Long, translationY: Float): Completable {
    val completableSubject = CompletableSubject.create()

    return completableSubject.doOnSubscribe {
        animate()
            .translationY(translationY)
            .setDuration(duration)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction { completableSubject.onComplete() }
    }
}

/**
 * Rotates to an absolute angle while the icon is swapped: a 100 ms dip to 0.3 alpha, the drawable
 * change, then a 100 ms return to full alpha.
 */
fun ImageButton.rotation(duration: Long, rotation: Float, drawable: Drawable): Completable {
    val completableSubject = CompletableSubject.create()

    return completableSubject.doOnSubscribe {
        animate()
            .withStartAction {
                animate()
                    .alpha(.3f)
                    .setDuration(100)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .withEndAction {
                        setImageDrawable(drawable)
                        animate()
                            .alpha(1f)
                            .setDuration(100)
                    }
                    .start()
            }
            .rotation(rotation)
            .setDuration(duration)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction { completableSubject.onComplete() }
    }
}

/**
 * Scales both axes to the same absolute factor, so passing 1f restores normal size.
 */
fun View.scale(duration: Long, scale: Float): Completable {
    val completableSubject = CompletableSubject.create()
    return completableSubject.doOnSubscribe {
        ViewCompat.animate(this)
            .scaleX(scale)
            .scaleY(scale)
            .setDuration(duration)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction { completableSubject.onComplete() }
    }
}

/**
 * This overload differs from the other expandVertically by its required withFade argument; it
 * grows the height from 0 up to the unconstrained content height.
 */
fun View.expandVertically(duration: Long = DEFAULT_ANIMATION_DURATION, withFade: Boolean) {
    // UNSPECIFIED serves as the whole spec on both axes, so the measured height is what the
    // content asks for without parent limits.
    measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    val targetHeight = measuredHeight

    show()

    val animation =
        object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                transformation: Transformation,
            ) {
                // Height grows linearly, so a targetHeight of 120 gives 60 at 0.5; the last frame
                // switches to WRAP_CONTENT so later content changes can resize the view.
                this@expandVertically.layoutParams.height =
                    if (interpolatedTime == 1f) {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        (targetHeight * interpolatedTime).toInt()
                    }
                if (withFade) {
                    this@expandVertically.alpha = interpolatedTime
                }
                this@expandVertically.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

    animation.duration = duration
    startAnimation(animation)
}
