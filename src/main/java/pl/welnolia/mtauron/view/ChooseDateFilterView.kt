/*
 * A tappable date field that shows a chosen date in its title and asks the host to open a picker.
 * Setup runs once from either constructor: it inflates the layout, sets the grey border, reads the
 * hint and attaches click listeners. Taps on the container, the title or the button all go through
 * handleChoose. handleChoose emits on onShowDatesClicked only while isActive is true. Hosts write
 * the result through date, mark problems with setError and empty the field with reset.
 */
package pl.welnolia.mtauron.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.R

class ChooseDateFilterView : FrameLayout {

    var date: String
        get() = findViewById<TextView>(R.id.chooseDateFilterViewTitle).text.toString()
        set(value) {
            findViewById<TextView>(R.id.chooseDateFilterViewTitle).text = value
        }

    /**
     * When false, taps are still consumed but nothing is emitted.
     */
    var isActive = true
    val onShowDatesClicked: PublishSubject<Any> = PublishSubject.create()

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        setupView(attributes)
    }

    constructor(
            context: Context,
            attributes: AttributeSet,
            defStyleAttr: Int
    ) : super(context, attributes, defStyleAttr) {
        setupView(attributes)
    }

    /**
     * An empty title lets the hint from android:hint show again.
     */
    fun reset() {
        clearInput()
    }

    fun setError(hasError: Boolean) {
        background = if (hasError)
            ContextCompat.getDrawable(context, R.drawable.border_background_white_rounded_red)
        else
            ContextCompat.getDrawable(context, R.drawable.border_background_white_rounded_grey)
    }

    private fun clearInput() {
        findViewById<TextView>(R.id.chooseDateFilterViewTitle).text = ""
    }

    /**
     * SETUP METHODS
     */

    private fun getAttributesArray(attrs: AttributeSet): TypedArray {
        return context.obtainStyledAttributes(attrs, R.styleable.ChooseDateFilterView)
    }

    private fun handleChoose() {
        // Emits Unit; subscribers only learn that a tap happened.
        if (isActive) onShowDatesClicked.onNext(Unit)
    }

    private fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.layout_choose_date_filter_view, this, true)
    }

    private fun setupView(attrs: AttributeSet) {
        inflateView()
        // The grey border is this view's own background, the one setError turns red.
        setError(false)
        getAttributesArray(attrs).also {
            findViewById<TextView>(R.id.chooseDateFilterViewTitle).hint = it.getString(
                    R.styleable.ChooseDateFilterView_android_hint
            )
            // The title and the button have listeners of their own, so a tap on them is handled
            // there and not by the parent as well. Each tap emits once.
            findViewById<ConstraintLayout>(R.id.chooseDateFilterViewParent).setOnClickListener {
                handleChoose()
            }
            findViewById<TextView>(R.id.chooseDateFilterViewTitle).setOnClickListener {
                handleChoose()
            }
            findViewById<ImageView>(R.id.chooseDateFilterViewButton).setOnClickListener {
                handleChoose()
            }
            // Released after the hint, the only attribute read.
            it.recycle()
        }
    }
}
