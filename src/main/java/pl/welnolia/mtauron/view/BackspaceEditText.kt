package pl.welnolia.mtauron.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.EditText
import io.reactivex.subjects.PublishSubject

/**
 * An EditText that reports every backspace press on backspaceSubject, also when it is empty.
 */
class BackspaceEditText(context: Context, attributes: AttributeSet?) : EditText(context, attributes) {

    val backspaceSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) backspaceSubject.onNext(Unit)
        return super.onKeyDown(keyCode, event)
    }

    // Soft keyboards delete through the input connection; a one-character delete goes on as a key press.
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? =
        super.onCreateInputConnection(outAttrs)?.let {
            object : InputConnectionWrapper(it, true) {
                override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean =
                    if (beforeLength == 1 && afterLength == 0)
                        sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                            sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
                    else super.deleteSurroundingText(beforeLength, afterLength)
            }
        }
}
