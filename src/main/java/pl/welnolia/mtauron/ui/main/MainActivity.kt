/*
 * Runs the app's main screen: it swaps fragments in one container in response to the bottom bar,
 * the side drawer and push-notification extras, and it is the view that MainActivityPresenter
 * calls back into for dialogs, web views, device registration, phone calls and the flashlight.
 * Several fields tie the flows together. menuItems drives the drawer animation and tab
 * deselection. isHelpDeskOpened decides whether drawer sliding or the helpdesk owns the dimmed
 * background. onDrawerClosed holds an action deferred until the drawer finishes closing.
 * notificationAction carries the push place from the intent to navigation and read-marking.
 * onCreate must build menuItems before any listener iterates it. The presenter is attached there
 * and detached in onDestroy, and the flashlight uses the camera2 torch on API 23+ or a held legacy
 * Camera, which onPause releases.
 */
package pl.welnolia.mtauron.ui.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ApiException
import com.google.firebase.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.messaging
import com.jakewharton.rxbinding2.view.RxView
import com.tbruyelle.rxpermissions2.RxPermissions
import jp.wasabeef.blurry.Blurry
import com.huawei.hms.aaid.HmsInstanceId
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.reflect.KMutableProperty0
import kotlinx.android.synthetic.main.activity_main.*
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.DrawerAnimationConfig
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.app.NavigationBarConfig
import pl.welnolia.mtauron.app.WebViewConfig
import pl.welnolia.mtauron.base.BaseFragment
import pl.welnolia.mtauron.base.FragmentTypeGroup
import pl.welnolia.mtauron.base.LoadingActivity
import pl.welnolia.mtauron.base.dialogs.ConfirmationDialog
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.core.utils.emitItemWithDelay
import pl.welnolia.mtauron.core.utils.toItemsObservable
import pl.welnolia.mtauron.core.utils.android.fadeIn
import pl.welnolia.mtauron.core.utils.android.fadeOut
import pl.welnolia.mtauron.core.utils.android.isNotVisible
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.setInvisible
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.core.utils.android.switchVisibility
import pl.welnolia.mtauron.data.NotificationAction
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.data.model.contract.CustomerPhoneNumberDto
import pl.welnolia.mtauron.data.model.inApp.ActionType
import pl.welnolia.mtauron.data.model.inApp.NotificationPlace
import pl.welnolia.mtauron.data.model.issue.IssueViewType
import pl.welnolia.mtauron.data.model.meter.MeterDto
import pl.welnolia.mtauron.helpdesk.HelpdeskView
import pl.welnolia.mtauron.paymentheader.CheckboxChecked
import pl.welnolia.mtauron.tooltip.dialog.TooltipBottomSheetDialog
import pl.welnolia.mtauron.tooltip.model.Tooltip
import pl.welnolia.mtauron.tooltip.model.TooltipPage
import pl.welnolia.mtauron.ui.archive.archiveList.ArchiveListFragment
import pl.welnolia.mtauron.ui.archive.readingHistory.ReadingHistoryFragment
import pl.welnolia.mtauron.ui.archive.usageHistory.usageHistory.UsageHistoryFragment
import pl.welnolia.mtauron.ui.conveyCounter.ConveyCounterActivity
import pl.welnolia.mtauron.ui.counter.CounterFragment
import pl.welnolia.mtauron.ui.enterMeter.EnterMeterFragment
import pl.welnolia.mtauron.ui.enterMeterResultSuccess.EnterControlMeterResultSuccessFragment
import pl.welnolia.mtauron.ui.enterMeterResultSuccess.EnterMeterResultSuccessFragment
import pl.welnolia.mtauron.ui.helpdesk.phones.HelpdeskPhonesActivity
import pl.welnolia.mtauron.ui.inAppNotifications.InAppDialogLauncher
import pl.welnolia.mtauron.ui.invoiceArchive.InvoiceArchiveFragment
import pl.welnolia.mtauron.ui.invoiceArchive.InvoiceArchiveNavigation
import pl.welnolia.mtauron.ui.issue.IssueActivity
import pl.welnolia.mtauron.ui.landingScreen.LandingScreenActivity
import pl.welnolia.mtauron.ui.myAccount.MyAccountActivity
import pl.welnolia.mtauron.ui.notificationCenter.NotificationCenterActivity
import pl.welnolia.mtauron.ui.orderCall.OrderCallActivity
import pl.welnolia.mtauron.ui.payment.PaymentActivity
import pl.welnolia.mtauron.ui.payment.PaymentStartType
import pl.welnolia.mtauron.ui.paymentArchive.PaymentArchiveNavigation
import pl.welnolia.mtauron.ui.paymentArchive.data.PaymentArchive
import pl.welnolia.mtauron.ui.paymentArchive.details.PaymentArchiveDetailsFragment
import pl.welnolia.mtauron.ui.paymentArchive.list.PaymentArchiveFragment
import pl.welnolia.mtauron.ui.paymentsView.contractList.ContractsFragment
import pl.welnolia.mtauron.ui.paymentsView.invoice.InvoiceListFragment
import pl.welnolia.mtauron.ui.ppeList.PPEFragment
import pl.welnolia.mtauron.ui.rateMe.RateMeDialog
import pl.welnolia.mtauron.ui.remarks.RemarksActivity
import pl.welnolia.mtauron.ui.renewal.RenewalActivity
import pl.welnolia.mtauron.ui.selfServices.changePhoneNumber.ChangeContractPhoneNumberActivity
import pl.welnolia.mtauron.ui.settings.settingsList.SettingsActivity
import pl.welnolia.mtauron.ui.webView.WebViewActivity
import pl.welnolia.mtauron.utils.PlatformTypeUtils
import pl.welnolia.mtauron.utils.android.isFlashAvailable
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import pl.welnolia.mtauron.utils.android.logFirebaseEventWithBundle
import pl.welnolia.mtauron.utils.android.logHMSEventWithBundle
import pl.welnolia.mtauron.utils.android.startUrlIntentInBrowser
import pl.welnolia.mtauron.utils.android.startUrlIntentInWebView
import pl.welnolia.mtauron.utils.android.startUrlIntentInWebViewWithRedirect
import pl.welnolia.mtauron.view.MenuItemView

/**
 * One activity serves all four view contracts, so the presenter, the helpdesk menu and the archive
 * fragments all navigate by calling methods declared here.
 */
class MainActivity : LoadingActivity(),
    MainActivityView,
    HelpdeskView,
    InvoiceArchiveNavigation,
    PaymentArchiveNavigation {

    companion object {
        /**
         * Both keys go into the Bundle passed to IssueActivity; ISSUE_DETAILS_ID_KEY is also the
         * key read for the issue id from an incoming push bundle.
         */
        const val ISSUE_VIEW_TYPE_KEY = "issueViewType"
        const val ISSUE_DETAILS_ID_KEY = "mainActionObjectId"
        /**
         * Asset names assigned to ConfirmationDialog.animationFileName before the renewal and
         * phone-number dialogs are shown.
         */
        const val RENEWAL_ANIMATION = "timeAnimation.json"
        const val PHONE_UPDATE_ANIMATION = "numberAnimation.json"
        const val FILTERS_REQUEST_CODE = 1005
        const val DATE_FILTER_REQUEST_CODE = 1006
        /**
         * Radius and sampling passed to Blurry when the drawer background is blurred in
         * blurBackground.
         */
        const val BLUR_RADIUS = 10
        const val BLUR_SAMPLING = 2
    }

    /**
     * Resolved lazily through Koin on first access; onCreate attaches this activity to it before
     * any presenter call is made.
     */
    val presenter: MainActivityPresenter by inject()
    private val inAppDialogLauncher by inject<InAppDialogLauncher>()

    /**
     * Each fragment is resolved once per activity through the lazy delegate, so every show call
     * re-adds the same instance and any arguments set on it replace the previous ones.
     */
    private val contractsFragment by inject<ContractsFragment>()
    private val counterFragment by inject<CounterFragment>()
    private val invoicesListFragment by inject<InvoiceListFragment>()
    private val ppeFragment by inject<PPEFragment>()
    private val archiveListFragment by inject<ArchiveListFragment>()

    private val archivePaymentDetailsFragment by inject<PaymentArchiveDetailsFragment>()
    private val archivePaymentFragment by inject<PaymentArchiveFragment>()
    private val archiveInvoiceFragment by inject<InvoiceArchiveFragment>()

    private val usageHistoryFragment by inject<UsageHistoryFragment>()
    private val readingHistoryFragment by inject<ReadingHistoryFragment>()
    private val collectPhoneDialog by inject<ConfirmationDialog>()

    /**
     * Snapshot of drawerLayout constraints taken in setupDrawer before any item animation;
     * handleCloseDrawer re-applies it so the menu items return to their start positions and can
     * slide in again on the next opening.
     */
    private var drawerStartConstraintSet = ConstraintSet()
    /**
     * Assigned only in setupMenuItems; its order is the order in which items slide in, and
     * handleRenewalInfo may later insert one more item.
     */
    private lateinit var menuItems: MutableList<MenuItemView>
    /**
     * True between showHelpdeskMenu and hideHelpdeskMenu; while true, drawer sliding leaves the
     * background alpha alone and closeDrawer does not fade the background out.
     */
    private var isHelpDeskOpened = false
    /**
     * Used only on the pre-M flashlight path: opened lazily by changeCameraFlashMode and released
     * and nulled in handleCameraOnPause so the next use reopens it.
     */
    private var camera: Camera? = null
    override val layoutToBlur: View by lazy { mainDrawer }
    /**
     * setFlashlightIconActiveState pushes each state here; as a PublishSubject it gives
     * subscribers only the values emitted after they subscribe.
     */
    var flashlightState: PublishSubject<Boolean> = PublishSubject.create()
    private val rateMeDialog: RateMeDialog by inject()
    /**
     * Copied from the DTO in showCollectPhoneDialog and forwarded as extras by
     * showChangePhoneNumber; the empty-number dialog leaves them unchanged, initially "" and 0.
     */
    private var phoneNumber: String? = ""
    private var contractCount: Int? = 0
    /**
     * Set by prepareRateMe and consumed once by the next showCounterFragment, which then resets
     * it.
     */
    private var shouldDisplayRateMe = false
    private val renewalDialog by inject<ConfirmationDialog>()
    /**
     * Notification place read from the push extras in readNotificationData;
     * handleNotificationEvent switches on it, and showContractsFragment clears it.
     */
    private var notificationAction: String? = null
    /**
     * Deferred action run by the drawer listener on every close; onDrawerOpened resets it to a
     * no-op, so an action set while the drawer is closed is dropped once the drawer opens.
     */
    private var onDrawerClosed: () -> Unit = {}

    /**
     * Dismisses the dialog before starting RenewalActivity so it does not stay on top of the
     * returning screen.
     */
    private fun onRenewalDialogAccept() {
        renewalDialog.dismiss()
        logFirebaseEvent(R.string.analyticsRenewContractClickLinkDialog)
        showRenewalActivity()
    }

    private fun onRenewalDialogCancel() {
        renewalDialog.dismiss()
        logFirebaseEvent(R.string.analyticsRenewContractClickCloseDialog)
    }

    /**
     * The calls in onCreate run in a set order: inflate, attach the presenter, hide demo-only
     * buttons, build menuItems, build the layout and listeners, handle push extras, then start the
     * presenter checks and dialogs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        presenter.attachView(this)
        (application as? MWelnoliaApplication)?.let {
            if (it.isDemo) {
                sideMenuSearchPlannedOffAndAccidentsButton.setGone()
                sideMenuReportAnAccidentButton.setGone()
            }
        }
        // Must precede setupLayout, because the drawer listener and the tab handlers iterate the
        // lateinit menuItems.
        setupMenuItems()
        setupLayout()
        // Runs after setupLayout has shown the contracts fragment, so a push action can replace
        // that fragment or open another activity straight away.
        readNotificationData(intent)
        setHelpdeskListener()
        presenter.checkAccountInformation()
        checkDemoTooltips()
        // Requested here whatever the demo flag, while the contracts tab handler requests the same
        // place only outside demo mode.
        inAppDialogLauncher.getInAppNotifications(NotificationPlace.UpcomingPayments, fragmentManager)
        (application as? MWelnoliaApplication)?.let { if (!it.isDemo) presenter.checkCustomerPhoneNumber() }

        // getPreferences is this activity's own private preferences file; the token is stored
        // there under key "fb", separately from the registration done in registerFirebaseToken.
        Firebase.messaging.token.addOnSuccessListener {
            getPreferences(Context.MODE_PRIVATE).edit().putString("fb", it).apply()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Payment screens are started with RATE_ME_RESULT_CODE, so only a successful return from them
     * shows the rate-me dialog here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (shouldShowRateMe(requestCode, resultCode)) {
            logFirebaseEvent(R.string.analyticsRateMeShownSuccesPayment)
            handleRateMeResult()
        }
    }

    // RATE_ME_RESULT_CODE is the request code used when starting PaymentActivity
    private fun shouldShowRateMe(requestCode: Int, resultCode: Int) = requestCode == RateMeDialog.RATE_ME_RESULT_CODE && resultCode == Activity.RESULT_OK

    /**
     * Tapping the dimmed background hides an open helpdesk menu; blurBackground later replaces
     * this listener on the same view.
     */
    private fun setupContactButton() {
        floatingMenuLayoutBackground.setOnClickListener { hideHelpdeskMenu() }
    }

    /**
     * The constraint snapshot must be cloned before any item animation alters drawerLayout. The
     * scrim is transparent because floatingMenuLayoutBackground provides the dimming instead.
     */
    private fun setupDrawer() {
        drawerStartConstraintSet.clone(drawerLayout)
        mainDrawer.setScrimColor(resources.getColor(android.R.color.transparent))
        mainDrawer.addDrawerListener(drawerListener())
    }

    /**
     * Each listener instance keeps its own direction and animation flags, which are reset on close
     * so the items animate once per opening.
     */
    private fun drawerListener() = object : DrawerLayout.DrawerListener {

        // Offset of the previous slide event, used only to tell whether the drawer is opening or
        // closing.
        var lastDrawerSlidePosition = 0f
        var isDrawerOpening = false
        // Set to true through the property reference in showDrawerItems and back to false in
        // onDrawerClosed, so repeated slide events start only one item animation per opening.
        var isDrawerItemsAlreadyAnimating = false

        override fun onDrawerStateChanged(newState: Int) = Unit

        // Item animation always runs; the background alpha follows the slide only while the
        // helpdesk does not own that background.
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            handleDrawerItemsAnimation(slideOffset)
            if (!isHelpDeskOpened) handleDrawerSlideOffset(slideOffset)
        }

        // The layout is reset first, then the deferred action runs (for example showHelpdeskMenu
        // from the contact button), and only then is animation re-armed for the next opening.
        override fun onDrawerClosed(drawerView: View) {
            handleCloseDrawer()
            this@MainActivity.onDrawerClosed.invoke()
            isDrawerItemsAlreadyAnimating = false
        }

        override fun onDrawerOpened(drawerView: View) {
            this@MainActivity.onDrawerClosed = {}
        }

        // Direction is taken from consecutive offsets. For example, 0.2 then 0.5 counts as
        // opening, while 0.5 then 0.4 counts as closing and never starts the animation.
        private fun handleDrawerItemsAnimation(slideOffset: Float) {
            isDrawerOpening = slideOffset > lastDrawerSlidePosition
            lastDrawerSlidePosition = slideOffset

            if (shouldDrawerItemsAnimates(slideOffset)) {
                // Passes the property itself so showDrawerItems can set the guard to true before
                // the staggered emissions begin.
                showDrawerItems(this::isDrawerItemsAlreadyAnimating)
            }
        }

        private fun shouldDrawerItemsAnimates(offset: Float) =
            !isDrawerItemsAlreadyAnimating && isDrawerOpening && offset > DrawerAnimationConfig.DRAWER_OFFSET_WHEN_ANIMATION_START
    }

    /**
     * The contracts fragment is added before the drawer and listeners are wired, so the first
     * screen exists before any tab click or push handling.
     */
    private fun setupLayout() {
        showContractsFragment()
        setupDrawer()
        setupListeners()
        setupContactButton()
    }

    private fun setupListeners() {
        setupNavigationListeners()
    }

    /**
     * Builds the animated item list: 7 items in demo mode (a close-demo button instead of logout,
     * without the outage and accident buttons) and 9 otherwise. When the application is not an
     * MWelnoliaApplication, the run branch uses the same list as non-demo. Archive, remarks,
     * my-account and renewal buttons are not in the list, so drawer closing does not hide them.
     */
    private fun setupMenuItems() {

        (application as? MWelnoliaApplication)?.let {
            if (it.isDemo) {
                menuItems = mutableListOf(
                    sideMenuConveyCounterButton,
                    sideMenuNotificationButton,
                    sideMenuOffersButton,
                    sideMenuManageOnlineButton,
                    sideMenuContactButton,
                    sideMenuSettingsButton,
                    sideMenuCloseDemoButton
                )
            } else {
                menuItems = mutableListOf(
                    sideMenuConveyCounterButton,
                    sideMenuNotificationButton,
                    sideMenuOffersButton,
                    sideMenuManageOnlineButton,
                    sideMenuSearchPlannedOffAndAccidentsButton,
                    sideMenuReportAnAccidentButton,
                    sideMenuContactButton,
                    sideMenuSettingsButton,
                    sideMenuLogoutButton
                )
            }
        } ?: run {
            menuItems = mutableListOf(
                sideMenuConveyCounterButton,
                sideMenuNotificationButton,
                sideMenuOffersButton,
                sideMenuManageOnlineButton,
                sideMenuSearchPlannedOffAndAccidentsButton,
                sideMenuReportAnAccidentButton,
                sideMenuContactButton,
                sideMenuSettingsButton,
                sideMenuLogoutButton
            )
        }

    }

    /**
     * Tabs use bottomNavigationBar callbacks. Side-menu buttons subscribe to clickWithThrottle
     * streams that are added to uiSubscriptionComposite; the ?. chains skip the subscription when
     * no stream is returned.
     */
    private fun setupNavigationListeners() {
        bottomNavigationBar.setItemClickListener(NavigationBarConfig.NAVIGATION_BAR_POSITION_MENU) {
            logFirebaseEvent(R.string.analyticsTabbarSideMenuAction)
            toggleDrawer()
        }

        // Every tab handler hides the helpdesk, swaps the fragment and clears the selection of all
        // drawer items, so no side-menu entry stays highlighted after a tab switch.
        bottomNavigationBar.setItemClickListener(NavigationBarConfig.NAVIGATION_BAR_POSITION_CONTRACTS) {
            logFirebaseEvent(R.string.analyticsTabbarContractsAction)
            hideHelpdeskMenu()
            showContractsFragment()
            // In-app notifications for the tab's place are requested only outside demo mode; the
            // is-check comes before the cast, so the cast cannot fail.
            if (application is MWelnoliaApplication && !(application as MWelnoliaApplication).isDemo)
                inAppDialogLauncher.getInAppNotifications(NotificationPlace.UpcomingPayments, fragmentManager)
            for (view in menuItems) view.changeSelection(false)
        }

        bottomNavigationBar.setItemClickListener(NavigationBarConfig.NAVIGATION_BAR_POSITION_INVOICE) {
            hideHelpdeskMenu()
            showInvoicesListFragment()
            if (application is MWelnoliaApplication && !(application as MWelnoliaApplication).isDemo)
                inAppDialogLauncher.getInAppNotifications(NotificationPlace.AllInvoices, fragmentManager)
            for (view in menuItems) view.changeSelection(false)
        }

        bottomNavigationBar.setItemClickListener(NavigationBarConfig.NAVIGATION_BAR_POSITION_COUNTER) {
            hideHelpdeskMenu()
            showCounterFragment()
            logFirebaseEvent(R.string.analyticsTabbarCounterReadingsAction)
            if (application is MWelnoliaApplication && !(application as MWelnoliaApplication).isDemo)
                inAppDialogLauncher.getInAppNotifications(NotificationPlace.MeterReading, fragmentManager)
            for (view in menuItems) view.changeSelection(false)
        }

        // Offers and manage-online both open IssueActivity and differ only in the IssueViewType
        // stored under ISSUE_VIEW_TYPE_KEY.
        sideMenuOffersButton.clickWithThrottle()?.subscribe {
            logFirebaseEvent(R.string.analyticsOpenOffersView)
            val bundle = Bundle()
            bundle.putSerializable(ISSUE_VIEW_TYPE_KEY, IssueViewType.OFFER)
            showActivity(IssueActivity::class.java, bundle = bundle)
            closeDrawer()
        }?.addTo(uiSubscriptionComposite)

        sideMenuManageOnlineButton.clickWithThrottle()?.subscribe {
            logFirebaseEvent(R.string.analyticsOpenManageOnlineView)
            val bundle = Bundle()
            bundle.putSerializable(ISSUE_VIEW_TYPE_KEY, IssueViewType.MANAGE_ONLINE)
            showActivity(IssueActivity::class.java, bundle = bundle)
            closeDrawer()
        }?.addTo(uiSubscriptionComposite)

        sideMenuLogoutButton.clickWithThrottle()?.subscribe {
            logout()
        }?.addTo(uiSubscriptionComposite)

        sideMenuSettingsButton.clickWithThrottle()?.subscribe {
            showActivity(SettingsActivity::class.java)
            closeDrawer()
        }?.addTo(uiSubscriptionComposite)

        sideMenuNotificationButton.clickWithThrottle()?.subscribe {
            showActivity(NotificationCenterActivity::class.java)
            closeDrawer()
        }?.addTo(uiSubscriptionComposite)

        // The helpdesk is not shown right away: showHelpdeskMenu locks the drawer closed, so it is
        // deferred through onDrawerClosed until the closing animation ends.
        sideMenuContactButton.clickWithThrottle()?.subscribe {
            onDrawerClosed = { showHelpdeskMenu() }
            logFirebaseEvent(R.string.analyticsContactMenu)
            closeDrawer()
        }?.addTo(uiSubscriptionComposite)

        sideMenuArchiveButton.clickWithThrottle()?.subscribe {
            logFirebaseEvent(R.string.analyticsOpenArchiveView)
            showArchiveListFragment()
            closeDrawer()
        }?.addTo(uiSubscriptionComposite)

        sideMenuRemarksButton.clickWithThrottle()?.subscribe {
            logFirebaseEvent(R.string.analyticsOpenRemarksScreen)
            showRemarksActivity()
            closeDrawer()
        }?.addTo(uiSubscriptionComposite)

        sideMenuConveyCounterButton.clickWithThrottle()?.subscribe {
            logFirebaseEvent(R.string.analyticsOpenRewriteCounterScreen)
            showConveyCounterActivity()
            closeDrawer()
        }?.addTo(uiSubscriptionComposite)

        sideMenuMyAccountButton.clickWithThrottle()?.subscribe {
            showMyAccountActivity()
            closeDrawer()
        }?.addTo(uiSubscriptionComposite)

        // Starts the landing screen and clears the demo flag without finishing this activity.
        sideMenuCloseDemoButton.clickWithThrottle()?.subscribe {
            logFirebaseEvent(R.string.analyticsSideMenuClickCloseDemoButton)
            startActivity(Intent(this, LandingScreenActivity::class.java))
            (application as? MWelnoliaApplication)?.isDemo = false
            closeDrawer()
        }?.addTo(uiSubscriptionComposite)

        sideMenuContractRenewalButton.clickWithThrottle()?.subscribe {
            logFirebaseEvent(R.string.analyticsRenewContractClickButtonMoreMenu)
            showRenewalActivity()
            closeDrawer()
        }?.addTo(uiSubscriptionComposite)

        // Only asks the presenter for the link; the drawer closes at once rather than waiting for
        // the result.
        sideMenuSearchPlannedOffAndAccidentsButton.clickWithThrottle()?.subscribe {
            presenter.getSearchPlannedOffLink()
            logFirebaseEvent(R.string.analyticsSearchPlannedOffAndAccidents)
            closeDrawer()
        }?.addTo(uiSubscriptionComposite)

        sideMenuReportAnAccidentButton.clickWithThrottle()?.subscribe {
            presenter.getReportAccidentLink()
            logFirebaseEvent(R.string.analyticsReportAnAccident)
            closeDrawer()
        }?.addTo(uiSubscriptionComposite)
    }

    /**
     * Syncs the selected tab with the visible fragment, restores the start constraints and hides
     * the listed items, so the next opening can slide and fade them in from the start position.
     */
    private fun handleCloseDrawer() {
        changeTabbar()
        drawerStartConstraintSet.applyTo(drawerLayout)
        for (view in menuItems) {
            view.setInvisible()
        }
    }

    /**
     * The guard is set before anything else, then the title and each menu item get the same
     * slide-and-fade. The items arrive one by one through emitItemWithDelay, and their
     * subscriptions are held in uiSubscriptionComposite.
     */
    private fun showDrawerItems(callback: KMutableProperty0<Boolean>) {
        callback.set(true)
        applyMenuItemAnimation(sideMenuTitleText)

        // observeOn moves each emitted item to the main thread before it changes layout
        // constraints.
        menuItems.toItemsObservable().emitItemWithDelay(DrawerAnimationConfig.MENU_ITEM_SLIDE_IN_START_DELAY, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { applyMenuItemAnimation(it) }
            .addTo(uiSubscriptionComposite)
    }

    /**
     * beginDelayedTransition must be called before the new constraints are applied, so that
     * AutoTransition animates the change. Clearing END and tying START to the divider's START
     * moves the item into line with the divider. The fade-in then runs alongside the move.
     */
    private fun applyMenuItemAnimation(view: View) {
        with(drawerLayout) {
            val transition = AutoTransition().apply {
                duration = DrawerAnimationConfig.MENU_ITEM_SLIDE_IN_DURATION
            }
            TransitionManager.beginDelayedTransition(this, transition)

            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.clear(view.id, ConstraintSet.END)
            constraintSet.connect(view.id, ConstraintSet.START, sideMenuDivider.id, ConstraintSet.START)
            constraintSet.applyTo(this)
        }
        view.fadeIn(DrawerAnimationConfig.MENU_ITEM_FADE_IN_DURATION)
    }

    /**
     * API 23+ uses the camera2 torch; older devices switch a held legacy Camera into torch mode.
     * The presenter's flag records the requested state in either case.
     */
    override fun turnFlashlightOn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            handleFlashMode(true)
        } else {
            changeCameraFlashMode(true, Camera.Parameters.FLASH_MODE_TORCH)
        }
        logFirebaseEvent(R.string.analyticsFlashlightAction)
        presenter.isFlashlightOn = true
    }

    override fun turnFlashlightOff() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            handleFlashMode(false)
        } else {
            changeCameraFlashMode(false, Camera.Parameters.FLASH_MODE_OFF)
        }
        presenter.isFlashlightOn = false
    }

    /**
     * Only forwards the state to flashlightState; observers of that subject update the icon.
     */
    override fun setFlashlightIconActiveState(isActive: Boolean) {
        flashlightState.onNext(isActive)
    }

    /**
     * Does nothing when the device reports no cameras or no flash feature, so the flashlight
     * request then has no visible effect.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun handleFlashMode(isStarting: Boolean) {
        val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        if (cameraManager.cameraIdList.isNotEmpty() && packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            checkDeviceCameras(cameraManager, isStarting)
        }
    }

    /**
     * Opens the legacy Camera on first use and keeps it for later calls. Starting the preview is
     * what lights the torch on this API. On some devices Camera.open can return null, and the ?.
     * calls then do nothing.
     */
    @Suppress("DEPRECATION")
    private fun changeCameraFlashMode(isStarting: Boolean, flashMode: String) {
        if (camera == null) {
            camera = Camera.open()
        }
        val parameters = camera?.parameters
        parameters?.flashMode = flashMode
        camera?.parameters = parameters
        if (isStarting) {
            camera?.startPreview()
        } else {
            camera?.stopPreview()
        }
    }

    /**
     * Uses the first camera whose flash is available and stops after that one attempt even if
     * setTorchMode throws, so at most one camera's torch is switched.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkDeviceCameras(cameraManager: CameraManager, isStarting: Boolean) {
        for (id in cameraManager.cameraIdList) {
            if (!cameraManager.isFlashAvailable(id)) continue
            try {
                cameraManager.setTorchMode(id, isStarting)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            break
        }
    }

    /**
     * Drives both the menu tab and the back press while the drawer is visible.
     */
    private fun toggleDrawer() {
        if (mainDrawer.isDrawerOpen(drawerContainer)) {
            closeDrawer()
        } else {
            showDrawer()
        }
    }

    /**
     * While the helpdesk is open the background belongs to it, so only the drawer closes.
     */
    private fun closeDrawer() {
        if (!isHelpDeskOpened) floatingMenuLayoutBackground.fadeOut()
        mainDrawer.closeDrawer(drawerContainer, true)
    }

    /**
     * The helpdesk is hidden and the background blurred before opening, so the blur captures the
     * screen without the helpdesk menu.
     */
    private fun showDrawer() {
        hideHelpdeskMenu()
        blurBackground(floatingMenuLayoutBackground)
        changeActiveNavigationIcon(NavigationBarConfig.NAVIGATION_BAR_POSITION_MENU)
        mainDrawer.openDrawer(drawerContainer)
    }

    /**
     * Blurry captures mainDrawer asynchronously and writes the result into the background
     * ImageView. The touch listener returns false so touches reach the click handling, and the
     * empty click listener keeps the view clickable, so taps stop at it.
     */
    private fun blurBackground(view: ImageView) {
        Blurry.with(this)
            .radius(BLUR_RADIUS)
            .sampling(BLUR_SAMPLING)
            .color(ContextCompat.getColor(this, R.color.blur_background_overlay))
            .async()
            .capture(mainDrawer)
            .into(view)
        view.setOnTouchListener { _, _ -> false }
        view.setOnClickListener { }
    }

    /**
     * Locks the drawer closed while the helpdesk shows, so a swipe cannot open the drawer over it.
     */
    private fun showHelpdeskMenu() {
        mainDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        floatingMenu.showHelpdesk(
            getString(R.string.usefulPhoneNumbersTitle),
            getString(R.string.helpdeskPOKText),
            getString(R.string.orderCallText),
            getString(R.string.contactOrderServicemanText)
        )
        isHelpDeskOpened = true
    }

    /**
     * Acts and logs only when this activity opened the helpdesk, so repeated calls from the tab
     * handlers are no-ops.
     */
    private fun hideHelpdeskMenu() {
        if (isHelpDeskOpened) {
            logFirebaseEvent(R.string.analyticsCloseHelpdesk)
            floatingMenu.hideHelpdesk()
            isHelpDeskOpened = false
        }
    }

    private fun changeActiveNavigationIcon(navigationPosition: Int) {
        bottomNavigationBar.selectItem(navigationPosition)
    }

    override fun changeTitle(title: String) {
        mainViewTitle.text = title
    }

    fun setTooltipButtonVisible(visible: Boolean) {
        navigationBarTooltipButton.switchVisibility(visible)
    }

    /**
     * Hiding uses gone, not invisible, so the close button takes no space in the layout.
     */
    fun setCloseButtonVisible(visible: Boolean) {
        when (visible) {
            true -> closeButton.show()
            false -> closeButton.setGone()
        }
    }

    fun showSumHeader() {
        paymentHeader.show()
        mainActivityPaymentShadow.show()
    }

    fun hideSumHeader() {
        paymentHeader.setGone()
        mainActivityPaymentShadow.setGone()
    }

    /**
     * Exposes the payment header's checkbox stream for fragments to subscribe to; it emits only
     * while they stay subscribed.
     */
    fun payAllChecked(): Observable<CheckboxChecked> = paymentHeader.onChangeCheckBox

    /**
     * Wires the four floating-menu buttons to their navigation methods; call order decides nothing
     * here, since each setter targets a different button.
     */
    override fun setHelpdeskListener() {
        floatingMenu.setPhoneListener { openHelpdeskPhone() }
        floatingMenu.setPokListener { openPOKWebView() }
        floatingMenu.setFastCallListener { openOrderCallActivity() }
        floatingMenu.setOrderServiceListener { openOrderService() }
    }

    /**
     * The dialog is reconfigured each time before being shown. Accept logs and opens
     * RenewalActivity; cancel only logs and dismisses.
     */
    fun showRenewalDialog() {
        logFirebaseEvent(R.string.analyticsRenewContractShowDialog)
        renewalDialog.animationFileName = RENEWAL_ANIMATION
        val titleText = getString(R.string.contractRenewalText)
        val messageText = getString(R.string.renewContractPopupInfoText)
        val acceptText = getString(R.string.renewYourContractText)
        val cancelText = getString(R.string.closeInfoText)
        renewalDialog.setDialogText(titleText, acceptText, messageText, cancelText)
        renewalDialog.show(fragmentManager, ::onRenewalDialogAccept, ::onRenewalDialogCancel)
    }

    /**
     * The number and contract count are kept for showChangePhoneNumber, and phoneLength is the
     * number's length, or 0 when it is null. Accept opens the change screen; cancel records the
     * dismissal date.
     */
    override fun showCollectPhoneDialog(customerPhoneNumberDto: CustomerPhoneNumberDto) {
        phoneNumber = customerPhoneNumberDto.phoneNumber
        contractCount = customerPhoneNumberDto.numberOfContracts
        collectPhoneDialog.animationFileName = PHONE_UPDATE_ANIMATION
        val messageText = getString(R.string.isItYourCurrentNumberMessageText, phoneNumber)
        collectPhoneDialog.setDialogText(
            getString(R.string.phoneNumberTitle),
            getString(R.string.updatePhoneNumberButtonText),
            messageText,
            getString(R.string.yesButtonText)
        )
        collectPhoneDialog.shouldBoldText = true
        collectPhoneDialog.phoneLength = phoneNumber?.length ?: 0
        collectPhoneDialog.show(
            fragmentManager,
            ::showChangePhoneNumber,
            ::saveDismissPhoneCollectionDate
        )
    }

    /**
     * Uses the same dialog and callbacks as the filled variant but sets neither phoneLength nor
     * shouldBoldText, so those keep whatever an earlier call assigned.
     */
    override fun showCollectPhoneEmptyDialog() {
        collectPhoneDialog.animationFileName = PHONE_UPDATE_ANIMATION
        val messageText = getString(R.string.missingPhoneNumberMessageText)
        collectPhoneDialog.setDialogText(
            getString(R.string.phoneNumberTitle),
            getString(R.string.addPhoneNumberButtonText),
            messageText,
            getString(R.string.askLaterButtonText)
        )
        collectPhoneDialog.show(
            fragmentManager,
            ::showChangePhoneNumber,
            ::saveDismissPhoneCollectionDate
        )
    }

    /**
     * Records the current time as the dismissal date in userSession.
     */
    private fun saveDismissPhoneCollectionDate() {
        userSession.setCollectPhoneDismissDate(Date())
        logFirebaseEvent(R.string.analyticsClickDismissPhoneNumberUpdateButton)
    }

    /**
     * Passes the stored number, a changeNumberType flag and the contract count, then dismisses the
     * dialog after starting the activity.
     */
    private fun showChangePhoneNumber() {
        val intent = Intent(this, ChangeContractPhoneNumberActivity::class.java)
            .putExtra("phone_number_key", phoneNumber)
        intent.putExtra("changeNumberType", true)
        intent.putExtra("ContractCountKey", contractCount)
        startActivity(intent)
        collectPhoneDialog.dismiss()
        logFirebaseEvent(R.string.analyticsClickAcceptPhoneNumberUpdateButton)
    }

    /**
     * Uses the "contracts" tag and also clears notificationAction, so a later read-marking step
     * skips the place until a new push sets it again.
     */
    fun showContractsFragment() {
        addFragment(R.id.mainViewFragmentContainer, contractsFragment, "contracts")
        notificationAction = null
    }

    fun prepareRateMe() {
        shouldDisplayRateMe = true
    }

    /**
     * On failure only logs and returns; on success registers the token with the presenter together
     * with the Google-services availability flag.
     */
    override fun registerFirebaseToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("PushDemoLog", "Fetching FCM registration token failed", task.exception)
                    return@addOnCompleteListener
                }
                val token = task.result
                Log.d("PushDemoLog", "Firebase token: $token")
                presenter.registerDevice(token, PlatformTypeUtils.isGoogleServicesAvailable())
            }
    }

    /**
     * The HMS token call runs on a new thread so it does not block the main thread, which means
     * presenter.registerDevice is called from that background thread too. An ApiException is only
     * logged.
     */
    override fun registerHuaweiToken() {
        object : Thread() {
            override fun run() {
                try {
                    val token = HmsInstanceId.getInstance(this@MainActivity.applicationContext).getToken("YOUR_HMS_APP_ID", "HCM")
                    presenter.registerDevice(token, PlatformTypeUtils.isGoogleServicesAvailable())
                } catch (e: ApiException) {
                    Log.e("PushDemoLog", "Get huawei token failed, $e")
                }
            }
        }.start()
    }

    /**
     * After a successful meter reading, prepareRateMe arms a one-time rate-me prompt that appears
     * on the next counter screen.
     */
    fun showCounterFragment() {
        changeActiveNavigationIcon(NavigationBarConfig.NAVIGATION_BAR_POSITION_COUNTER)
        addFragment(R.id.mainViewFragmentContainer, counterFragment)
        if (shouldDisplayRateMe) {
            logFirebaseEvent(R.string.analyticsRateMeShownSuccessReading)
            handleRateMeResult()
            shouldDisplayRateMe = false
        }
    }

    /**
     * Checking both isAdded and isVisible keeps a second show from adding the same dialog fragment
     * twice.
     */
    private fun handleRateMeResult() {
        if (!rateMeDialog.isAdded && !rateMeDialog.isVisible)
            rateMeDialog.show(fragmentManager, RateMeDialog::class.java.name)
    }

    /**
     * Creates a new fragment per meter and adds it to the back stack, so back returns to the
     * counter list.
     */
    fun showEnterMeterFragment(meter: MeterDto) {
        changeActiveNavigationIcon(NavigationBarConfig.NAVIGATION_BAR_POSITION_COUNTER)
        val fragment = EnterMeterFragment.newInstance(meter.customerIDNumbers, meter.isMeterReadDisabled)
        addFragment(R.id.mainViewFragmentContainer, fragment, EnterMeterFragment::class.java.name, addToBackStack = true)
    }

    fun showMyInvoices() {
        showInvoicesListFragment()
    }

    /**
     * Replaces the shared fragment's arguments with the new customer ids, which may be null.
     * Direct mode replaces the container and removes the PPE list; otherwise the fragment is added
     * under "usageHistory". The title is set in both cases.
     */
    fun showUsageHistoryFragment(customerIdNumbers: CustomerIDNumbers?, isUsageHistoryOnly: Boolean = false) {
        usageHistoryFragment.apply {
            arguments = Bundle().apply {
                putParcelable("customerIdNumbers", customerIdNumbers)
            }
        }
        when (isUsageHistoryOnly) {
            true -> openDirectlyUsageHistoryFragment()
            else -> addFragment(R.id.mainViewFragmentContainer, usageHistoryFragment, "usageHistory")
        }
        changeTitle(resources.getString(R.string.sideMenuUsageHistoryButton))
    }

    /**
     * The replace and the PPE removal are separate transactions, each committed asynchronously.
     */
    private fun openDirectlyUsageHistoryFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.mainViewFragmentContainer, usageHistoryFragment)
            .commit()
        removeFragment(ppeFragment)
    }

    /**
     * The type is passed to the PPE list under "ppe_list_key". Only "list_reading_history" picks
     * the readings title; any other type gets the usage-history title.
     */
    fun showUsageHistoryPPEFragment(type: String) {
        ppeFragment.apply {
            arguments = Bundle().apply {
                putString("ppe_list_key", type)
            }
        }
        addFragment(R.id.mainViewFragmentContainer, ppeFragment, "usageHistoryPPE")
        changeTitle(if (type == "list_reading_history") getString(R.string.readingsHistoryText) else getString(R.string.sideMenuUsageHistoryButton))
    }

    fun showReadingHistoryFragment(customerIdNumbers: CustomerIDNumbers?) {
        readingHistoryFragment.apply {
            arguments = Bundle().apply {
                putParcelable("customerIdNumbers", customerIdNumbers)
            }
        }
        addFragment(R.id.mainViewFragmentContainer, readingHistoryFragment, "")
        changeTitle(getString(R.string.readingsHistoryText))
    }

    private fun showArchiveListFragment() {
        addFragment(R.id.mainViewFragmentContainer, archiveListFragment, "", true)
    }

    private fun showArchivePaymentFragment() {
        addFragment(R.id.mainViewFragmentContainer, archivePaymentFragment, "", true)
    }

    private fun showInvoicesListFragment() {
        addFragment(R.id.mainViewFragmentContainer, invoicesListFragment, "invoicesList")
        changeTitle(resources.getString(R.string.myInvoicesText))
    }

    /**
     * Reads the push extras nested in a "bundle" extra. The place falls back to a separate extra
     * bundle with the same key. Bundle.getInt returns 0 when the bundle exists but lacks the id,
     * and the id is null only when there is no bundle.
     */
    private fun readNotificationData(intent: Intent?) {
        Log.d("notificationCenterDebug", "Read notification data: ${this.intent.data}")
        val bundle = intent?.getBundleExtra("bundle")
        val issueDetailsId = bundle?.getInt(ISSUE_DETAILS_ID_KEY)
        val mainActionLinkActionType = bundle?.getString("mainActionLinkActionType")
        val mainActionLinkUrl = bundle?.getString("mainActionLinkUrl")
        val notificationId = bundle?.getString("notificationId")
        notificationAction = bundle?.getString("mainActionLinkNotificationPlace")
            ?: intent?.getBundleExtra("mainActionLinkNotificationPlace")?.getString("mainActionLinkNotificationPlace")
        Log.d(
            "notificationCenterDebug",
            "Main activity push properties:" +
                "\nissueId: $issueDetailsId," +
                "\nnotification id: $notificationId," +
                "\nnotification action: $notificationAction" +
                "\naction type: $mainActionLinkActionType" +
                "\nlink url: $mainActionLinkUrl"
        )

        // Navigation runs before read-marking, so handleNotificationEvent sees notificationAction
        // before anything else changes it.
        handleNotification(mainActionLinkActionType, issueDetailsId, mainActionLinkUrl)
        markNotificationsAsRead(notificationId)
    }

    /**
     * The notification id is sent to the presenter and logged identically to both Firebase and HMS
     * analytics. The place is marked as read in userSession on its own, even when there is no id.
     */
    private fun markNotificationsAsRead(chosenNotification: String?) {
        chosenNotification?.let {
            presenter.markPushNotificationAsViewed(it)

            logFirebaseEventWithBundle(
                R.string.analyticsPushNotificationViewed,
                Bundle().apply {
                    putString(getString(R.string.analyticsChosenPushNotification), chosenNotification)
                }
            )

            logHMSEventWithBundle(
                R.string.analyticsPushNotificationViewed,
                Bundle().apply {
                    putString(getString(R.string.analyticsChosenPushNotification), chosenNotification)
                }
            )
        }

        notificationAction?.let { userSession.markNotificationsAsRead(it) }
    }

    /**
     * The token is appended to the login URL, and the target url becomes the redirect after that
     * login.
     */
    override fun openWebViewWithToken(url: String, token: String) {
        startUrlIntentInWebViewWithRedirect(WebViewConfig.MOJ_WELNOLIA_LOGIN_WITH_TOKEN_URL + token, url)
    }

    override fun openWebView(url: String) {
        val webViewIntent = Intent(this, WebViewActivity::class.java)
        webViewIntent.putExtra("webViewKey", url)
        startActivity(webViewIntent)
    }

    override fun navigateToInvoiceArchive() {
        logFirebaseEvent(R.string.analyticsClickArchiveInvoicesButton)
        logFirebaseEvent(R.string.analyticsArchiveInvoicesViewShow)
        addFragment(R.id.mainViewFragmentContainer, archiveInvoiceFragment, "invoiceArchive")
    }

    /**
     * Adds a new details fragment built from the archive entry rather than the injected instance,
     * under the "invoiceArchive" tag.
     */
    override fun navigateToDetails(archive: PaymentArchive) {
        addFragment(
            R.id.mainViewFragmentContainer,
            PaymentArchiveDetailsFragment.newInstance(archive),
            "invoiceArchive",
            false,
            true
        )
    }

    /**
     * Compares the action string with each ActionType's toString; a null or unmatched type does
     * nothing, and a null url becomes an empty string.
     */
    private fun handleNotification(actionType: String?, issueId: Int?, url: String?) {
        when (actionType) {
            ActionType.Event.toString() -> handleNotificationEvent(issueId)
            ActionType.InAppWebview.toString() -> presenter.openWebViewWithToken(url.orEmpty())
            ActionType.NativeBrowser.toString() -> startUrlIntentInBrowser(url.orEmpty())
        }
    }

    /**
     * Switches on the place read from the push. Invoice-related places open the invoice list, and
     * other places open their screen or activity; a place matching none of the branches, including
     * null, leads to no navigation.
     */
    private fun handleNotificationEvent(issueId: Int?) {
        when (notificationAction) {
            NotificationAction.NEW_INVOICE.value,
            NotificationAction.PAYMENT_DATE.value,
            String() -> {
                showMyInvoices()
            }

            NotificationAction.METER_READING.value -> {
                showCounterFragment()
            }

            NotificationAction.RENEWAL.value -> {
                showRenewalActivity()
            }

            NotificationAction.CUSTOM.value -> {
                showActivity(NotificationCenterActivity::class.java)
            }

            NotificationAction.SINGLE_OFFER.value -> {
                Log.d("notificationCenterDebug", "ShowActivity IssueActivity with issue id: $issueId")
                showActivity(
                    IssueActivity::class.java,
                    bundle = Bundle().apply {
                        putSerializable(ISSUE_VIEW_TYPE_KEY, IssueViewType.OFFER)
                        // The id may be null when the push carried no bundle; it is stored as
                        // given.
                        putSerializable(ISSUE_DETAILS_ID_KEY, issueId)
                    }
                )
            }

            NotificationAction.SINGLE_MANAGE_ONLINE.value -> {
                showActivity(
                    IssueActivity::class.java,
                    bundle = Bundle().apply {
                        putSerializable(ISSUE_VIEW_TYPE_KEY, IssueViewType.MANAGE_ONLINE)
                        putSerializable(ISSUE_DETAILS_ID_KEY, issueId)
                    }
                )
            }

            NotificationAction.UPCOMING_PAYMENTS.value -> {
                showContractsFragment()
            }
            NotificationAction.ALL_INVOICES.value -> {
                showMyInvoices()
            }
        }
    }

    /**
     * Lets a push tapped while this activity already exists run the same navigation and
     * read-marking as on creation.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        readNotificationData(intent)
    }

    override fun onPause() {
        super.onPause()
        checkCameraOnPause()
    }

    /**
     * Runs when the presenter thinks the flashlight is on or a legacy Camera is still held, so
     * pausing never leaves the torch lit.
     */
    fun checkCameraOnPause() {
        if (presenter.isFlashlightOn || camera != null) {
            handleCameraOnPause()
        }
    }

    /**
     * On API 23+ the torch is turned off, but the presenter flag is not changed here. On older
     * devices the Camera is released and nulled so changeCameraFlashMode reopens it later.
     */
    private fun handleCameraOnPause() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            handleFlashMode(false)
        } else {
            camera?.release()
            camera = null
        }
    }

    /**
     * On every resume the helpdesk is hidden without animation, the device is registered again,
     * the flashlight state is refreshed and the unread badge is updated.
     */
    override fun onResume() {
        super.onResume()
        floatingMenu.hideHelpdeskNoAnimation()
        presenter.registerDevice(PlatformTypeUtils.isGoogleServicesAvailable())
        presenter.refreshFlashlight()
        checkNotificationsCount()
    }

    /**
     * The bell icon switches between its badge and inactive drawable based on the unread count
     * from userSession.
     */
    private fun checkNotificationsCount() {
        if (userSession.getUnreadNotificationsCount() > 0) {
            sideMenuNotificationButton.updateDrawable(ContextCompat.getDrawable(this, R.drawable.icon_menu_bell_notification))
        } else {
            sideMenuNotificationButton.updateDrawable(ContextCompat.getDrawable(this, R.drawable.icon_menu_bell_inactive))
        }
    }

    /**
     * A drawer that is visible at all, even partly open, is closed first. Otherwise, with more
     * than one fragment the last one decides what back does, and with one the first one decides.
     */
    override fun onBackPressed() {
        if (mainDrawer.isDrawerVisible(drawerContainer)) {
            toggleDrawer()
        } else {
            if (supportFragmentManager.fragments.size > 1) {
                backPressOnFragments()
            } else {
                backPressOnOneFragment(0)
            }
        }
    }

    private fun backPressOnFragments() {
        backPressOnOneFragment(supportFragmentManager.fragments.size - 1)
    }

    /**
     * Maps the deciding fragment to a screen: result screens go back to the counter, the counter
     * and payment archive go back to contracts, and contracts moves the task to the background
     * instead of finishing. Usage history is removed before the default back runs, and any other
     * fragment gets the default back directly.
     */
    private fun backPressOnOneFragment(fragmentIndex: Int) {
        when (supportFragmentManager.fragments[fragmentIndex]) {
            is PaymentArchiveDetailsFragment -> {
                removeFragment(archivePaymentDetailsFragment)
                showArchivePaymentFragment()
            }
            is PaymentArchiveFragment -> showContractsFragment()

            is EnterControlMeterResultSuccessFragment -> showCounterFragment()
            is EnterMeterResultSuccessFragment -> showCounterFragment()
            is CounterFragment -> showContractsFragment()
            is ContractsFragment -> moveTaskToBack(true)
            is UsageHistoryFragment -> {
                removeFragment(usageHistoryFragment)
                super.onBackPressed()
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * The commit is asynchronous, so the fragment is still listed until the transaction runs.
     */
    private fun removeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .remove(fragment)
            .commit()
    }

    /**
     * Soft-logs out the session and opens the landing screen, then finishes this activity so back
     * cannot return to it.
     */
    override fun logoutView() {
        userSession.softLogout()
        showActivity(LandingScreenActivity::class.java, false)
        finish()
    }

    /**
     * Shows the demo tooltip pages once on creation, only in demo mode.
     */
    private fun checkDemoTooltips() {
        if ((application as MWelnoliaApplication).isDemo) {
            val demoTooltip = getDemoTooltips()
            TooltipBottomSheetDialog(this, demoTooltip).show()
        }
    }

    private fun logout() {
        logFirebaseEvent(R.string.analyticsLogoutAction)
        logoutView()
    }

    private fun showRemarksActivity() {
        startActivity(Intent(this, RemarksActivity::class.java))
    }

    private fun showConveyCounterActivity() {
        startActivity(Intent(this, ConveyCounterActivity::class.java))
    }

    private fun showMyAccountActivity() {
        startActivity(Intent(this, MyAccountActivity::class.java))
    }

    fun showRenewalActivity() {
        startActivity(Intent(this, RenewalActivity::class.java))
    }

    override fun openHelpdeskPhoneNumbersView() {
        logFirebaseEvent(R.string.analyticsOpenHelpfulPhoneNumbersAction)
        hideHelpdeskMenu()
        showActivityWithAnimation(HelpdeskPhonesActivity::class.java)
    }

    /**
     * Each helpdesk stream delivers clicks on the main thread and lets through only the first
     * click in any 500 ms window.
     */
    override fun onHelpdeskPOKButtonClicked(): Observable<Any> {
        return RxView.clicks(floatingMenu.findViewById<View>(R.id.helpdeskMenuPOKButton))
            .observeOn(AndroidSchedulers.mainThread())
            .throttleFirst(500, TimeUnit.MILLISECONDS)
    }

    override fun onHelpdeskPhoneNumbersButtonClicked(): Observable<Any> {
        return RxView.clicks(floatingMenu.findViewById<View>(R.id.helpdeskMenuPhonesButton))
            .observeOn(AndroidSchedulers.mainThread())
            .throttleFirst(500, TimeUnit.MILLISECONDS)
    }

    override fun onTooltipButtonClicked(): Observable<Any> {
        return navigationBarTooltipButton.clickWithThrottle()
    }

    override fun onHelpdeskPhoneNumbersCloseButtonClicked(): Observable<Any> {
        return RxView.clicks(closeButton)
            .observeOn(AndroidSchedulers.mainThread())
            .throttleFirst(500, TimeUnit.MILLISECONDS)
    }

    override fun openHelpdeskPhone() {
        logFirebaseEvent(R.string.analyticsOpenHelpfulPhoneNumbersAction)
        floatingMenu.hideHelpdesk()
        showActivityWithAnimation(HelpdeskPhonesActivity::class.java)
    }

    /**
     * The serviceman phone number is requested only after CALL_PHONE is granted, because
     * callNumber then starts ACTION_CALL, which needs that permission. A refusal does nothing, and
     * stream errors are only printed.
     */
    fun openOrderService() {
        logFirebaseEvent(R.string.analyticsClickOrderServicemanButtonHelpMenu)
        floatingMenu.hideHelpdesk()
        RxPermissions(this)
            .request(Manifest.permission.CALL_PHONE)
            .subscribe({ granted ->
                if (granted) {
                    presenter.getServicePhoneNumber()
                }
            }, { it.printStackTrace() })
    }

    /**
     * Builds a tel: URI from the number as given and dials it directly with no confirmation
     * screen.
     */
    override fun callNumber(phoneNumber: String) {
        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:$phoneNumber")
        startActivity(callIntent)
    }

    override fun openOrderCallActivity() {
        logFirebaseEvent(R.string.analyticsOpenOrderFastCallView)
        hideHelpdeskMenu()
        showActivityWithAnimation(
            OrderCallActivity::class.java,
            Bundle().apply { putBoolean("isAuthorized", true) }
        )
    }

    override fun openPOKWebView() {
        logFirebaseEvent(R.string.analyticsOpenPokViewAction)
        startUrlIntentInWebView(presenter.getOpenPOKWebViewUrl())
    }

    /**
     * The presenter toggles the flashlight only when camera permission is granted; a refusal is
     * logged to analytics.
     */
    override fun checkCameraPermission() {
        RxPermissions(this)
            .request(Manifest.permission.CAMERA)
            .subscribe({ result ->
                if (result) presenter.toggleFlashlight()
                else {
                    logFirebaseEvent(R.string.analyticsAccessToCameraDeniedAction)
                }
            }, { it.printStackTrace() })
    }

    /**
     * Only the first fragment in the manager is checked: a meter-result screen returns to the
     * counter, and anything else behaves like back.
     */
    override fun closeButtonClick() {
        when {
            supportFragmentManager.fragments[0] is EnterControlMeterResultSuccessFragment ||
                supportFragmentManager.fragments[0] is EnterMeterResultSuccessFragment
            -> showCounterFragment()
            else -> onBackPressed()
        }
    }

    /**
     * The background's alpha equals the slide offset, so 0.5 gives half opacity. At exactly 0 it
     * is made invisible instead of being left fully transparent.
     */
    fun handleDrawerSlideOffset(slideOffset: Float) {
        if (floatingMenuLayoutBackground.isNotVisible()) {
            floatingMenuLayoutBackground.show()
        }
        floatingMenuLayoutBackground.alpha = slideOffset
        if (slideOffset == 0f) {
            floatingMenuLayoutBackground.setInvisible()
        }
    }

    private fun getContractsTooltip(): Tooltip {
        return getTooltipTexts(R.array.tooltipContractsTitles, R.array.tooltipContractsTexts)
    }

    private fun getInvoiceTooltips(): Tooltip {
        return getTooltipTexts(R.array.tooltipInvoicesTitles, R.array.tooltipInvoicesTexts)
    }

    private fun getUsageHistoryTooltips(): Tooltip {
        return getTooltipTexts(R.array.tooltipUsageTitles, R.array.tooltipUsageTexts)
    }

    private fun getReadingHistoryTooltips(): Tooltip {
        return getTooltipTexts(R.array.tooltipReadingTitles, R.array.tooltipReadingTexts)
    }

    override fun handleOrderService(orderServiceable: Boolean) {
        floatingMenu.setCanShowService(orderServiceable)
    }

    /**
     * Inserts renewal at index 1, right after the convey-counter button, so it slides in second
     * and is hidden with the others on close.
     */
    override fun handleRenewalInfo(canRenewContract: Boolean) {
        if (canRenewContract) {
            menuItems.add(1, sideMenuContractRenewalButton)
        }
    }

    private fun getDemoTooltips(): Tooltip {
        return getTooltipTexts(R.array.tooltipDemoTitles, R.array.tooltipDemoTexts)
    }

    /**
     * Pairs titles and texts by index and stops at the shorter array, so 5 titles and 4 texts give
     * 4 pages and the extra title is dropped.
     */
    private fun getTooltipTexts(tooltipTitlesId: Int, tooltipTextsId: Int): Tooltip {
        val tooltipTitles = resources.getStringArray(tooltipTitlesId)
        val tooltipTexts = resources.getStringArray(tooltipTextsId)
        val tooltipCommonSize = min(tooltipTitles.size, tooltipTexts.size)

        return (0 until tooltipCommonSize).map { index ->
            TooltipPage(tooltipTitles[index], tooltipTexts[index])
        }.toList().run {
            Tooltip(this)
        }
    }

    /**
     * Only the contracts, usage-history, reading-history and invoice-list fragments have tooltips;
     * for any other fragment the tap shows nothing.
     */
    override fun handleTooltipClicked() {
        when (getVisibleFragment()) {
            is ContractsFragment -> getContractsTooltip()
            is UsageHistoryFragment -> getUsageHistoryTooltips()
            is ReadingHistoryFragment -> getReadingHistoryTooltips()
            is InvoiceListFragment -> getInvoiceTooltips()
            else -> null
        }?.let { tooltip ->
            TooltipBottomSheetDialog(this, tooltip).show()
        }
    }

    /**
     * Null when the container is empty or holds a fragment that is not a BaseFragment.
     */
    private fun getVisibleFragment(): BaseFragment? =
        supportFragmentManager.findFragmentById(R.id.mainViewFragmentContainer) as? BaseFragment

    /**
     * Closes the helpdesk if the floating menu reports it open, then selects the tab matching the
     * visible fragment's group, falling back to the menu tab.
     */
    fun changeTabbar() {
        if (floatingMenu.isHelpdeskOpen) floatingMenu.hideHelpdesk()
        when (getVisibleFragment()?.fragmentTypeGroup) {
            FragmentTypeGroup.CONTRACT_GROUP -> changeActiveNavigationIcon(NavigationBarConfig.NAVIGATION_BAR_POSITION_CONTRACTS)
            FragmentTypeGroup.COUNTER_GROUP -> changeActiveNavigationIcon(NavigationBarConfig.NAVIGATION_BAR_POSITION_COUNTER)
            FragmentTypeGroup.INVOICE_GROUP -> changeActiveNavigationIcon(NavigationBarConfig.NAVIGATION_BAR_POSITION_INVOICE)
            else -> changeActiveNavigationIcon(NavigationBarConfig.NAVIGATION_BAR_POSITION_MENU)
        }
    }

    /**
     * The request code is RATE_ME_RESULT_CODE, so an OK result from the payment triggers the
     * rate-me dialog in onActivityResult.
     */
    override fun startPaymentFromUrl(paymentUrl: String, isInsurance: Boolean) {
        startActivityForResultWithBundle(PaymentActivity::class.java, getPaymentBundle(paymentUrl, PaymentStartType.url, isInsurance), RateMeDialog.RATE_ME_RESULT_CODE)
    }

    /**
     * A mocked payment has an empty URL, the mock start type and commission off, but still uses
     * the rate-me request code.
     */
    override fun startMockedPayment() {
        startActivityForResultWithBundle(PaymentActivity::class.java, getPaymentBundle("", PaymentStartType.mock, false), RateMeDialog.RATE_ME_RESULT_CODE)
    }

    /**
     * The url travels under "payment_url" and the commission flag under "payment_commision", the
     * exact key spelling the payment screen must read.
     */
    private fun getPaymentBundle(name: String, type: PaymentStartType, commission: Boolean): Bundle {
        return Bundle().apply {
            putString("payment_url", name)
            putSerializable("payment_type", type)
            putBoolean("payment_commision", commission)
        }
    }
}
