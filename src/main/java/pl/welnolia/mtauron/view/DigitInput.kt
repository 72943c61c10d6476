/*
 * Provides a single-character input cell around an EditText, used as one digit of a multi-cell
 * entry. A TextWatcher replaces the field's content with the character just typed, guarding its
 * own setText with ignoreChange. After every change the watcher publishes the field's text on
 * inputObservable. Gaining focus moves the cursor to the end, and focus changes toggle a shadow
 * background on the container. Setup inflates the layout, attaches the watcher, applies the
 * DigitInput XML attributes and registers the focus listener.
 */
package pl.welnolia.mtauron.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.R

class DigitInput : ConstraintLayout {

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        setupEditText(attributes)
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(context, attributes, defStyleAttr) {
        setupEditText(attributes)
    }

    /**
     * Set while the watcher rewrites the field, so the nested onTextChanged skips the rewrite
     * instead of recursing.
     */
    private var ignoreChange = false

    /**
     * Assigned in setupEditText during construction; every accessor depends on it.
     */
    private lateinit var editText: EditText

    /**
     * Emits after every change, including clear, setText and the watcher's own rewrite. Typing "5"
     * into a cell holding "3" therefore emits "5" twice.
     */
    val inputObservable: PublishSubject<String> = PublishSubject.create<String>()

    fun clear() {
        editText.setText("")
    }

    fun setText(input: String) {
        editText.setText(input)
    }

    fun getText(): String {
        return editText.text.toString()
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Places the cursor at the end, so the next keystroke lands after the existing character
        // and onTextChanged's start points at it.
        editText.setSelection(editText.text.length)
        return super.requestFocus(direction, previouslyFocusedRect)
    }

    private fun getAttributesArray(attrs: AttributeSet): TypedArray {
        return context.obtainStyledAttributes(attrs, R.styleable.DigitInput)
    }

    private fun getDigitInputTextWatcher(): TextWatcher {
        return object : TextWatcher {
            var newChar: String = ""

            /**
             * Reads the field through getText rather than s, so after a rewrite it reports the
             * trimmed content; it also clears ignoreChange after the nested pass.
             */
            override fun afterTextChanged(s: Editable) {
                inputObservable.onNext(getText())
                ignoreChange = false
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty text from a deletion is not rewritten; only afterTextChanged runs and
                // emits "".
                if (!ignoreChange && s.length > 0) {
                    handleChangedText(s, start)
                }
            }

            // Keeps only the newly typed character in the field
            private fun handleChangedText(s: CharSequence, start: Int) {
                // The character at start is the newly inserted one; "3" followed by typing "5" at
                // the end gives "35" with start 1, keeping "5".
                newChar = s[start].toString()
                ignoreChange = true
                editText.setText(newChar)
                editText.setSelection(editText.text.length)
                ignoreChange = false
            }
        }
    }

    private fun handleShadow(hasFocus: Boolean) {
        // Shows the shadow drawable while focused and a plain white background otherwise.
        if (hasFocus) findViewById<ConstraintLayout>(R.id.digitInputContainer).setBackgroundResource(R.drawable.shadow_input)
        else findViewById<ConstraintLayout>(R.id.digitInputContainer).setBackgroundColor(Color.WHITE)
    }

    private fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.view_digit_input, this, true)
    }

    // Indices refer to positions in R.styleable.DigitInput
    private fun setAttributes(view: DigitInput, styledAttr: TypedArray) {
        view.findViewById<EditText>(R.id.digitInput).apply {
            typeface = Typeface.createFromAsset(context.assets, "fonts/TitilliumWeb-SemiBold.ttf")
            maxLines = styledAttr.getInt(R.styleable.DigitInput_android_maxLines, 1)
            isClickable = styledAttr.getBoolean(R.styleable.DigitInput_android_clickable, true)

            // The length filter is added only for a positive maxLength.
            if (styledAttr.getInt(R.styleable.DigitInput_android_maxLength, 0) > 0) filters = arrayOf(InputFilter.LengthFilter(
                styledAttr.getInt(
                    R.styleable.DigitInput_android_maxLength,
                    1
                )
            )
            )
            setTextColor(styledAttr.getColor(R.styleable.DigitInput_android_textColor, Color.BLACK))

            // getIdentifier returns 0 when no id resource has this name.
            styledAttr.getString(R.styleable.DigitInput_inputId)?.let {
                id = resources.getIdentifier(
                    it,
                    "id",
                    context.packageName
                )
            }
        }
    }

    private fun setupEditText(attrs: AttributeSet) {
        inflateView()
        editText = findViewById(R.id.digitInput)
        editText.addTextChangedListener(getDigitInputTextWatcher())
        val styledAttr = getAttributesArray(attrs)
        setAttributes(this, styledAttr)
        styledAttr.recycle()
        editText.setOnFocusChangeListener { _, hasFocus ->
            handleShadow(hasFocus)
        }
    }
}
