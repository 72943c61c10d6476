/*
 * Extends the Lottie animation view with a listener, added in both constructors, that sets
 * progress back to 0 whenever an animation ends, so the view rests on its first frame rather than
 * its last.
 */
package pl.welnolia.mtauron.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

class LottieResettableView : LottieAnimationView {

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        setupListener()
    }

    constructor(context: Context, attributes: AttributeSet, defStyle: Int) : super(
        context,
        attributes,
        defStyle
    ) {
        setupListener()
    }

    private fun setupListener() {
        this.addAnimatorListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Only the end callback acts; the repeat, cancel and start callbacks are empty.
                progress = 0f
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
    }
}
