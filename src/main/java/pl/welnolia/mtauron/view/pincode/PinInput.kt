/*
 * Builds a four-digit PIN entry widget from four shaded edit fields inflated from a layout. When a
 * field gets non-blank text, focus moves to the next field. Any text change in the fourth field
 * checks the combined length and, when it is four, publishes the joined PIN on pinInputedSubject.
 * A backspace event moves focus back one field, or calls lastInputDeleteEvent from the first
 * field. Gaining focus clears the focused field, and focus on the first field clears all four, so
 * entry starts over.
 */
package pl.welnolia.mtauron.view.pincode

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.view_pin_input.view.*

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.view.BackspaceEditText
import pl.welnolia.mtauron.view.ShadeEditText

class PinInput : FrameLayout {

    /**
     * Emits the joined PIN whenever the fourth field changes while all fields together hold
     * exactly CORRECT_PIN_LENGHT characters; as a PublishSubject it gives no earlier PIN to late
     * subscribers.
     */
    val pinInputedSubject = PublishSubject.create<String>()

    /**
     * Lazy so the synthetic view lookups run only after inflateView has added the layout; position
     * i here matches position i in the two lists below.
     */
    val pinInputParentList
            by lazy {
                listOf(pinInput1Parent, pinInput2Parent, pinInput3Parent, pinInput4Parent)
            }

    val pinInputEditTextIdList
            by lazy {
                listOf(R.id.pinInput1, R.id.pinInput2, R.id.pinInput3, R.id.pinInput4)
            }

    /**
     * Each element is a separate text-change observable, subscribed by position in
     * setupSubscriptionToCharsEntered.
     */
    val pinInputEnteredMethodList
            by lazy {
                listOf(pinInput1Entered(), pinInput2Entered(), pinInput3Entered(), pinInput4Entered())
            }

    /**
     * Defaults to a no-op, so a backspace in the first field does nothing until a handler is set.
     */
    private var lastInputDeleteEvent: () -> Unit = {}

    fun setLastInputDeleteEvent(event: () -> Unit) { lastInputDeleteEvent = event }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        setupPinInput(attributes)
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(context, attributes, defStyleAttr) {
        setupPinInput(attributes)
    }

    private fun handleFocusOnFirstItem() {
        RxView.focusChanges(pinInput1Parent.pinInput1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it) clearPin()
                    pinInput1Parent.handleShadow(it)
                }, { })
    }

    internal fun handleLastPinInputEntered(sequence: CharSequence) {
        // The check reads all four fields, not just the last; for example "1", "", "3", "4" joins
        // to length 3 and publishes nothing.
        if (isCorrectPin(sequence)) {
            pinInputedSubject.onNext(getPinCode())
        }
    }

    internal fun handlePinCharEntered(sequence: CharSequence, nextField: ShadeEditText) {
        // A change that leaves the field empty or whitespace keeps focus where it is, so deleting
        // a digit does not jump forward.
        if (sequence.isNotBlank()) {
            nextField.requestFocus()
        }
    }

    private fun handlePinInputEditText(shadeEditText: ShadeEditText, index: Int) {
        RxView.focusChanges(shadeEditText.findViewById(pinInputEditTextIdList[index]))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ focus ->
                    if (focus) {
                        // Clearing on focus makes a revisited field take a new digit instead of
                        // appending to the old one.
                        shadeEditText.clear()
                    }
                    shadeEditText.handleShadow(focus)
                }, { })
        shadeEditText.findViewById<BackspaceEditText>(pinInputEditTextIdList[index])
                .backspaceSubject
                .subscribe {
                    // A backspace in the first field has no previous field to go to, so it is
                    // reported through lastInputDeleteEvent instead.
                    if (index > 0) {
                        // Focus is requested on the previous field's parent view rather than its
                        // inner edit text.
                        pinInputParentList[index - 1].requestFocus()
                    } else {
                        lastInputDeleteEvent()
                    }
                }

    }

    private fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.view_pin_input, this, true)
    }

    private fun isCorrectPin(sequence: CharSequence): Boolean {
        return this.getPinCode().length == CORRECT_PIN_LENGHT
    }

    internal fun pinInput1Entered() =
            RxTextView.textChanges(pinInput1Parent.findViewById<TextView>(R.id.pinInput1))
                    .observeOn(AndroidSchedulers.mainThread())

    internal fun pinInput2Entered() =
            RxTextView.textChanges(pinInput2Parent.findViewById<TextView>(R.id.pinInput2))
                    .observeOn(AndroidSchedulers.mainThread())

    internal fun pinInput3Entered() =
            RxTextView.textChanges(pinInput3Parent.findViewById<TextView>(R.id.pinInput3))
                    .observeOn(AndroidSchedulers.mainThread())

    internal fun pinInput4Entered() =
            RxTextView.textChanges(pinInput4Parent.findViewById<TextView>(R.id.pinInput4))
                    .observeOn(AndroidSchedulers.mainThread())

    private fun setupPinInput(set: AttributeSet) {
        // Inflation must come first because both subscription steps resolve the inflated child
        // views.
        inflateView()
        setupSubscriptionToCharsEntered()
        subscribeToEventsChanged()
    }

    private fun setupSubscriptionToCharsEntered() {
        pinInputEnteredMethodList.forEachIndexed { index, observable ->
            observable.subscribe {
                // Indices 0 to 2 pass focus to the following field; index 3 is the last field and
                // checks the complete PIN instead.
                if (index < 3) {
                    handlePinCharEntered(it, pinInputParentList[index + 1])
                } else {
                    handleLastPinInputEntered(it)
                }
            }
        }
    }

    private fun subscribeToEventsChanged() {
        pinInputParentList.forEachIndexed { index, shadeEditText ->
            handlePinInputEditText(shadeEditText, index)
        }
        handleFocusOnFirstItem()
    }

    fun clearPin() {
        pinInputParentList.forEach {
            it.clear()
        }
    }

    fun getPinCode(): String {
        // Fields are joined in order, and empty fields add nothing, so any missing digit makes the
        // result shorter than four.
        return pinInput1Parent.text.toString() +
                pinInput2Parent.text.toString() +
                pinInput3Parent.text.toString() +
                pinInput4Parent.text.toString()
    }

    fun hideError() {
        pinInputParentList.forEach {
            it.hideError()
        }
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Sends focus to the first field before the default handling; that field's focus
        // subscription then clears the whole PIN.
        pinInput1Parent.requestFocus()
        return super.requestFocus(direction, previouslyFocusedRect)
    }

    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        // The listener is set on each field instead of on this layout, so it reports focus changes
        // of the individual fields.
        pinInput1Parent?.onFocusChangeListener = listener
        pinInput2Parent?.onFocusChangeListener = listener
        pinInput3Parent?.onFocusChangeListener = listener
        pinInput4Parent?.onFocusChangeListener = listener
    }

    fun showError() {
        pinInputParentList.forEach {
            it.showError()
        }
    }

    companion object {
        /**
         * Equals the number of fields; isCorrectPin compares the joined text length against it.
         */
        const val CORRECT_PIN_LENGHT = 4
    }
}
