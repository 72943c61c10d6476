// The views of layout activity_main by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.activity_main.*.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import pl.welnolia.mtauron.helpdesk.HelpdeskComponent
import pl.welnolia.mtauron.paymentheader.PaymentHeaderComponent
import pl.welnolia.mtauron.tabbar.TabBarComponent
import pl.welnolia.mtauron.view.MenuItemView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

/**
 * The DrawerLayout under mainDrawer. The drawer's inner views, drawerContainer, drawerLayout and
 * the sideMenu entries, are separate ids read through the same per-activity cache.
 */
val Activity.mainDrawer: DrawerLayout get() = findCachedViewById(R.id.mainDrawer)
val Activity.closeButton: ImageView get() = findCachedViewById(R.id.closeButton)
val Activity.mainViewTitle: TextView get() = findCachedViewById(R.id.mainViewTitle)
val Activity.navigationBarTooltipButton: ImageView get() = findCachedViewById(R.id.navigationBarTooltipButton)
/**
 * PaymentHeaderComponent and TabBarComponent are the app's own view classes. Each id must resolve
 * to exactly that class or a subclass.
 */
val Activity.paymentHeader: PaymentHeaderComponent get() = findCachedViewById(R.id.paymentHeader)
/**
 * mainActivityPaymentShadow and sideMenuDivider are typed as bare Views, so only View members can
 * be used on them without a cast.
 */
val Activity.mainActivityPaymentShadow: View get() = findCachedViewById(R.id.mainActivityPaymentShadow)
val Activity.bottomNavigationBar: TabBarComponent get() = findCachedViewById(R.id.bottomNavigationBar)
val Activity.floatingMenuLayoutBackground: ImageView get() = findCachedViewById(R.id.floatingMenuLayoutBackground)
/**
 * Same name, id and type as floatingMenu in activity_login, so the two packages cannot be
 * star-imported together.
 */
val Activity.floatingMenu: HelpdeskComponent get() = findCachedViewById(R.id.floatingMenu)
val Activity.drawerContainer: FrameLayout get() = findCachedViewById(R.id.drawerContainer)
/**
 * A ConstraintLayout despite its name. The DrawerLayout itself is mainDrawer.
 */
val Activity.drawerLayout: ConstraintLayout get() = findCachedViewById(R.id.drawerLayout)
val Activity.sideMenuTitleText: TextView get() = findCachedViewById(R.id.sideMenuTitleText)
val Activity.sideMenuDivider: View get() = findCachedViewById(R.id.sideMenuDivider)
/**
 * The fourteen side menu entries from here to sideMenuCloseDemoButton are all MenuItemView, each
 * under its own id and cached separately per activity.
 */
val Activity.sideMenuMyAccountButton: MenuItemView get() = findCachedViewById(R.id.sideMenuMyAccountButton)
val Activity.sideMenuArchiveButton: MenuItemView get() = findCachedViewById(R.id.sideMenuArchiveButton)
val Activity.sideMenuConveyCounterButton: MenuItemView get() = findCachedViewById(R.id.sideMenuConveyCounterButton)
val Activity.sideMenuContractRenewalButton: MenuItemView get() = findCachedViewById(R.id.sideMenuContractRenewalButton)
val Activity.sideMenuNotificationButton: MenuItemView get() = findCachedViewById(R.id.sideMenuNotificationButton)
val Activity.sideMenuOffersButton: MenuItemView get() = findCachedViewById(R.id.sideMenuOffersButton)
val Activity.sideMenuManageOnlineButton: MenuItemView get() = findCachedViewById(R.id.sideMenuManageOnlineButton)
val Activity.sideMenuSearchPlannedOffAndAccidentsButton: MenuItemView get() = findCachedViewById(R.id.sideMenuSearchPlannedOffAndAccidentsButton)
val Activity.sideMenuReportAnAccidentButton: MenuItemView get() = findCachedViewById(R.id.sideMenuReportAnAccidentButton)
val Activity.sideMenuRemarksButton: MenuItemView get() = findCachedViewById(R.id.sideMenuRemarksButton)
val Activity.sideMenuContactButton: MenuItemView get() = findCachedViewById(R.id.sideMenuContactButton)
val Activity.sideMenuSettingsButton: MenuItemView get() = findCachedViewById(R.id.sideMenuSettingsButton)
val Activity.sideMenuLogoutButton: MenuItemView get() = findCachedViewById(R.id.sideMenuLogoutButton)
val Activity.sideMenuCloseDemoButton: MenuItemView get() = findCachedViewById(R.id.sideMenuCloseDemoButton)
