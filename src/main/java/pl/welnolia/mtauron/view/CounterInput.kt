/*
 * Builds a six-cell meter-reading entry from DigitInput children and publishes the reading
 * whenever any cell changes. Each cell's inputObservable feeds handleCounterCharEntered, which
 * first publishes the whole reading on counterValueEntered. When a character was entered, it then
 * zero-fills the blank cells before that cell and moves focus forward; when the cell was emptied,
 * it moves focus back. The reading is published as "0" until all six cells are filled.
 */
package pl.welnolia.mtauron.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.utils.itemsBefore

class CounterInput : FrameLayout {

    /**
     * Lazy, so the lookups run only after inflateView has added the children; list order defines
     * digit order, with index 0 as the leftmost digit.
     */
    private val inputList: List<DigitInput> by lazy {
        listOf(
            findViewById<DigitInput>(R.id.counterReadingInput0Parent),
            findViewById<DigitInput>(R.id.counterReadingInput1Parent),
            findViewById<DigitInput>(R.id.counterReadingInput2Parent),
            findViewById<DigitInput>(R.id.counterReadingInput3Parent),
            findViewById<DigitInput>(R.id.counterReadingInput4Parent),
            findViewById<DigitInput>(R.id.counterReadingInput5Parent)
        )
    }

    companion object {
        /**
         * Matches the number of cells in inputList, so a shorter concatenation means a blank cell
         * remains.
         */
        const val CORRECT_COUNTER_VALUE_SIZE = 6
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        setupCounterInput(attributes)
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(context, attributes, defStyleAttr) {
        setupCounterInput(attributes)
    }

    val counterValueEntered: PublishSubject<String> = PublishSubject.create()

    /**
     * Focus advances only from a non-blank cell that is not the last one; for index 5 the check 6
     * < 6 fails.
     */
    private fun canFocusNextInput(input: DigitInput): Boolean {
        return !input.getText().isBlank() && inputList.indexOf(input) + 1 < inputList.size
    }

    /**
     * Writes the zero text into each blank cell that itemsBefore yields for this index; each
     * setText fires that cell's watcher and so its own change event.
     */
    private fun fillInputsBefore(input: DigitInput) {
        inputList.itemsBefore(inputList.indexOf(input))
            .filter { it.getText().isBlank() }
            .onEach {
                it.setText(context.getString(R.string.zeroNumberText))
            }
    }

    private fun focusNextInput(input: DigitInput) {
        inputList[inputList.indexOf(input) + 1].requestFocus()
    }

    private fun getCounterValue(): String {
        // Concatenates the cells left to right; for example, cells "1", "2" and four blanks give
        // "12".
        val counterValue = inputList.fold("") { accumulator, digitInput ->
            accumulator + digitInput.getText()
        }
        // "12" has length 2, which is below 6, so "0" is published; a full "001234" is returned
        // unchanged.
        return when (counterValue.length < CORRECT_COUNTER_VALUE_SIZE) {
            true -> "0"
            false -> counterValue
        }
    }

    private fun handleCharDeleted(input: DigitInput) {
        // The first cell has no predecessor, so a deletion there leaves focus in place.
        if (inputList.indexOf(input) - 1 >= 0) {
            inputList[inputList.indexOf(input) - 1].requestFocus()
        }
    }

    private fun handleCounterCharEntered(value: CharSequence, input: DigitInput) {
        // Published before the zero-fill, so the value reflects the cells as they are at this
        // point; the fills then trigger their own events.
        counterValueEntered.onNext(getCounterValue())
        // DigitInput keeps at most one character, so length 1 means a character was entered and an
        // empty string means the cell was cleared.
        when (value.toString().length == 1) {
            true -> {
                fillInputsBefore(input)
                handleEnteredValue(input)
            }
            false -> {
                handleCharDeleted(input)
            }
        }
    }

    private fun handleEnteredValue(input: DigitInput) {
        if (canFocusNextInput(input)) focusNextInput(input)
    }

    private fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.view_counter_input, this, true)
    }

    private fun setupCounterInput(attrs: AttributeSet) {
        inflateView()
        subscribeToEnteredValue()
    }

    private fun subscribeToEnteredValue() {
        // Each subscription captures its own cell, so the handler knows which position changed.
        inputList.forEach { digitInput ->
            digitInput.inputObservable.subscribe { input ->
                handleCounterCharEntered(input, digitInput)
            }
        }
    }
}
