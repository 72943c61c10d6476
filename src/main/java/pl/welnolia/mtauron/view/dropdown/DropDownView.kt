/*
 * Works as a single-select dropdown made of a title, a clickable container and a list fed by
 * DropDownAdapter. Clicking the container sets isExpanded, whose observer calls
 * switchVisibilityWithGone on the list. Choosing a row emits its pair through the adapter's
 * subject. That sets selectedItem, which is shown in the title, and assigns false to isExpanded.
 * The subscription lives in a CompositeDisposable that is cleared when a child view is removed.
 * Callers supply the choices with setupPossibleValues.
 */
package pl.welnolia.mtauron.view.dropdown

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import kotlin.properties.Delegates
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.utils.android.switchVisibilityWithGone

class DropDownView : ConstraintLayout {

    private val subscriptionCompositeDisposable = CompositeDisposable()

    private val layoutManager = LinearLayoutManager(context)

    private val adapter = DropDownAdapter()

    /**
     * The callback ignores the old and new values, so every assignment calls
     * switchVisibilityWithGone once, including assigning true when the value is already true. The
     * initial false changes no visibility.
     */
    var isExpanded: Boolean by Delegates.observable(false) { _, _, _ ->
        findViewById<RecyclerView>(R.id.dropdownValues)?.switchVisibilityWithGone()
    }

    /**
     * Only the first string of the pair is shown. Null clears the title text, so the title's hint
     * shows again.
     */
    var selectedItem: Pair<String, String>? by Delegates.observable(null) { _, _, cdaModel ->
        findViewById<TextView>(R.id.chooseDateFilterViewTitle)?.let {
            it.text = cdaModel?.first
        }
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        setupView(attributes)
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    ) {
        setupView(attributes)
    }

    private fun getAttributesArray(set: AttributeSet): TypedArray =
        context.obtainStyledAttributes(set, R.styleable.DropDownView)

    private fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.view_dropdown, this, true)
    }


    private fun initList() {
        findViewById<RecyclerView>(R.id.dropdownValues).apply {
            layoutManager = this@DropDownView.layoutManager
            adapter = this@DropDownView.adapter
        }

        // Each tap stores the tapped pair and assigns false to isExpanded.
        subscriptionCompositeDisposable.add(
            adapter.itemClickedSubject
                .subscribe {
                    this@DropDownView.selectedItem = it
                    this@DropDownView.isExpanded = false
                }
        )

        // Assigns true even when the list is already expanded, which runs the isExpanded observer
        // again.
        findViewById<ConstraintLayout>(R.id.dropdownContainer)?.setOnClickListener {
            this@DropDownView.isExpanded = true
        }
    }

    private fun setupView(set: AttributeSet) {
        inflateView()

        val attributesArray = getAttributesArray(set)

        findViewById<TextView>(R.id.chooseDateFilterViewTitle).apply {
            hint = attributesArray.getString(R.styleable.DropDownView_android_hint)
        }
        // The array is recycled after the hint is read and before initList, which needs no
        // attributes.
        attributesArray.recycle()

        initList()
    }

    fun setupPossibleValues(items: List<Pair<String, String>>) {
        adapter.items = items
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        // Disposes the click subscription when any child is removed. After that, taps no longer
        // change selectedItem, and nothing here subscribes again.
        subscriptionCompositeDisposable.clear()
    }

}
