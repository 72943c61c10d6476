/*
 * Packs many two-argument callbacks into one class chosen by kind, with two untyped slots cast to
 * the types each branch needs. Kind 0 works as a fold operation that copies context elements into
 * an array, and kind 1 routes composition objects by their type. The remaining kinds forward to
 * screen content and handler functions, and any kind above 9 goes to the else branch.
 */
package coroutines

import U6.q_2

import androidx.compose.material3.G_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.H0
import androidx.compose.runtime.Q0_2
import androidx.compose.runtime.d0
import androidx.compose.runtime.j_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.n
import androidx.compose.runtime.s_2
import androidx.compose.runtime.w0_2

import kotlin.jvm.internal.Ref.IntRef

import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDatePickerDialogKt
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewScreenKt
import pl.welnolia.mtauron.features.fab.call.CallHelpScreenKt
import pl.welnolia.mtauron.features.fab.call.CallHelpViewModel
import pl.welnolia.mtauron.features.intro.registration.RegistrationScreenKt
import pl.welnolia.mtauron.features.intro.registration.RegistrationViewModel
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.NotificationSettingScreenKt
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.NotificationSettingViewModel
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.CollectNumberContractListViewModel
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.PhoneNumbersScreenKt
import pl.welnolia.mtauron.features.main.counter.CounterScreenKt
import pl.welnolia.mtauron.features.main.counter.CounterViewModel
import pl.welnolia.mtauron.features.main.energyAdvisor.EnergyAdvisorModel
import pl.welnolia.mtauron.features.main.energyAdvisor.EnergyAdvisorScreenKt

/**
 * primary and secondary have no fixed type; the branch chosen by kind decides how they are cast.
 */
class ComposeBlock(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : j7.e_2 {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // Used with fold, this branch stores each element p2 at the next index. The array must
            // have room for every element folded, or the write throws
            // ArrayIndexOutOfBoundsException.
            val contexts = primary as Array<CoroutineContext>
            val index = secondary as IntRef
            val element = p2 as ContextElement
            // Post-increment writes first and then advances. Starting at 0 with three elements,
            // slots 0, 1 and 2 are filled and index ends at 3, the count written; a single
            // AbstractContextElement fills one slot.
            contexts[index.element++] = element
            q_2.a
        }

        1 -> {
            val bundle = primary as Q.g_2
            val proxy = secondary as H0
            // p1 is cast to Int and passed with proxy to s_2.f in the A0_2 and w0_2 cases.
            val oid = p1 as Int

            when (p2) {
                is j_2 -> bundle.e.b(p2)
                is A0_2 -> {
                    // An A0_2 whose field a is an n is skipped entirely; any other A0_2 goes to
                    // s_2.f and then to bundle.d.
                    if (p2.a !is n) {
                        s_2.f(proxy, oid, p2)
                        bundle.d(p2)
                    }
                }

                is w0_2 -> {
                    // A w0_2 always gets s_2.f first and then its own d call; values of any type
                    // not matched here are ignored.
                    s_2.f(proxy, oid, p2)
                    p2.d()
                }
            }
            q_2.a
        }

        // Kinds 2 to 10 cast primary, secondary and both arguments in order and return the
        // forwarded function's result.
        2 -> WelnoliaDatePickerDialogKt.datePickerDialogContent(
            primary as G_2,
            secondary as j7.c_2,
            p1 as l_2,
            p2 as Int
        )

        3 -> InAppWebViewScreenKt.handleWebViewUrl(
            primary as d0,
            secondary as Q0_2,
            p1 as String,
            p2 as j7.c_2
        )

        4 -> CallHelpScreenKt.callHelpContent(
            primary as Q0_2,
            secondary as CallHelpViewModel,
            p1 as l_2,
            p2 as Int
        )

        5 -> RegistrationScreenKt.registrationContent(
            primary as WelnoliaDialog,
            secondary as RegistrationViewModel,
            p1 as l_2,
            p2 as Int
        )

        6 -> NotificationSettingScreenKt.notificationSettingContent(
            primary as NotificationSettingViewModel,
            secondary as Q0_2,
            p1 as l_2,
            p2 as Int
        )

        7 -> NotificationSettingScreenKt.notificationSettingNavigation(
            primary as cafe.adriel.voyager.navigator.b_2,
            secondary as d0,
            p1 as l_2,
            p2 as Int
        )

        8 -> PhoneNumbersScreenKt.phoneNumbersContent(
            primary as CollectNumberContractListViewModel,
            secondary as Q0_2,
            p1 as l_2,
            p2 as Int
        )

        9 -> CounterScreenKt.counterContent(
            primary as cafe.adriel.voyager.navigator.b_2,
            secondary as CounterViewModel,
            p1 as l_2,
            p2 as Int
        )

        else -> EnergyAdvisorScreenKt.handleEnergyAdvisorPhoto(
            primary as d0,
            secondary as EnergyAdvisorModel,
            p1 as String,
            p2 as j7.c_2
        )
    }
}
