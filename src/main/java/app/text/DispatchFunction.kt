/*
 * Bundles many zero-argument actions into one function object. The action is picked by kind, and
 * receiver is cast to the type that action needs. Kinds 2 to 12 pass the receiver to a screen or
 * component helper and return its result. Kind 0 resolves a size, kind 13 attaches a lifecycle
 * observer, kind 14 returns the receiver unchanged, and every other kind builds an SQLite open
 * helper from a database configuration. A receiver of the wrong type for its kind fails its cast
 * with ClassCastException when invoke runs, not when the object is constructed.
 */
package app.text

import android.database.sqlite.SQLiteOpenHelper
import androidx.compose.runtime.c0_2
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.OwnerObserver
import app.lifecycle.RegistryOwner
import app.sqlite.DatabaseConfiguration
import app.support.DatabaseRef
import java.io.File
import pl.welnolia.mtauron.features.common.helpBottomSheet.goToPreviousPage
import pl.welnolia.mtauron.features.common.pdf.PdfScreen
import pl.welnolia.mtauron.features.fab.call.CallHelpScreen
import pl.welnolia.mtauron.features.intro.agreements.AgreementsScreen
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersScreen
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components.collapseState
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersCategory
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.AccountNumbersForPaymentScreen
import pl.welnolia.mtauron.features.main.balanceDetails.BalanceDetailsScreen
import pl.welnolia.mtauron.features.main.contractDetails.ContractDetailsScreen
import pl.welnolia.mtauron.features.main.energyAdvisor.EnergyAdvisorScreen
import pl.welnolia.mtauron.features.main.payment.components.getBannerCount
import pl.welnolia.mtauron.features.main.payment.model.PaymentBanners

/**
 * kind is fixed at construction and read on every call to invoke. Because invoke takes no
 * arguments, receiver is the only input any action gets.
 */
class DispatchFunction(val kind: Int, val receiver: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Returns null when the stored size is unspecified or empty, so provider.resolve
                // is only reached with a concrete, non-empty size. sizeState.value is read afresh
                // for each check and for the resolve call.
                val holder = receiver as SizeProvider
                val sizeState = holder.sizeState
                // 9205357640488583168L is the packed value of an unspecified size (both halves NaN).
                return if (sizeState.value.packedValue == 9205357640488583168L || sizeState.value.isEmpty()) null
                else holder.provider.resolve(sizeState.value)
            }
            1 -> {
                (receiver as org.orbitmvi.orbit.internal.a_2).a.b
                return Unit
            }
            2 -> {
                return goToPreviousPage(receiver as c0_2)
            }
            // Kinds 3 to 10 each pass the receiver to the produceValue function of the screen
            // class it was cast to, and return whatever that function produces.
            3 -> {
                return PdfScreen.produceValue(receiver as PdfScreen)
            }
            4 -> {
                return CallHelpScreen.produceValue(receiver as CallHelpScreen)
            }
            5 -> {
                return AgreementsScreen.produceValue(receiver as AgreementsScreen)
            }
            6 -> {
                return ManageOnlineAndOffersScreen.produceValue(receiver as ManageOnlineAndOffersScreen)
            }
            7 -> {
                return AccountNumbersForPaymentScreen.produceValue(receiver as AccountNumbersForPaymentScreen)
            }
            8 -> {
                return BalanceDetailsScreen.produceValue(receiver as BalanceDetailsScreen)
            }
            9 -> {
                return ContractDetailsScreen.produceValue(receiver as ContractDetailsScreen)
            }
            10 -> {
                return EnergyAdvisorScreen.produceValue(receiver as EnergyAdvisorScreen)
            }
            11 -> {
                return getBannerCount(receiver as PaymentBanners)
            }
            12 -> {
                return collapseState(receiver as ManageOnlineOffersCategory)
            }
            13 -> {
                // Registers a fresh OwnerObserver, built around this same owner, on the owner's
                // own lifecycle, then returns Unit.
                val owner: LifecycleOwner = receiver as RegistryOwner
                owner.lifecycle.addObserver(OwnerObserver(0, owner))
                return Unit
            }
            14 -> {
                // Identity case: the receiver comes back unchanged, typed as Any?.
                return receiver
            }
            else -> {
                // Fallback for any kind outside 0 to 14. The receiver must be a
                // DatabaseConfiguration, and the result is an SQLiteOpenHelper built from its
                // context, callback and allowDataLoss flag.
                val configuration = receiver as DatabaseConfiguration
                val name = configuration.name
                val helper: SQLiteOpenHelper
                // Only a named database that asks for the no-backup directory gets an absolute
                // path under noBackupFilesDir; for example, name "app.db" becomes
                // <noBackupFilesDir>/app.db. A null name, or useNoBackupDir false, passes
                // configuration.name through as given.
                if (name != null && configuration.useNoBackupDir) {
                    val noBackupFilesDir = configuration.context.noBackupFilesDir
                    val file = File(noBackupFilesDir, name)
                    helper = androidx.sqlite.db.framework.a_2(
                        configuration.context,
                        file.absolutePath,
                        DatabaseRef(27),
                        configuration.callback,
                        configuration.allowDataLoss
                    )
                } else {
                    helper = androidx.sqlite.db.framework.a_2(
                        configuration.context,
                        configuration.name,
                        DatabaseRef(27),
                        configuration.callback,
                        configuration.allowDataLoss
                    )
                }
                // Applied after construction, whichever branch built the helper, so the
                // configuration's writeAheadLogging choice always reaches the helper.
                helper.setWriteAheadLoggingEnabled(configuration.writeAheadLogging)
                return helper
            }
        }
    }
}
