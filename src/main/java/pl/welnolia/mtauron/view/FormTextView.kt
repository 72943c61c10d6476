/*
 * Inflates a labelled value row into itself and configures it once from the FormTextView XML
 * attributes: value and title text, divider visibility, either an edit icon or an optional action
 * label, and optional view ids. Both constructors run the same setup, which reads one TypedArray
 * and recycles it at the end. After construction, callers attach click handlers to the icon or the
 * action and toggle their visibility through the public methods.
 */
package pl.welnolia.mtauron.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kotlinx.android.synthetic.main.view_form_text.view.*
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.setInvisible
import pl.welnolia.mtauron.core.utils.android.show

class FormTextView : FrameLayout {

    constructor(
        context: Context,
        attributes: AttributeSet
    ) : super(context, attributes) {
        setupTextView(attributes)
    }

    constructor(
        context: Context,
        attributes: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributes, defStyleAttr) {
        setupTextView(attributes)
    }

    private fun getAttributesArray(attrs: AttributeSet): TypedArray {
        return context.obtainStyledAttributes(
            attrs,
            R.styleable.FormTextView
        )
    }

    private fun inflateView() {
        // Passing true attaches the layout's views to this view, so the synthetic view properties
        // used below resolve only after this runs.
        LayoutInflater.from(context).inflate(
            R.layout.view_form_text,
            this,
            true
        )
    }

    private fun setEdit(attr: TypedArray) {
        // Styleable index 2: whether the edit icon is visible
        when (attr.getBoolean(R.styleable.FormTextView_editable, false)) {
            true -> {
                detailsContractEditIcon.show()
            }
            else -> {
                detailsContractEditIcon.setInvisible()
                setAction(attr)
            }
        }
    }

    private fun setAction(attr: TypedArray) {
        // Styleable index 1: action label
        val action = attr.getString(R.styleable.FormTextView_actionText)
        // With no action text, the action view keeps whatever visibility the layout gives it.
        if (action.isNullOrBlank()) {
            return
        }

        detailsContractAction.text = attr.getString(R.styleable.FormTextView_actionText)
        showAction()
    }

    private fun setId(attr: TypedArray) {
        // Styleable indices 7, 4 and 3: resource id names for the value, edit icon and action views
        attr.getString(R.styleable.FormTextView_valueViewId)?.let {
            // The name is looked up as an id resource in the app package, so a name matching
            // R.id.x yields that id, while a name with no such resource yields 0, which is still
            // assigned.
            detailsContractValue.id = attr.resources.getIdentifier(it, "id", context.packageName)
        }

        attr.getString(R.styleable.FormTextView_editIconViewId)?.let {
            detailsContractEditIcon.id = attr.resources.getIdentifier(it, "id", context.packageName)
        }

        attr.getString(R.styleable.FormTextView_actionViewId)?.let {
            detailsContractAction.id = attr.resources.getIdentifier(it, "id", context.packageName)
        }
    }

    private fun setupTextView(attrs: AttributeSet) {
        inflateView()
        val attr = getAttributesArray(attrs)
        detailsContractValue.text = attr.getString(
            R.styleable.FormTextView_valueText
        )
        detailsContractTitle.text = attr.getString(
            R.styleable.FormTextView_titleText
        )

        switchDivider(attr)
        setEdit(attr)
        setId(attr)
        // Recycling comes last because switchDivider, setEdit and setId all read from this same
        // array.
        attr.recycle()
    }

    private fun switchDivider(attr: TypedArray) {
        // Styleable index 8: whether the divider is hidden
        when (attr.getBoolean(R.styleable.FormTextView_hideDivider, false)) {
            true -> {
                dividerInterest.setGone()
            }
            false -> {
                dividerInterest.show()
            }
        }
    }

    /**
     * Each call replaces the icon's previous click listener, and setActionClick does the same for
     * the action view.
     */
    fun setEditAction(editClick: () -> Unit) =
        detailsContractEditIcon.setOnClickListener { editClick() }

    fun setActionClick(actionClick: () -> Unit) =
        detailsContractAction.setOnClickListener { actionClick() }

    fun showAction() = detailsContractAction.show()
    fun hideAction() = detailsContractAction.setInvisible()
    fun hideEditButton() = detailsContractEditIcon.setInvisible()

    fun getTextValue() = detailsContractValue.text.toString()
    fun getEditImage() = detailsContractEditIcon
}
