/*
 * Wraps the phone number input layout so screens can reach its EditText, give it an id from XML,
 * toggle a shade background behind it and swap its border between two drawables. Both constructors
 * inflate the layout before applying the id, because the synthetic view properties need the
 * inflated children.
 */
package pl.welnolia.mtauron.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.view_phone_number.view.*
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.utils.android.setInvisible
import pl.welnolia.mtauron.core.utils.android.show

class PhoneNumberView : FrameLayout {

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        inflateView()
        setId(attributes, context)
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    ) {
        inflateView()
        setId(attributes, context)
    }

    private fun getAttributesArray(attrs: AttributeSet): TypedArray {
        return context.obtainStyledAttributes(
            attrs,
            R.styleable.PhoneNumberView
        )
    }

    private fun inflateView() {
        LayoutInflater.from(context).inflate(
            R.layout.view_phone_number,
            this,
            true
        )
    }

    private fun setId(attrs: AttributeSet, context: Context) {
        val attr = getAttributesArray(attrs)
        // Styleable index 0: resource id name for the input field
        attr.getString(R.styleable.PhoneNumberView_inputId)?.let {
            // Giving the input an id from XML lets it be found by that id elsewhere; names not
            // defined as id resources resolve to 0.
            changePhoneNumberNumberInput.id = attr.resources.getIdentifier(it, "id", context.packageName)
        }
        attr.recycle()
    }

    fun handleShadow(show: Boolean) {
        // True shows the shade; false hides it with setInvisible rather than setGone.
        when(show) {
            true -> {
                viewEditTextShadeBackground.show()
            }
            else -> {
                viewEditTextShadeBackground.setInvisible()
            }
        }
    }

    /**
     * The editText property returns this same view; its getter is named editText on the JVM
     * because the default name getEditText would clash with this function.
     */
    fun getEditText(): EditText = changePhoneNumberNumberInput

    // The same input as a property, the form some callers use beside getEditText.
    val editText: EditText @JvmName("editText") get() = getEditText()

    fun showError() {
        // Each call loads a fresh drawable and replaces the whole background of the input, as
        // hideBorder also does.
        changePhoneNumberNumberInput.background = ContextCompat.getDrawable(context, R.drawable.border_background_white_rounded_pink)
    }

    fun hideBorder() {
        changePhoneNumberNumberInput.background = ContextCompat.getDrawable(context, R.drawable.border_background_white_rounded_grey)
    }
}
