// The views of layout activity_remarks by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.activity_remarks.*.
package kotlinx.android.synthetic.main.activity_remarks

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.view.BaseEditText
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

/**
 * header is a broad name defined on every Activity. Star-importing another package that also
 * declares Activity.header would make the reference ambiguous.
 */
val Activity.header: HeaderComponent get() = findCachedViewById(R.id.header)
val Activity.leaveCommentViewWantAReply: CheckBox get() = findCachedViewById(R.id.leaveCommentViewWantAReply)
/**
 * Named like a divider but typed as a bare View, so only View members apply.
 */
val Activity.dividerAttachmentCheckBox: View get() = findCachedViewById(R.id.dividerAttachmentCheckBox)
/**
 * Both reply inputs are BaseEditText, each under its own id.
 */
val Activity.leaveCommentViewEmailReplyInput: BaseEditText get() = findCachedViewById(R.id.leaveCommentViewEmailReplyInput)
val Activity.leaveCommentViewPhoneReplyInput: BaseEditText get() = findCachedViewById(R.id.leaveCommentViewPhoneReplyInput)
