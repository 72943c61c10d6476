/*
 * Packs many unrelated zero-argument callbacks into one function type. Each instance stores a case
 * number with a receiver and an argument, and invoke picks the branch for that number, casts both
 * values and runs it. Most branches pass the pair to a named UI handler. A few do their work
 * inline: a slot-table search, a walk over a hash set's metadata words, image decoding, and
 * building a JSON alternative-name map. The values are fixed at construction and read only inside
 * invoke, so no state is shared between calls.
 */
package app.parser

import android.graphics.ImageDecoder
import androidx.collection.I
import androidx.compose.material3.H
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.G0_2
import androidx.compose.runtime.d0
import androidx.compose.ui.platform.w0_2
import androidx.compose.ui.focus.g_2
import androidx.compose.runtime.x_2
import io.ktor.http.Url
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.internal.JsonException
import L4.u0_2
import S7.A_2
import S7.z_2
import pl.welnolia.mtauron.core.helpers.FlashlightHelper
import pl.welnolia.mtauron.core.voyager.consumeResult
import pl.welnolia.mtauron.coreUi.dialogs.selectDate
import pl.welnolia.mtauron.coreUi.filter.dropdown.DropDownModel
import pl.welnolia.mtauron.coreUi.filter.dropdown.invokeOnClick
import pl.welnolia.mtauron.coreUi.filter.radioGroup.RadioGroupModel
import pl.welnolia.mtauron.coreUi.filter.radioGroup.selectItem
import pl.welnolia.mtauron.coreUi.flashlight.toggleFlashlight
import pl.welnolia.mtauron.domain.model.PdfFile
import pl.welnolia.mtauron.features.common.forgotPassword.ForgotPasswordViewModel
import pl.welnolia.mtauron.features.common.forgotPassword.onSendClick
import pl.welnolia.mtauron.features.common.pdf.PdfViewModel
import pl.welnolia.mtauron.features.common.pdf.downloadPdfFile
import pl.welnolia.mtauron.features.fab.call.openOrderPhoneScreen
import pl.welnolia.mtauron.features.fab.orderPhone.OrderPhoneViewModel
import pl.welnolia.mtauron.features.fab.orderPhone.callOrderPhone
import pl.welnolia.mtauron.features.intro.registration.RegistrationViewModel
import pl.welnolia.mtauron.features.intro.registration.onButtonClickAndClearFocus
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components.notifyIssueSelected
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.Issue
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.ChangePinViewModel
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.hideKeyboardAndCheckPassword
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.handleNavigation
import pl.welnolia.mtauron.features.main.contractDetails.changeEmail.ChangeEmailViewModel
import pl.welnolia.mtauron.features.main.contractDetails.changeEmail.clearFocusAndClick
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.ChangePhoneNumberViewModel
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.onRepeatKeyboardDone
import pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice.ChangeToEInvoiceViewModel
import pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice.onSaveClick
import pl.welnolia.mtauron.features.main.energyAdvisorSelector.EnergyAdvisorSelectorViewModel
import pl.welnolia.mtauron.features.main.energyAdvisorSelector.selectContract
import pl.welnolia.mtauron.features.main.payment.components.invokeItemClick
import pl.welnolia.mtauron.features.main.payment.model.PaymentDetails
import pl.welnolia.mtauron.settings.local.DataStoreCreatorImpl
import pl.welnolia.mtauron.settings.remote.Visibility
import pl.welnolia.mtauron.settings.remote.banner.BannerModel

/**
 * The caseIndex must match the types of receiver and argument that its branch casts to; a
 * mismatched pair throws ClassCastException when invoked, not when constructed.
 */
class LambdaDispatcher(val caseIndex: Int, val receiver: Any?, val argument: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // The message reads the IntRef's element at call time, so it shows the digit count
                // as it stands when the lambda runs.
                val literalsInRw = receiver as kotlin.jvm.internal.Ref.IntRef
                val parser = argument as NumberSpanParser
                "Only found ${literalsInRw.element} digits in a row, but need to parse ${parser.description()}"
            }
            1 -> {
                val pattern = receiver as String
                val input = argument as O7.f_2
                j4.c_2.f(pattern, Q7.c_2.d, arrayOf<Q7.g_2>(), O7.e_2(input, 0))
            }
            2 -> (receiver as DataStoreCreatorImpl).resolveFilePath(argument as String)
            3 -> {
                // Finds the first group whose object key or one of whose slots holds the argument
                // (directly or wrapped), then reads that group's data
                val composition = (receiver as S.b_2).a
                val slotTable = composition.c
                // When C_3 is false the branch returns an empty list without reading the table.
                if (!composition.C_3) return emptyList<Any>()
                val matches = ArrayList<S.f_2>()
                val group = slotTable.d()
                try {
                    var g = 0
                    loop@ while (g < slotTable.b) {
                        val anchor = g
                        // The group key is tested before its slots; a match on the key is recorded
                        // with a null slot index, and a match on a slot records that slot's index.
                        if (group.l(anchor) && group.n(anchor).let { it === argument || (it as? A0_2)?.a === argument }) {
                            matches.add(S.f_2(g, null))
                            break@loop
                        } else {
                            val start = G0_2.c(group.b, anchor)
                            // The end comes from the next group's entry in the flat array of five
                            // ints per group, or from e for the last group; for anchor 2 it reads
                            // index 3 * 5 + 4 = 19.
                            val end = if (anchor + 1 < group.c) group.b[(anchor + 1) * 5 + 4] else group.e
                            var i = 0
                            // A group with no slots gives slotCount 0 and skips the inner loop.
                            val slotCount = end - start
                            while (i < slotCount) {
                                val slot = group.h(g, i)
                                if (slot === argument || (slot as? A0_2)?.a === argument) {
                                    matches.add(S.f_2(g, i))
                                    break@loop
                                }
                                i = i + 1
                            }
                            g = g + 1
                            continue@loop
                        }
                    }
                } finally {
                    // Sits in finally so it runs even if the scan throws.
                    group.c()
                }
                // Both breaks leave the outer loop at the first hit, so matches holds at most one
                // entry.
                val match = matches.firstOrNull()
                if (match != null) {
                    // C_3 is read again here; if it is now false, W gets an empty list in place of
                    // the group's data.
                    val anchor = if (composition.C_3) {
                        val group = slotTable.d()
                        try {
                            s4.l_2.F(group, match.a, match.b)
                        } finally {
                            group.c()
                        }
                    } else emptyList<Any>()
                    V6.m_2.W(anchor, composition.D())
                } else emptyList<Any>()
            }
            4 -> {
                // Uses the cached b when it is present, else builds a new z_2 and passes every
                // entry's name to k with false. The built value is not written back to b, so it is
                // rebuilt on each call while b is null.
                val serializer = receiver as A_2
                val elementById = argument as String
                (serializer.b ?: z_2(
                    elementById,
                    serializer.a.size
                ).also { descriptor ->
                    serializer.a.forEach {
                        descriptor.k(it.name, false)
                    }
                })
            }
            // Cases 5 to 26 only cast the pair and forward it to the named handler, returning
            // whatever that handler returns.
            5 -> consumeResult(argument, receiver as String)
            6 -> invokeOnClick(receiver as Function1<DropDownModel, Unit?>, argument as DropDownModel)
            7 -> selectItem(receiver as Function1<RadioGroupModel, Unit?>, argument as RadioGroupModel)
            8 -> {
                // Passes every element of the set to the target; a metadata byte below 0x80 marks a full slot
                val set = receiver as I
                val target = argument as x_2
                val group = set
                val metadata = group.a
                val keys = group.b
                // Arrays shorter than two words give a negative lastIndex, and nothing is visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    for (g in 0..lastIndex) {
                        var input = metadata[g]
                        // Words in which no byte passes this bitmask test are skipped whole; only
                        // the remaining words are walked byte by byte.
                        if ((input.inv() shl 7 and input and -9187201950435737472L) != -9187201950435737472L) {
                            // For g below lastIndex, (g - lastIndex).inv() is non-negative and
                            // ushr 31 gives 0, so len is 8. At g == lastIndex it is -1, giving 1
                            // and len 7.
                            val len = 8 - (g - lastIndex).inv().ushr(31)
                            for (i in 0 until len) {
                                val token = (input and 255L).toInt()
                                if (token < 128) {
                                    // Slot i of word g maps to key index g * 8 + i; for example g
                                    // 2 and i 3 give index 19.
                                    target.z(keys[(g shl 3) + i])
                                }
                                // The shift brings the next byte into the low 8 bits for the
                                // following iteration.
                                input = input shr 8
                            }
                            // Only the last word has a len other than 8, so this ends the walk
                            // after it.
                            if (len != 8) break
                        }
                        if (g == lastIndex) break
                    }
                }
                Unit
            }
            9 -> {
                val key = receiver as S1.f_2
                val kClasschecks = argument as kotlin.jvm.internal.b_2
                v4.b_2.l(key to kClasschecks)
            }
            10 -> {
                val decoder = receiver as coil3.gif.b_2
                val decodeFlag = argument as Ref.BooleanRef
                var imageSource = decoder.a
                if (decoder.c) {
                    val header = imageSource.source()
                    // Compares the bytes at offset 0 with two prefixes; only a match replaces the
                    // source with the wrapped one.
                    imageSource = if (header.a0(0L, coil3.gif.c_2.b) || header.a0(0L, coil3.gif.c_2.a)) {
                        kotlin.collections.a_2.c(
                            b8.b_2.c(T1.a_2(imageSource.source())), imageSource.getFileSystem())
                    } else imageSource
                }
                // The use call closes the image source after decoding, including when decoding
                // throws.
                imageSource.use { output ->
                    val context = u0_2.q(output, decoder.b, true) ?: output.source().use { path ->
                        path.request(java.lang.Long.MAX_VALUE)
                        // The request asks for the whole stream first, and the direct buffer is
                        // then allocated from the size read after it.
                        val limit = ByteBuffer.allocateDirect(path.b().b.toInt())
                        while (!path.b().c()) {
                            // Reads repeatedly until c() reports true, since a single read may
                            // copy only part of the data.
                            path.b().read(limit)
                        }
                        // The flip sets the limit to the bytes written and the position back to 0,
                        // so the decoder reads from the start.
                        limit.flip()
                        ImageDecoder.createSource(limit)
                    }
                    ImageDecoder.decodeDrawable(context, coil3.decode.s_2(decoder, decodeFlag, 1))
                }
            }
            11 -> {
                val descriptor = receiver as Q7.g_2
                val json = argument as T7.b_2
                // LinkedHashMap keeps the names in element order.
                val result = LinkedHashMap<String, Int>()
                val configuration = json.a
                kotlinx.serialization.json.internal.o.o(descriptor, json)
                val elementsCount = descriptor.f()
                for (index in 0 until elementsCount) {
                    val annotations = descriptor.h(index)
                    val destination = ArrayList<Any>()
                    for (element in annotations) {
                        if (element is T7.t_2) {
                            destination.add(element)
                        }
                    }
                    // Elements without a T7.t_2 annotation add no names.
                    val namingConfig = V6.m_2.b0(destination) as T7.t_2? ?: continue
                    for (name in namingConfig.names()) {
                        // The label is "enum value" when the descriptor kind is Q7.l_2.c, and
                        // "property" otherwise.
                        val message = if (descriptor.e() == Q7.l_2.c) "enum value" else "property"
                        // For example, if element 0 lists "a" and "b" and element 2 lists "b", the
                        // second "b" throws with both element names in the message.
                        if (result.containsKey(name)) {
                            throw JsonException(
                                "The suggested name '$name' for $message ${descriptor.g(index)} is already one of the names for $message ${
                                    descriptor.g((kotlin.collections.a_2.m(name, result) as Number).toInt())
                                } in $descriptor"
                            )
                        }
                        result[name] = index
                    }
                }
                // A map with no names is swapped for emptyMap() rather than returning the empty
                // LinkedHashMap.
                result.ifEmpty { emptyMap() }
            }
            12 -> selectDate(receiver as Function1<H, Unit?>, argument as H)
            13 -> toggleFlashlight(receiver as FlashlightHelper, argument as d0)
            14 -> onSendClick(receiver as g_2, argument as ForgotPasswordViewModel)
            15 -> downloadPdfFile(receiver as PdfViewModel, argument as PdfFile)
            16 -> openOrderPhoneScreen(receiver as cafe.adriel.voyager.navigator.b_2, argument as Visibility)
            17 -> callOrderPhone(receiver as g_2, argument as OrderPhoneViewModel)
            18 -> onButtonClickAndClearFocus(receiver as g_2, argument as RegistrationViewModel)
            19 -> hideKeyboardAndCheckPassword(receiver as w0_2, argument as ChangePinViewModel)
            20 -> handleNavigation(receiver as cafe.adriel.voyager.navigator.b_2, argument as d0)
            21 -> clearFocusAndClick(receiver as g_2, argument as ChangeEmailViewModel)
            22 -> onRepeatKeyboardDone(receiver as g_2, argument as ChangePhoneNumberViewModel)
            23 -> onSaveClick(receiver as g_2, argument as ChangeToEInvoiceViewModel)
            24 -> selectContract(receiver as EnergyAdvisorSelectorViewModel, argument as PaymentDetails)
            25 -> invokeItemClick(receiver as Function1<BannerModel, Unit?>, argument as BannerModel)
            // Every index outside 0 to 26, negatives included, falls through to the else branch,
            // which passes the Url list and the Url to Url.f.
            26 -> notifyIssueSelected(receiver as Function1<Issue, Unit?>, argument as Issue)
            else -> Url.f(receiver as ArrayList<Url>, argument as Url)
        }
    }
}
