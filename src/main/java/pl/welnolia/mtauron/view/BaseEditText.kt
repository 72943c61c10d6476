/*
 * A compound text field that inflates a layout holding an input, a label, an error message, a
 * shade image and a password toggle icon, then configures them from styled XML attributes. Both
 * constructors run setupEditText once. It inflates the layout, applies the attributes, wires focus
 * changes to the shade and to clickObservable, fills the label and error text, hides a blank
 * label, renames the input's id, and recycles the attributes. The isPasswordVisible observer swaps
 * the icon and the input type. showError, hideError and handleShadow share the error view's
 * visibility to decide whether the shade may show.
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
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.subjects.PublishSubject
import kotlin.properties.Delegates
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.setInvisible
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.core.utils.android.switchVisibility

class BaseEditText : FrameLayout {

    val clickObservable: PublishSubject<Any> = PublishSubject.create()

    /**
     * Delegates.observable runs this on every assignment, even when the value is unchanged.
     * Setting false again therefore still reapplies the icon, the input type, the font and the
     * cursor position. The two InputType flags are separate bits, so adding them equals OR-ing
     * them.
     */
    var isPasswordVisible: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
            changeIcon(R.drawable.icon_password_invisible)
            changeInputType(InputType.TYPE_CLASS_TEXT)
        } else {
            changeIcon(R.drawable.icon_password_visible)
            changeInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD)
        }
    }

    /**
     * Emptying the field switches masking back on. This only runs through the text subscription
     * made when showPasswordButton is true.
     */
    private val inputTextLengthChanged: (Int) -> Unit = { length ->
        if (length == 0) isPasswordVisible = false
    }

    /**
     * Called with the full text on every change, and only when the toggle button is shown.
     * RxTextView.textChanges also emits the current text as soon as it subscribes, so this fires
     * once during setup.
     */
    var textChangeListener: (text: String) -> Unit = { }

    /**
     * The default toggle only flips visibility when the input holds non-whitespace text. Callers
     * may replace it, and the icon's click handler reads whatever is stored at click time.
     */
    var passwordVisibilityToggleClickListener: () -> Unit = {
        with(findCachedViewById<EditText>(R.id.viewEditTextInput).text) {
            if (!isBlank()) isPasswordVisible = !isPasswordVisible
        }
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        setupEditText(attributes)
    }

    constructor(
            context: Context,
            attributes: AttributeSet,
            defStyleAttr: Int
    ) : super(context, attributes, defStyleAttr) {
        setupEditText(attributes)
    }

    fun changeIcon(icon: Int) {
        (findViewById<ImageView>(R.id.loginViewShowPasswordButton)).setImageDrawable(
                ContextCompat.getDrawable(context, icon)
        )
    }

    /**
     * Setting a password input type makes a TextView use a monospace face, so the custom font is
     * set again afterwards. The cursor is then moved after the last character.
     */
    fun changeInputType(type: Int) {
        with(findCachedViewById<EditText>(R.id.viewEditTextInput)) {
            inputType = type
            typeface = Typeface.createFromAsset(context.assets, "fonts/TitilliumWeb-SemiBold.ttf")
            setSelection(text.length)
        }
    }

    private fun getAttributesArray(attrs: AttributeSet): TypedArray {
        return context.obtainStyledAttributes(attrs, R.styleable.BaseEditText)
    }

    private fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.view_edit_text, this, true)
    }

    private fun setAttributes(editText: BaseEditText, attributes: TypedArray) {

        val editTextCasted = editText.findCachedViewById<View>(R.id.viewEditTextInput) as EditText

        with(editTextCasted) {
            // The hint falls back to the same attribute used for the label text.
            hint = attributes.getString(R.styleable.BaseEditText_android_hint)
                    ?: attributes.getString(R.styleable.BaseEditText_labelText)
            setText(attributes.getString(R.styleable.BaseEditText_inputText))
            // Falls back to 0 when the attribute is absent.
            inputType = attributes.getInt(R.styleable.BaseEditText_android_inputType, 0)
            typeface = Typeface.createFromAsset(context.assets, "fonts/TitilliumWeb-SemiBold.ttf")
            maxLines = attributes.getInt(R.styleable.BaseEditText_android_maxLines, 1)
            isClickable = attributes.getBoolean(R.styleable.BaseEditText_android_clickable, true)
            // The filter is added only for a positive maxLength, and it replaces any existing
            // filters. For example, maxLength 6 cuts typed or pasted text to 6 characters. The
            // fallback of 1 in the second read never applies, because this check already found a
            // value above 0.
            if (attributes.getInt(R.styleable.BaseEditText_android_maxLength, 0) > 0) {
                filters = arrayOf(
                        InputFilter.LengthFilter(
                                attributes.getInt(
                                        R.styleable.BaseEditText_android_maxLength,
                                    1
                                )
                        )
                )
            }
            textAlignment = attributes.getInt(R.styleable.BaseEditText_android_textAlignment, View.TEXT_ALIGNMENT_TEXT_START)
            setTextColor(attributes.getColor(R.styleable.BaseEditText_android_textColor, Color.BLACK))
            // Runs after inputText is set, so the subscription's first emission carries that
            // initial text.
            setInputTypeButtonVisibility(
                    attributes.getBoolean(R.styleable.BaseEditText_showPasswordButton, false)
            )
        }
    }

    /**
     * Runs only when inputId is given. The name is resolved as an id resource in the app package,
     * and getIdentifier yields 0 for a name it does not find.
     */
    private fun setId(attributes: TypedArray) {
        attributes.getString(R.styleable.BaseEditText_inputId)?.also {
            findCachedViewById<EditText>(R.id.viewEditTextInput)?.id = attributes.resources.getIdentifier(
                    it,
                    "id",
                    context.packageName
            )
        }
    }

    /**
     * With no argument, the text already in the error view is shown again, for example the
     * errorText attribute. An empty text keeps the message hidden, but the border switches to the
     * primary colour either way.
     */
    fun showError(errorText: String = findViewById<TextView>(R.id.inputErrorMessage).text.toString()) {
        findViewById<TextView>(R.id.inputErrorMessage).also {
            it.text = errorText
            if (it.text.isNotEmpty()) {
                it.show()
            }
        }
        findCachedViewById<EditText>(R.id.viewEditTextInput).setBackgroundResource(R.drawable.border_primary_color)
    }

    /**
     * Must run after setText(TypedArray), because it checks the label text taken from labelText.
     */
    private fun switchLabel() {
        if ((findViewById(R.id.viewEditTextLabel) as TextView).text.isBlank()) {
            findViewById<TextView>(R.id.viewEditTextLabel).also {
                it.setGone()
            }
        }
    }

    /**
     * Only a true value attaches the click handler and the text subscription. With false,
     * textChangeListener and the re-masking on an empty field never run.
     */
    private fun setInputTypeButtonVisibility(visibility: Boolean) {
        findViewById<ImageView>(R.id.loginViewShowPasswordButton).also {
            it.switchVisibility(visibility)
            if (visibility) {
                it.setOnClickListener { passwordVisibilityToggleClickListener.invoke() }
                RxTextView.textChanges(findCachedViewById<View>(R.id.viewEditTextInput) as EditText).subscribe { text ->
                    inputTextLengthChanged.invoke(text.length)
                    textChangeListener(text.toString())
                }
            }
        }
    }

    fun clear() {
        findCachedViewById<EditText>(R.id.viewEditTextInput).setText("")
    }

    val editText: EditText
        get() = (findCachedViewById<View>(R.id.viewEditTextInput) as EditText)

    fun getText(): String = findCachedViewById<EditText>(R.id.viewEditTextInput).text.toString()
    fun setText(input: String) {
        findCachedViewById<EditText>(R.id.viewEditTextInput).setText(input)
    }

    // The same text as a property, the form most callers use beside getText and setText.
    var text: String
        /**
         * Both accessors are renamed to text on the JVM, because their default names getText and
         * setText(String) would clash with the functions above.
         */
        @JvmName("text") get() = getText()
        @JvmName("text") set(input) = setText(input)

    /**
     * The shade shows only while the input is focused and the error message is INVISIBLE. So
     * gaining focus while an error is showing keeps the shade hidden.
     */
    fun handleShadow(isClicked: Boolean) {
        if (isClicked && (findViewById(R.id.inputErrorMessage) as TextView).visibility == View.INVISIBLE) {
            findViewById<ImageView>(R.id.viewEditTextShadeBackground).also {
                it.show()
            }
        } else {
            findViewById<ImageView>(R.id.viewEditTextShadeBackground).also {
                it.setInvisible()
            }
        }
    }

    /**
     * Making the message INVISIBLE lets handleShadow show the shade again. hasFocus is also true
     * when the focused view is the inner input, and in that case the shade is restored at once.
     */
    fun hideError() {
        findViewById<TextView>(R.id.inputErrorMessage).also {
            it.setInvisible()
            if (this.hasFocus()) {
                findViewById<ImageView>(R.id.viewEditTextShadeBackground).also { shadeBackground ->
                    shadeBackground.show()
                }
            }
        }
        findCachedViewById<EditText>(R.id.viewEditTextInput).setBackgroundResource(R.drawable.border_grey)
    }

    /**
     * Passes the state on to the inner input, so disabling the wrapper also stops typing.
     */
    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        findCachedViewById<EditText>(R.id.viewEditTextInput).isEnabled = isEnabled
    }

    /**
     * The same string becomes both the visible label and the input's hint.
     */
    fun setLabel(label: String) {
        findViewById<TextView>(R.id.viewEditTextLabel).text = label
        findCachedViewById<EditText>(R.id.viewEditTextInput).hint = label
    }

    fun unFocus() {
        (findCachedViewById<View>(R.id.viewEditTextInput) as EditText).clearFocus()
    }

    /**
     * Inflation must come first, because every lookup needs the children. setId comes after every
     * setup lookup of the input by its layout id. recycle comes last, since the TypedArray must
     * not be read after it.
     */
    private fun setupEditText(attrs: AttributeSet) {
        inflateView()
        getAttributesArray(attrs).also {
            setAttributes(this, it)
            (findCachedViewById<View>(R.id.viewEditTextInput) as EditText).setOnFocusChangeListener { _, hasFocus ->
                handleShadow(hasFocus)
                if (hasFocus) {
                    // Emits on each gain of focus, whether it comes from a tap or from code.
                    clickObservable.onNext(Any())
                }
            }
            setText(it)
            switchLabel()
            setId(it)
            it.recycle()
        }
    }

    /**
     * This private overload differs from the public setText(String). A missing attribute gives
     * null, which the TextView shows as empty.
     */
    private fun setText(attributes: TypedArray) {
        (findViewById(R.id.inputErrorMessage) as TextView).text = attributes.getString(
                R.styleable.BaseEditText_errorText
        )
        (findViewById(R.id.viewEditTextLabel) as TextView).text = attributes.getString(
                R.styleable.BaseEditText_labelText
        )
    }
}
