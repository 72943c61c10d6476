package pl.welnolia.mtauron.core

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Base class for creating custom components.
 */
abstract class BaseConstraintComponent : ConstraintLayout {
    /**
     * Creates a new component.
     *
     * @param context The context used for the component.
     * @param attributes attributes array.
     */
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        // Runs inside the superclass constructor, before subclass property initializers, so
        // overrides must not rely on subclass fields.
        setupView(attributes)
    }

    /**
     * Creates a new component.
     *
     * @param context The context used for the component.
     * @param attributes attributes array.
     * @param defStyle Custom style.
     */
    constructor(context: Context, attributes: AttributeSet, defStyle: Int) : super(context, attributes, defStyle) {
        setupView(attributes)
    }

    /**
     * Inflation comes first so the attributes are applied to child views that already exist.
     */
    fun setupView(attributes: AttributeSet) {
        inflateView()
        getAttributesArray(attributes).also { applyAttributesToView(it) }.recycle()
    }

    /**
     * Inflates component layout.
     */
    abstract fun inflateView()

    /**
     * Returns attributes array called when component creates.
     */
    abstract fun getAttributesArray(attrs: AttributeSet): TypedArray

    /**
     * Applies attribute to component layout.
     *
     * Applies the attributes returned by [getAttributesArray] to the component layout. The array is
     * recycled when this returns, so it must not be kept or read later.
     */
    abstract fun applyAttributesToView(typedArray: TypedArray)
}
