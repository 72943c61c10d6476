/*
 * Wraps an inflated input (BackspaceEditText), an error label and a shadow image into one field
 * that is configured from layout attributes. setupEditText runs from both constructors. It
 * inflates the layout, copies the XML attributes onto the inner input and ties focus changes to
 * handleShadow. At runtime, showError and hideError switch between an error state (label shown,
 * shadow hidden, primary-colour border) and a normal state (grey border). handleShadow shows the
 * shadow only while the input is focused and the label is invisible.
 */
package pl.welnolia.mtauron.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.utils.android.setInvisible
import pl.welnolia.mtauron.core.utils.android.show

class ShadeEditText : FrameLayout {

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        setupEditText(attributes)
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    ) {
        setupEditText(attributes)
    }

    private fun getAttributesArray(set: AttributeSet): TypedArray =
        context.obtainStyledAttributes(set, R.styleable.ShadeEditText)

    private fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.view_shade_edit_text, this, true)
    }

    private fun setupEditText(set: AttributeSet) {
        inflateView()

        // The TypedArray is recycled at the end of this method, so every read from it has to
        // happen before that call.
        val attributesArray = getAttributesArray(set)

        // Attributes are read from R.styleable.ShadeEditText.
        findCachedViewById<BackspaceEditText>(R.id.viewShadeEditTextInput).apply {
            hint = attributesArray.getString(R.styleable.ShadeEditText_android_hint)
            // When the attribute is missing, this falls back to 0, which equals
            // InputType.TYPE_NULL.
            inputType =
                attributesArray.getInt(R.styleable.ShadeEditText_android_inputType, 0)
            typeface = Typeface.createFromAsset(context.assets,"fonts/TitilliumWeb-SemiBold.ttf")
            maxLines = attributesArray.getInt(R.styleable.ShadeEditText_android_maxLines, 1)
            isClickable = attributesArray.getBoolean(R.styleable.ShadeEditText_android_clickable, true)

            // The filter is only installed when the attribute is set, and it replaces the whole
            // filters array. For example, maxLength="10" gives a single LengthFilter(10), so the
            // fallback of 1 is never reached.
            if (attributesArray.hasValue(R.styleable.ShadeEditText_android_maxLength)) {
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(attributesArray.getInt(R.styleable.ShadeEditText_android_maxLength, 1)))
            }
            textAlignment = attributesArray.getInt(
                R.styleable.ShadeEditText_android_textAlignment,
                View.TEXT_ALIGNMENT_TEXT_START
            )
            setTextColor(
                attributesArray.getColor(
                    R.styleable.ShadeEditText_android_textColor,
                    Color.BLACK
                )
            )
        }

        // Keeps the shadow in step with the inner input's focus. The public
        // setOnFocusChangeListener below assigns to this same input, so a listener set through it
        // takes this one's place.
        findCachedViewById<BackspaceEditText>(R.id.viewShadeEditTextInput).setOnFocusChangeListener { _, isFocused ->
            handleShadow(isFocused)
        }


        val errorMessage = attributesArray.getString(R.styleable.ShadeEditText_errorText)
        // The text is stored even while the label stays hidden, and showError() with no argument
        // later reuses it.
        findViewById<TextView>(R.id.inputErrorMessage).text =  errorMessage

        // Optional id name from the layout, given to the inner input so other views can refer to it
        val viewId = attributesArray.getString(R.styleable.ShadeEditText_inputId)

        viewId?.let{
            @SuppressLint("ResourceType")
            val id =   attributesArray.resources.getIdentifier(it, "id", context.packageName)
            findCachedViewById<BackspaceEditText>(R.id.viewShadeEditTextInput).id = id
        }

        attributesArray.recycle()
    }

    fun setText(input: String) {
        findCachedViewById<BackspaceEditText>(R.id.viewShadeEditTextInput).setText(input)
    }

    val text: String get() =
        findCachedViewById<BackspaceEditText>(R.id.viewShadeEditTextInput).text.toString()


    /**
     * Any combination other than focused with no visible error label hides the shadow.
     */
    fun handleShadow(isFocused: Boolean) {
        if (isFocused && findViewById<TextView>(R.id.inputErrorMessage).visibility == View.INVISIBLE) {
            findViewById<ImageView>(R.id.viewShadeEditTextShadeBackground).show()
        } else {
            findViewById<ImageView>(R.id.viewShadeEditTextShadeBackground).setInvisible()
        }
    }

    /**
     * The focus checked here is the inner input's focus state. The border goes back to grey either way.
     */
    fun hideError() {
        findViewById<TextView>(R.id.inputErrorMessage).setInvisible()
        // Restores the focus shadow that showError hid, using the same focus test that
        // handleShadow applies.
        if (findCachedViewById<BackspaceEditText>(R.id.viewShadeEditTextInput).isFocused) findViewById<ImageView>(R.id.viewShadeEditTextShadeBackground).show()
        findCachedViewById<BackspaceEditText>(R.id.viewShadeEditTextInput).setBackgroundResource(
            R.drawable.border_grey
        )
    }

    /**
     * The default argument reads the label's current text, so a bare showError() shows the
     * errorText attribute or the last message passed in.
     */
    fun showError(
        errorText: String = findViewById<TextView>(R.id.inputErrorMessage).text.toString()
    ) {

        findViewById<TextView>(R.id.inputErrorMessage).apply {
            text = errorText
            // An empty message leaves the label as it was, but the shadow and border below still
            // switch to the error state.
            if (text.length > 0) show()
        }

        findViewById<ImageView>(R.id.viewShadeEditTextShadeBackground).setInvisible()
        findCachedViewById<BackspaceEditText>(R.id.viewShadeEditTextInput).setBackgroundResource(
            R.drawable.border_primary_color
        )
    }

    fun clear() = findCachedViewById<BackspaceEditText>(R.id.viewShadeEditTextInput).setText("")

    override fun setOnFocusChangeListener(
        listener: View.OnFocusChangeListener?
    ) {
        // The listener goes to the inner input rather than to this layout, replacing the shadow
        // handler set up in setupEditText.
        findCachedViewById<BackspaceEditText>(R.id.viewShadeEditTextInput)?.let {
            it.onFocusChangeListener = listener
            return
        }
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Moves the cursor to the end of the current text before focusing. For example, text "abc"
        // gives selection 3, so typing continues after the existing characters.
        findCachedViewById<BackspaceEditText>(R.id.viewShadeEditTextInput).setSelection(findCachedViewById<BackspaceEditText>(R.id.viewShadeEditTextInput).text.length)
        return super.requestFocus(direction, previouslyFocusedRect)
    }
}
