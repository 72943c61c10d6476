/*
 * The remarks screen. It inflates its layout and attaches itself to an injected RemarksPresenter.
 * It exposes the header close clicks and the reply checkbox toggles as observables. It shows,
 * hides or focuses the reply inputs when the presenter calls it.
 */
package pl.welnolia.mtauron.ui.remarks

import android.os.Bundle
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import kotlinx.android.synthetic.main.activity_remarks.*
import io.reactivex.Observable
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.setInvisible
import pl.welnolia.mtauron.core.utils.android.show
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class RemarksActivity : BaseActivity(), RemarksView {

    val preseneter by inject<RemarksPresenter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remarks)
        // The presenter subscribes to view observables inside attachView, and those observables
        // use the layout's views, so this call must come after setContentView.
        preseneter.attachView(this)
    }

    override fun closedClicked(): Observable<Any> {
        return header.closeButtonClickedDisposable
    }

    override fun closeView() {
        // Closing goes through the normal back-press handling instead of calling finish directly.
        this.onBackPressed()
    }

    override fun clickFeedbackCheckBox(): Observable<Boolean> {
        // skipInitialValue drops the state emitted on subscription, so only user toggles reach the
        // presenter. throttleLatest with emitLast true passes the first toggle at once, then at
        // most one value per 500 ms, and still delivers the final state.
        return RxCompoundButton.checkedChanges(leaveCommentViewWantAReply).skipInitialValue()
                .observeOn(AndroidSchedulers.mainThread())
                .throttleLatest(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread(), true)
    }

    override fun showFeedbackPart() {
        leaveCommentViewEmailReplyInput.show()
        leaveCommentViewPhoneReplyInput.show()
        dividerAttachmentCheckBox.show()
    }

    override fun hideFeedbackPart() {
        leaveCommentViewEmailReplyInput.setGone()
        leaveCommentViewPhoneReplyInput.setGone()
        dividerAttachmentCheckBox.setInvisible()
    }

    override fun moveToEmailField() {
        leaveCommentViewEmailReplyInput.requestFocus()
    }

}
