/*
 * Keeps a fixed suffix, preceded by a space, at the end of the text of a BaseEditText's inner
 * EditText. A TextWatcher compares each edit with currentText, the last accepted text. Edits that
 * start inside the suffix, or deletions that break it, are reverted to currentText. Text lacking
 * the suffix gets it appended. After each rewrite the caret is placed just before the suffix.
 */
package pl.welnolia.mtauron.ui.paymentArchive.filter

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText
import pl.welnolia.mtauron.view.BaseEditText

fun BaseEditText.addSuffix(suffix: String) {
    val editText = this.editText
    val formattedSuffix = " $suffix"
    // currentText always includes the suffix once set, and beforeTextChanged's flag is read and
    // cleared in afterTextChanged.
    var currentText = ""
    var isSuffixModified = false

    fun setCursorPosition() {
        Selection.setSelection(editText.editableText, editText.editableText.length - formattedSuffix.length)
    }

    fun setEditText() {
        editText.setText(currentText)
        setCursorPosition()
    }

    editText.addTextChangedListener(object : TextWatcher {

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            sequence?.let {
                // Index where the suffix and its space begin. For the suffix "kg" in "5 kg" it is
                // 4 - 3 = 1. An edit starting at 2 or later touches "kg", while one at 1 (the
                // space) is caught in afterTextChanged instead.
                val cursorPosition = sequence.length - formattedSuffix.length
                // The isNotEmpty check keeps the first keystroke into an empty field from
                // counting, since the computed index is negative there.
                if (sequence.isNotEmpty() && start > cursorPosition) isSuffixModified = true
            }
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            val formattedText = editable.toString()
            when {
                isSuffixModified -> {
                    // Cleared before setEditText, because setText re-enters this watcher and a
                    // still-set flag would revert again.
                    isSuffixModified = false
                    setEditText()
                }
                // Deleting the space of "5 kg" leaves the shorter "5kg", so "5 kg" is restored.
                currentText.isNotEmpty() && formattedText.length < currentText.length && !formattedText.contains(formattedSuffix) -> setEditText()
                !formattedText.contains(formattedSuffix) -> {
                    // Typing "5" into an empty field with suffix "kg" stores "5 kg", and the caret
                    // goes to 4 - 3 = 1.
                    currentText = "$formattedText$formattedSuffix"
                    setEditText()
                }
                else -> {
                    currentText = formattedText
                }
            }
        }
    })
}
