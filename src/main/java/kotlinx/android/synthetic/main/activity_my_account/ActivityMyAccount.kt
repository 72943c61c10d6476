// The views of layout activity_my_account by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.activity_my_account.*.
package kotlinx.android.synthetic.main.activity_my_account

import android.app.Activity
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.view.SpecialItemView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

val Activity.myAccountActivityTopBar: HeaderComponent get() = findCachedViewById(R.id.myAccountActivityTopBar)
val Activity.myAccountMenuContractDetailsButton: SpecialItemView get() = findCachedViewById(R.id.myAccountMenuContractDetailsButton)
val Activity.myAccountMenuUpdatePhoneNumberButton: SpecialItemView get() = findCachedViewById(R.id.myAccountMenuUpdatePhoneNumberButton)
