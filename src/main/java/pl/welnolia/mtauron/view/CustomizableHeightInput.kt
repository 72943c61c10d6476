/*
 * Wraps an EditText and an error label configured from BaseEditText XML attributes. Construction
 * inflates the layout and reads the styled attributes into the EditText: hint, input type, font,
 * line count, clickability, length limit, alignment and color. It then sets the error label text,
 * optionally gives the EditText a new id, and recycles the array. Callers use clear, append and
 * getText for the content, and showError and hideError to switch the label and the border drawable
 * together.
 */
package pl.welnolia.mtauron.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.utils.android.setInvisible
import pl.welnolia.mtauron.core.utils.android.show

class CustomizableHeightInput : FrameLayout {

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        setupEditText(attributes)
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(context, attributes, defStyleAttr) {
        setupEditText(attributes)
    }

    fun clear() {
        findCachedViewById<EditText>(R.id.viewCustomizableInput).setText("")
    }

    fun append(text: String) {
        findCachedViewById<EditText>(R.id.viewCustomizableInput).append(text)
    }

    fun getText(): String {
        return findCachedViewById<EditText>(R.id.viewCustomizableInput).text.toString()
    }

    fun hideError() {
        // Pairs a hidden label with the grey border, while showError pairs the label with the
        // primary-color border.
        findViewById<TextView>(R.id.inputErrorMessage).setInvisible()
        findCachedViewById<EditText>(R.id.viewCustomizableInput).setBackgroundResource(R.drawable.border_grey)
    }

    /**
     * The default argument re-reads the label's current text, so a bare showError() reuses the
     * errorText that was set from XML.
     */
    fun showError(errorText: String = findViewById<TextView>(R.id.inputErrorMessage).text.toString()) {
        findViewById<TextView>(R.id.inputErrorMessage).apply {
            text = errorText
            // An empty text leaves the label hidden, but the border below still turns primary
            // color.
            if (text.isNotEmpty()) show()
        }
        findCachedViewById<EditText>(R.id.viewCustomizableInput).setBackgroundResource(R.drawable.border_primary_color)
    }

    private fun getAttributesArray(attrs: AttributeSet): TypedArray {
        return context.obtainStyledAttributes(attrs, R.styleable.BaseEditText)
    }

    private fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.view_customizable_height_input, this, true)
    }

    // Indices refer to positions in R.styleable.BaseEditText
    private fun setAttributes(view: CustomizableHeightInput, styledAttr: TypedArray) {
        view.apply {
            findCachedViewById<EditText>(R.id.viewCustomizableInput).apply {
                hint = styledAttr.getString(R.styleable.BaseEditText_labelText)
                // Falls back to TYPE_NULL when the XML gives no inputType.
                inputType = styledAttr.getInt(R.styleable.BaseEditText_android_inputType, InputType.TYPE_NULL)
                // Typeface.createFromAsset throws if the font asset is missing, so construction
                // would fail.
                typeface = Typeface.createFromAsset(context.assets, "fonts/TitilliumWeb-SemiBold.ttf")
                // Falls back to a single line.
                maxLines = styledAttr.getInt(R.styleable.BaseEditText_android_maxLines, 1)
                isClickable = styledAttr.getBoolean(R.styleable.BaseEditText_android_clickable, true)

                // A length filter is added only for a positive value.
                if (styledAttr.getInt(R.styleable.BaseEditText_android_maxLength, 0) > 0) filters = arrayOf(InputFilter.LengthFilter(
                    styledAttr.getInt(
                        R.styleable.BaseEditText_android_maxLength,
                        1
                    )
                )
                )

                // Falls back to start alignment and black text when these attributes are absent.
                textAlignment = styledAttr.getInt(R.styleable.BaseEditText_android_textAlignment, View.TEXT_ALIGNMENT_TEXT_START)
                setTextColor(styledAttr.getColor(R.styleable.BaseEditText_android_textColor, Color.BLACK))
            }
        }
    }

    private fun setId(styledAttr: TypedArray) {
        // Only runs when inputId is present; getIdentifier resolves the name to an id resource in
        // the app package and returns 0 when no such id exists.
        styledAttr.getString(R.styleable.BaseEditText_inputId)?.let {
            findCachedViewById<EditText>(R.id.viewCustomizableInput).id = styledAttr.resources.getIdentifier(
                it,
                "id",
                context.packageName
            )
        }
    }

    private fun setText(styledAttr: TypedArray) {
        findViewById<TextView>(R.id.inputErrorMessage).apply {
            // A missing errorText attribute yields null, which leaves the label empty, so
            // showError() with no argument keeps it hidden.
            text = styledAttr.getString(R.styleable.BaseEditText_errorText)
        }
    }

    private fun setupEditText(attrs: AttributeSet) {
        inflateView()
        val styledAttr = getAttributesArray(attrs)
        setAttributes(this, styledAttr)
        setText(styledAttr)
        // Runs after the other steps, which find the EditText by its layout id.
        setId(styledAttr)
        // Recycled after the last read; the array must not be touched afterwards.
        styledAttr.recycle()
    }
}
