/*
 * Turns one inflated layout, holding an EditText and an ImageButton, into either an email field or
 * a masked password field with a show/hide toggle. The constructor inflates the layout into this
 * FrameLayout; initialize is then called with isEmail to set padding, IME action, input type,
 * autofill hints and the toggle's visibility and listener. The toggle keeps isPasswordVisible, the
 * icon drawable and the transformation method in step on every click.
 */
package pl.welnolia.mtauron.composeUi.inputField.legacy

import android.content.Context
import android.os.Build
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton

import autofill.AutofillCompat

import pl.welnolia.mtauron.AppResources

class LegacyEditText  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Looked up lazily, so the search runs on first use, after init has already inflated the
     * layout into this view.
     */
    val textField: EditText by lazy { this.findViewById<EditText>(AppResources.id.viewEditTextInput) }
    val icon: ImageButton by lazy { this.findViewById<ImageButton>(AppResources.id.password_toggle) }
    /**
     * Starts false to match the masked state that initialize sets for password mode; each click on
     * the icon flips it.
     */
    private var isPasswordVisible = false
    init {
        LayoutInflater.from(context).inflate(AppResources.layout.taurontextfield, this, true)
    }

    fun initialize(isEmail: Boolean, onImeAction: () -> Unit) {
        // Pixel values for the screen density: end padding is 18 dp in email mode but 10 dp in
        // password mode, where the toggle icon is shown.
        val paddingStart = convertDpToPixel(18f, context).toInt()
        setAutofill(isEmail)
        when (isEmail) {
            true -> {
                textField.setPadding(paddingStart, 0, paddingStart, 0)
                textField.imeOptions = EditorInfo.IME_ACTION_NEXT
            }
            false -> {
                textField.setPadding(paddingStart, 0, convertDpToPixel(10f, context).toInt(), 0)
                textField.transformationMethod = PasswordTransformationMethod.getInstance()
                textField.imeOptions = EditorInfo.IME_ACTION_SEND
            }
        }
        // Returns true for every action ID, so the event counts as handled even when it is neither
        // SEND nor NEXT and onImeAction is not called.
        textField.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_NEXT -> {
                    onImeAction()
                }
            }
            true
        }
        icon.visibility = when (isEmail) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        // The variation is combined with the text input class.
        textField.inputType =
            if (isEmail) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        icon.setOnClickListener {
            isPasswordVisible = !isPasswordVisible
            // Drawable and transformation change together; a null transformation shows the text
            // unmasked.
            icon.setImageDrawable(context.getDrawable(if (isPasswordVisible) AppResources.drawable.icon_password_invisible else AppResources.drawable.icon_password_visible))
            textField.transformationMethod = if (!isPasswordVisible) PasswordTransformationMethod.getInstance() else null
        }
    }

    private fun setAutofill(isEmail: Boolean) {
        // Autofill hints need API 26 (O), so older devices skip the whole autofill setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isEmail) {
                // The email field offers both hints, so either a stored email or a stored username
                // can fill it.
                textField.setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS, View.AUTOFILL_HINT_USERNAME)
            } else {
                textField.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
            }
            AutofillCompat.enableAutofill(textField)
        }
    }
}
