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
import pl.welnolia.mtauron.R

val Activity.mainDrawer: DrawerLayout get() = findViewById(R.id.mainDrawer)
val Activity.closeButton: ImageView get() = findViewById(R.id.closeButton)
val Activity.mainViewTitle: TextView get() = findViewById(R.id.mainViewTitle)
val Activity.navigationBarTooltipButton: ImageView get() = findViewById(R.id.navigationBarTooltipButton)
val Activity.paymentHeader: PaymentHeaderComponent get() = findViewById(R.id.paymentHeader)
val Activity.mainActivityPaymentShadow: View get() = findViewById(R.id.mainActivityPaymentShadow)
val Activity.bottomNavigationBar: TabBarComponent get() = findViewById(R.id.bottomNavigationBar)
val Activity.floatingMenuLayoutBackground: ImageView get() = findViewById(R.id.floatingMenuLayoutBackground)
val Activity.floatingMenu: HelpdeskComponent get() = findViewById(R.id.floatingMenu)
val Activity.drawerContainer: FrameLayout get() = findViewById(R.id.drawerContainer)
val Activity.drawerLayout: ConstraintLayout get() = findViewById(R.id.drawerLayout)
val Activity.sideMenuTitleText: TextView get() = findViewById(R.id.sideMenuTitleText)
val Activity.sideMenuDivider: View get() = findViewById(R.id.sideMenuDivider)
val Activity.sideMenuMyAccountButton: MenuItemView get() = findViewById(R.id.sideMenuMyAccountButton)
val Activity.sideMenuArchiveButton: MenuItemView get() = findViewById(R.id.sideMenuArchiveButton)
val Activity.sideMenuConveyCounterButton: MenuItemView get() = findViewById(R.id.sideMenuConveyCounterButton)
val Activity.sideMenuContractRenewalButton: MenuItemView get() = findViewById(R.id.sideMenuContractRenewalButton)
val Activity.sideMenuNotificationButton: MenuItemView get() = findViewById(R.id.sideMenuNotificationButton)
val Activity.sideMenuOffersButton: MenuItemView get() = findViewById(R.id.sideMenuOffersButton)
val Activity.sideMenuManageOnlineButton: MenuItemView get() = findViewById(R.id.sideMenuManageOnlineButton)
val Activity.sideMenuSearchPlannedOffAndAccidentsButton: MenuItemView get() = findViewById(R.id.sideMenuSearchPlannedOffAndAccidentsButton)
val Activity.sideMenuReportAnAccidentButton: MenuItemView get() = findViewById(R.id.sideMenuReportAnAccidentButton)
val Activity.sideMenuRemarksButton: MenuItemView get() = findViewById(R.id.sideMenuRemarksButton)
val Activity.sideMenuContactButton: MenuItemView get() = findViewById(R.id.sideMenuContactButton)
val Activity.sideMenuSettingsButton: MenuItemView get() = findViewById(R.id.sideMenuSettingsButton)
val Activity.sideMenuLogoutButton: MenuItemView get() = findViewById(R.id.sideMenuLogoutButton)
val Activity.sideMenuCloseDemoButton: MenuItemView get() = findViewById(R.id.sideMenuCloseDemoButton)
