/*
 * Compound view that inflates an edit field with save and cancel buttons into itself and exposes
 * them to callers. Button clicks come out as RxJava observables, and a save click carries the
 * field's text as it is at click time. getText and setText read and write the same field directly.
 */
package pl.welnolia.mtauron.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import pl.welnolia.mtauron.R

class EditFormWithButtons : FrameLayout {
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        setupEditText(attributes)
    }
    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int)
            : super(context, attributes, defStyleAttr) {
        setupEditText(attributes)
    }

    private fun inflateView() {
        val layoutInflater = LayoutInflater.from(context)
        // Attaching to this (attachToRoot true) is what lets the later findViewById lookups
        // resolve, so every public method depends on it having run in a constructor.
        layoutInflater.inflate(R.layout.view_edit_form_with_buttons, this, true)
    }

    private fun setupEditText(attributes: AttributeSet) {
        inflateView()
    }

    // Emits the current input text each time the save button is clicked
    fun applyClicked(): Observable<String> =
        RxView.clicks(findViewById<Button>(R.id.saveChangeNameButton))
            .map { findViewById<EditText>(R.id.editableNameBlockInput).text.toString() }
            .doOnNext { }

    fun cancelClicked(): Observable<Any> =
        RxView.clicks(findViewById<Button>(R.id.cancelChangeNameButton))

    fun getText(): String = findViewById<EditText>(R.id.editableNameBlockInput).text.toString()

    fun setText(text: String) {
        findViewById<EditText>(R.id.editableNameBlockInput).setText(text)
    }
}
