/*
 * Shows a terminal-picker title bar that switches between a choose state and a close state and
 * reports each switch through two subjects. Tapping the label or the choose icon emits on
 * onShowTerminalsClicked, clears the label and swaps the choose icon for the close icon. Tapping
 * the close icon, or calling handleClose, emits on onCloseTerminalsClicked, clears the label and
 * swaps the icons back. setTerminal fills the label from outside, and each constructor inflates
 * the layout before the click listeners look up its children.
 */
package pl.welnolia.mtauron.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.utils.android.setInvisible
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.helpdesk.TerminalDto

class ChooseTerminalTitleView : FrameLayout {

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        setupView(attributes)
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(context, attributes, defStyleAttr) {
        setupView(attributes)
    }

    /**
     * Both subjects carry only Unit, so subscribers learn that a tap happened and nothing more; as
     * PublishSubjects they do not replay taps made before a subscription.
     */
    val onShowTerminalsClicked: PublishSubject<Unit> = PublishSubject.create()
    val onCloseTerminalsClicked: PublishSubject<Unit> = PublishSubject.create()

    fun setTerminal(dto: TerminalDto?) {
        // The name part falls back to the ContractTitleText string when dto or its customName is
        // null.
        findViewById<Button>(R.id.pokViewChooseTerminal).text =
            "${dto?.customName ?: context.getString(R.string.ContractTitleText)}, ${dto?.addressData?.fullAddressOneLine}"
    }

    private fun clearInput() {
        findViewById<Button>(R.id.pokViewChooseTerminal).text = ""
    }

    private fun handleChoose() {
        // The event is emitted before the label is cleared, so subscribers run while the old text
        // is still shown.
        onShowTerminalsClicked.onNext(Unit)
        clearInput()
        findViewById<ImageView>(R.id.pokViewChoosePokButton).setInvisible()
        findViewById<ImageView>(R.id.pokViewClosePokButton).show()
    }

    /**
     * Public, so the host can collapse the picker from code; doing so still emits the close event.
     */
    fun handleClose() {
        onCloseTerminalsClicked.onNext(Unit)
        clearInput()
        findViewById<ImageView>(R.id.pokViewChoosePokButton).show()
        findViewById<ImageView>(R.id.pokViewClosePokButton).setInvisible()
    }

    private fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.layout_choose_terminal_title_view, this, true)
    }

    private fun setupView(attrs: AttributeSet) {
        inflateView()
        findViewById<Button>(R.id.pokViewChooseTerminal).setOnClickListener {
            handleChoose()
        }
        findViewById<ImageView>(R.id.pokViewChoosePokButton).setOnClickListener {
            handleChoose()
        }
        findViewById<ImageView>(R.id.pokViewClosePokButton).setOnClickListener {
            handleClose()
        }
    }
}
