/*
 * Single filter chip made of a label and a delete icon, inflated from view_filter. The label and,
 * optionally, the ids of both inner views come from the FilterItemView styleable attributes. A tap
 * on the icon is published through deletePublishSubject for the owning list to act on.
 */
package pl.welnolia.mtauron.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.utils.android.switchVisibility

class FilterItemView : FrameLayout {

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        setupTextView(attributes)
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int)
            : super(context, attributes, defStyleAttr) {
        setupTextView(attributes)
    }

    var deletePublishSubject: PublishSubject<Any> = PublishSubject.create()

    private fun getAttributesArray(attributes: AttributeSet): TypedArray =
        context.obtainStyledAttributes(
            attributes,
            R.styleable.FilterItemView
        )

    private fun inflateView() {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.view_filter, this, true)
    }

    private fun setupTextView(attributes: AttributeSet) {
        inflateView()

        val styledAttributes = getAttributesArray(attributes)
        findCachedViewById<TextView>(R.id.filterViewText).text = styledAttributes.getString(R.styleable.FilterItemView_labelText)
        // Optional custom view ids given by name in the layout attributes
        styledAttributes.getString(R.styleable.FilterItemView_textViewId)?.let {
            // getIdentifier looks the name up as an id resource in the app package and returns 0
            // when no such id exists.
            findCachedViewById<TextView>(R.id.filterViewText)
                .id =
                styledAttributes.resources.getIdentifier(
                    it, "id",
                    context.packageName
                )
        }
        styledAttributes.getString(R.styleable.FilterItemView_deleteIconViewId)?.let {
            findCachedViewById<ImageView>(R.id.filterViewDeleteIcon)
                .id = styledAttributes.resources.getIdentifier(
                it, "id",
                context.packageName
            )
        }
        // The TypedArray is recycled only after both optional ids have been read, since each
        // getString needs it open.
        styledAttributes.recycle()

        // The emitted value carries no data; the subscriber decides which filter field the tap
        // clears.
        findCachedViewById<ImageView>(R.id.filterViewDeleteIcon).setOnClickListener {
            deletePublishSubject.onNext(Unit)
        }

    }

    fun setText(text: String) {
        findCachedViewById<TextView>(R.id.filterViewText).text = text
    }

    /**
     * newState is passed straight to switchVisibility for the delete icon.
     */
    fun switchDeleteVisibility(newState: Boolean) {
        findCachedViewById<ImageView>(R.id.filterViewDeleteIcon).switchVisibility(newState)
    }
}
