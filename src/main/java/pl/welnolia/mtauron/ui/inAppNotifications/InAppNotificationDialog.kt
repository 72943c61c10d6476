/*
 * Base for the in-app notification dialogs: subclasses supply setLayout and wire their close
 * button and content view through setOnClick. The launcher must call setInAppNotification and
 * setOnDialogClosedAction before showing, because both backing properties are lateinit and
 * onDestroy invokes the closed callback. A content click is routed by action type to the system
 * browser, to a web view opened through the host activity's presenter, or to an in-app event.
 * Events navigate between MainActivity and IssueActivity according to the notification place.
 * Analytics events are logged when the dialog is created and closed, and when a link is clicked.
 */
package pl.welnolia.mtauron.ui.inAppNotifications

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.base.BaseDialog
import pl.welnolia.mtauron.data.model.inApp.ActionLinkDto
import pl.welnolia.mtauron.data.model.inApp.ActionType
import pl.welnolia.mtauron.data.model.inApp.InAppNotificationDto
import pl.welnolia.mtauron.data.model.inApp.NotificationPlace
import pl.welnolia.mtauron.data.model.issue.IssueViewType
import pl.welnolia.mtauron.ui.issue.IssueActivity
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.utils.android.logFirebaseEvent

abstract class InAppNotificationDialog : BaseDialog() {
    lateinit var inAppNotificationDto: InAppNotificationDto
    lateinit var onDialogClosed: () -> Unit
    abstract fun setLayout()

    /**
     * Only acts from IssueActivity: it opens MainActivity with a bundle naming the Event action
     * type and the target place, and does nothing from any other host.
     */
    private fun goToMainActivity(place: NotificationPlace?) {
        val bundle = Bundle()
        bundle.putString("mainActionLinkActionType", ActionType.Event.toString())
        bundle.putString("mainActionLinkNotificationPlace", place.toString())
        (activity as? BaseActivity)?.takeIf { activity is IssueActivity }
            ?.showActivity(MainActivity::class.java, false, bundle)
    }

    /**
     * Offer and manage-online places open one issue view for the object id; the invoices, meter
     * and payments places show a MainActivity section, by going back to MainActivity when hosted
     * in IssueActivity; any other place does nothing.
     */
    private fun handleActionTypeEvent(dto: ActionLinkDto) {
        when (dto.notificationPlace) {
            NotificationPlace.SingleOffer -> {
                var bundle = Bundle()
                bundle.putSerializable("issueViewType", IssueViewType.OFFER)
                bundle.putSerializable("mainActionObjectId", dto.objectId)
                if (activity is IssueActivity) {
                    openSingleIssue(bundle)
                } else
                    (activity as? MainActivity)?.showActivity(IssueActivity::class.java, bundle = bundle)
            }
            NotificationPlace.SingleManageOnline -> {
                var bundle = Bundle()
                bundle.putSerializable("issueViewType", IssueViewType.MANAGE_ONLINE)
                bundle.putSerializable("mainActionObjectId", dto.objectId)
                if (activity is IssueActivity) {
                    openSingleIssue(bundle)
                } else
                    (activity as? MainActivity)?.showActivity(IssueActivity::class.java, bundle = bundle)
            }
            NotificationPlace.AllInvoices -> {
                if (activity is IssueActivity) {
                    goToMainActivity(NotificationPlace.AllInvoices)
                } else (activity as? MainActivity)?.showMyInvoices()
            }
            NotificationPlace.MeterReading -> {
                if (activity is IssueActivity) {
                    goToMainActivity(NotificationPlace.MeterReading)
                } else (activity as MainActivity).showCounterFragment()
            }
            NotificationPlace.UpcomingPayments -> {
                if (activity is IssueActivity) {
                    goToMainActivity(NotificationPlace.UpcomingPayments)
                } else (activity as MainActivity).showContractsFragment()
            }
            else -> {

            }
        }
    }

    /**
     * Reuses the running IssueActivity by passing a new intent to its init instead of starting
     * another activity; the bundle travels under the "bundle" extra.
     */
    private fun openSingleIssue(bundle: Bundle?) {
        (activity as? IssueActivity)?.init(
            Intent(
                activity,
                IssueActivity::class.java
            ).putExtra("bundle", bundle)
        )
    }

    /**
     * Calling onCancel after dismiss makes cancel handling run when the close button or an event
     * closes the dialog, too.
     */
    override fun dismiss() {
        super.dismiss()
        onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activity.logFirebaseEvent(R.string.analyticsOpenInApp)
        super.onCreate(savedInstanceState)
    }

    /**
     * The closed callback runs before super.onDestroy; if it was never set, the lateinit access
     * throws here.
     */
    override fun onDestroy() {
        onDialogClosed()
        super.onDestroy()
    }

    fun setInAppNotification(inAppNotificationDto: InAppNotificationDto) {
        this.inAppNotificationDto = inAppNotificationDto
    }

    fun setOnDialogClosedAction(onDestroy: () -> Unit) {
        onDialogClosed = onDestroy
    }

    /**
     * The close button always dismisses; content clicks are wired only when a view is given, and a
     * null dto falls through to the empty branch.
     */
    protected fun setOnClick(closeDialogButton: View, dto: ActionLinkDto?, view: View?) {
        closeDialogButton.setOnClickListener {
            activity.logFirebaseEvent(R.string.analyticsCloseInApp)
            dismiss()
        }

        view?.setOnClickListener {
            activity.logFirebaseEvent(R.string.analyticsOpenLinkInApp)
            when (dto?.actionType) {
                ActionType.NativeBrowser -> {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(dto?.url.toString())))
                }
                ActionType.InAppWebview -> {
                    if (activity is IssueActivity) {
                        (activity as? IssueActivity)?.presenter?.launchWebviewWithToken(dto?.url.toString())
                    } else
                        (activity as? MainActivity)?.presenter?.openWebViewWithToken(dto?.url.toString())
                }
                // Only the Event action closes the dialog after acting; browser and web view
                // actions leave it open.
                ActionType.Event -> {
                    handleActionTypeEvent(dto)
                    dismiss()
                }
                else -> {}
            }
        }
    }
}
