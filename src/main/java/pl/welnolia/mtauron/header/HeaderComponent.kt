/*
 * Custom header view that inflates its layout into itself and configures a title or logo and a
 * close button from XML attributes. When the android:text attribute is absent, the logo image is
 * shown instead of a title, and setting a title later from code hides the logo. The close button
 * is shown only when isCloseable is true, and its view id can be replaced by the id named in
 * closeButtonId.
 */
package pl.welnolia.mtauron.header

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater

import kotlinx.android.synthetic.main.view_header_layout.view.*

import pl.welnolia.mtauron.core.BaseConstraintComponent
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.core.utils.clickWithThrottle

class HeaderComponent : BaseConstraintComponent {

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)
    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    )

    /**
     * Built on first access, so read it only after the layout has been inflated and
     * headerCloseButton exists.
     */
    val closeButtonClickedDisposable by lazy { headerCloseButton.clickWithThrottle() }

    override fun inflateView() {
        // Passing true for attachToRoot places the layout's views directly under this component.
        LayoutInflater.from(context).inflate(R.layout.view_header_layout, this, true)
    }

    override fun getAttributesArray(attributes: AttributeSet): TypedArray =
        context.obtainStyledAttributes(attributes, R.styleable.HeaderComponent)

    override fun applyAttributesToView(attributesArray: TypedArray) {
        attributesArray.getString(R.styleable.HeaderComponent_android_text)?.let {
            mainViewTitle.text = it
        } ?: run {
            showHeaderLogo()
        }
        // getIdentifier returns 0 when no id with that name exists in the app package, and the
        // button then gets id 0.
        attributesArray.getString(R.styleable.HeaderComponent_closeButtonId)
            ?.apply {
                headerCloseButton.id = attributesArray.resources
                    .getIdentifier(this, "id", context.packageName)
            }
        setupCloseButton(attributesArray)
    }

    private fun hideHeaderLogo() = imageView.setGone()

    private fun showHeaderLogo() = imageView.show()

    private fun setupCloseButton(attributes: TypedArray) {
        if (attributes.getBoolean(R.styleable.HeaderComponent_isCloseable, false)) {
            headerCloseButton.show()
        }
    }

    fun setTitleText(title: String) {
        mainViewTitle.text = title
        hideHeaderLogo()
    }

    // The title as a property, the form some callers use beside setTitleText.
    var titleText: String
        @JvmName("titleText") get() = mainViewTitle.text.toString()
        @JvmName("titleText") set(title) = setTitleText(title)
}
