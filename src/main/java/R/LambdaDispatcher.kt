/*
 * Packs many unrelated two-argument callbacks into one class. The opcode picks the branch, and
 * target carries the single captured object, which each branch casts to the type it expects. The
 * branches cover saving a list through a registry check, routing values to a dispatcher by type,
 * forwarding changed-state sets to a recomposer or a channel, and merging pending changes with a
 * compare-and-set loop. Others handle point-in-rectangle tests, copying HTTP headers, a flow
 * context check, flipping boolean fields, composable content calls and searching text. A
 * mismatched opcode and target fails with ClassCastException at the first cast.
 */
package R

import android.graphics.RectF
import androidx.collection.I
import androidx.collection.T_2
import androidx.compose.material3.G_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.l_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.snapshots.B_2
import androidx.compose.runtime.snapshots.w_2
import androidx.compose.runtime.w0_2
import androidx.compose.runtime.y0_2
import kotlinx.coroutines.d0
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.j0_2
import kotlinx.coroutines.x_2
import pl.welnolia.mtauron.updateAvailableDialogContent
import pl.welnolia.mtauron.coreUi.dialogs.datePickerContent
import pl.welnolia.mtauron.coreUi.inputField.trailingIconContent
import pl.welnolia.mtauron.features.WelnoliaActivity
import pl.welnolia.mtauron.features.common.pdf.PdfViewModel
import pl.welnolia.mtauron.features.common.pdf.noDocumentDialogContent
import pl.welnolia.mtauron.features.intro.registrationInfo.RegistrationInfoViewModel
import pl.welnolia.mtauron.features.intro.registrationInfo.renderInfoForm
import pl.welnolia.mtauron.features.leftSideMenu.MainViewModel
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.AboutApplicationViewModel
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.renderHardLogoutDialog
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion.AppVersionViewModel
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion.invokeNewestAppVersionDialog
import app.di.C_2

class LambdaDispatcher
        (val opcode: Int,
         val target: Any?): (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val captures = target
        when (opcode) {
            // Calls the captured save function with the holder and p2. When holder.b is set, every
            // non-null item must pass holder.b.a, and the first failing item throws
            // IllegalArgumentException naming its index. A null holder.b skips the check.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val save = captures as (Any?, Any?) -> Any?

                val holder = (p1 as d_2)

                @Suppress("UNCHECKED_CAST")
                val list = save.invoke(holder, p2) as List<Any?>

                list.forEachIndexed { index, item ->

                    if (item != null) {
                        val registry = holder.b
                        if (registry != null && !registry.a(item)) {
                            throw IllegalArgumentException("item at index $index can't be saved: $item")
                        }
                    }
                }

                // An empty list comes back as null. A non-empty list comes back as a new ArrayList
                // copy, e.g. [1, null] returns a separate two-element ArrayList.
                return if (list.isNotEmpty()) ArrayList(list) else null
            }
            1 -> {
                val dispatcher = captures as Q.g_2

                if (p2 is androidx.compose.runtime.j_2) {
                    var pending = dispatcher.h as I?
                    if (pending == null) {
                        T_2.a
                        pending = I()
                        dispatcher.h = pending
                    }
                    pending.k(p2)
                    @Suppress("UNCHECKED_CAST")
                    (dispatcher.e as androidx.compose.runtime.collection.e_2<androidx.compose.runtime.j_2>).b(p2)
                }
                if (p2 is A0_2) {
                    dispatcher.d(p2)
                }
                if (p2 is w0_2) {
                    p2.d()
                }
                return Unit

            }
            2 -> {

                val recomposer = captures as y0_2
                val changed = p1 as Set<*>
                var continuation: Any? = null
                // The state check and the additions to the invalidation set both run while
                // recomposer.b is held. Changes that arrive while the state is below Idle are
                // dropped.
                synchronized(recomposer.b) {
                    if ((recomposer.t.value as Recomposer.State) >= Recomposer.State.Idle) {
                        val invalidations = recomposer.g
                        when (changed) {
                            is androidx.compose.runtime.collection.g_2<*> -> {
                                val scatterSet = changed.a
                                val elements = scatterSet.b
                                val metadata = scatterSet.a
                                val lastIndex = metadata.size - 2
                                if (lastIndex >= 0) {
                                    var i = 0
                                    while (true) {
                                        var slot = metadata[i]
                                        // Skip metadata groups that hold no full slot
                                        if ((((slot.inv() shl 7) and slot) and (-9187201950435737472L)) != (-9187201950435737472L)) {
                                            // Groups before the last hold 8 slots, and the last
                                            // group (i equal to lastIndex) gets 7. With lastIndex
                                            // 3, i = 1 gives 8 - 0 = 8 and i = 3 gives 8 - 1 = 7,
                                            // after which the scan stops.
                                            val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                                            for (j in 0 until groupSize) {
                                                // A slot whose low byte is below 128 holds an
                                                // element, and shifting right by 8 moves to the next
                                                // slot.
                                                if ((slot and 255L) < 128L) {
                                                    val element = elements[(i shl 3) + j]

                                                    // Elements of type B_2 are added only when e(1) is
                                                    // true, and any other element is always added.
                                                    if (element !is B_2 || element.e(1)) {
                                                        invalidations.d(element)
                                                    }

                                                }
                                                slot = slot shr 8
                                            }
                                            if (groupSize != 8) break
                                        }
                                        if (i == lastIndex) break
                                        i++
                                    }
                                }
                            }
                            else -> {

                                for (element in changed) {
                                    if (element is B_2 && !element.e(1)) continue
                                    invalidations.d(element)
                                }
                            }
                        }
                        continuation = recomposer.t()
                    }
                }
                // Resumed after the synchronized block, so the resumption never runs while
                // recomposer.b is held. The continuation stays null when the state check failed.
                if (continuation != null) {
                    @Suppress("UNCHECKED_CAST")
                    (continuation as kotlinx.coroutines.k_2<Unit>).resumeWith(Result.success(Unit))
                }
                return Unit

            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val channel = captures as kotlinx.coroutines.channels.c_2<Any?>
                val changed = p1 as Set<*>

                // Sends the whole changed set once, as soon as the first element qualifies: any
                // element that is not a B_2, or a B_2 whose e(4) is true. A set with no qualifying
                // element sends nothing.
                when (changed) {
                    is androidx.compose.runtime.collection.g_2<*> -> {
                        val scatterSet = changed.a
                        val elements = scatterSet.b
                        val metadata = scatterSet.a
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                if ((((slot.inv() shl 7) and slot) and (-9187201950435737472L)) != (-9187201950435737472L)) {
                                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until groupSize) {
                                        if ((slot and 255L) < 128L) {
                                            val element = elements[(i shl 3) + j]

                                            if (element !is B_2 || element.e(4)) {
                                                channel.o(changed)
                                                return Unit
                                            }
                                        }
                                        slot = slot shr 8
                                    }
                                    if (groupSize != 8) break
                                }
                                if (i == lastIndex) break
                                i++
                            }
                        }
                    }
                    else -> {
                        if (changed.any { !(it is B_2 && !it.e(4)) }) channel.o(changed)
                    }
                }
                return Unit

            }
            4 -> {

                val observer = captures as w_2
                val changed = p1 as Set<*>

                val pendingChanges = observer.b
                // If another thread replaces the pending value before the compare-and-set, the
                // outer loop re-reads it and rebuilds the combined value, so no change set is
                // lost.
                while (true) {
                    val old = pendingChanges.get()

                    // A null pending value is replaced by the set itself, and a pending Set or
                    // List is merged with the new set. Any other pending type goes to s_2.d with
                    // an error message.
                    val combined = when (old) {
                        null -> changed
                        is Set<*> -> v4.b_2.m(*arrayOf(old, changed))
                        is List<*> -> V6.m_2.W(old, v4.b_2.l(changed))
                        else -> s_2.d("Unexpected notification")
                    }
                    // Retry the same value while nobody else has replaced the pending changes
                    do {
                        if (pendingChanges.compareAndSet(old, combined)) {
                            // observer.a is handed a new J7.i_2 only when observer.b() returns
                            // true after the store. In either case the branch returns once the
                            // compare-and-set succeeds.
                            if (observer.b()) {
                                observer.a.invoke(J7.i_2(12, observer))
                            }
                            return Unit
                        }
                    } while (pendingChanges.get() === old)
                }

            }
            5 -> {

                val matcher = captures as b5.l_2
                val bounds = androidx.compose.ui.graphics.w_2.E(p1 as RectF)
                val other = androidx.compose.ui.graphics.w_2.E(p2 as RectF)

                // When matcher.a is 15 the result is bounds.f(other); otherwise one point taken
                // from bounds.a() is tested against other.
                val result = when {
                    matcher.a == 15 -> {
                        if (bounds.f(other)) 1 else 0

                    }
                    else -> {
                        // Unpack the two floats stored in one long
                        val packed = bounds.a()
                        val x =
                            Float.fromBits((packed shr 32).toInt())
                        val y =
                            Float.fromBits((packed and 0xFFFFFFFFL).toInt())
                        // Half-open test: x must be at least other.a and below other.c, and y at
                        // least other.b and below other.d. For example, with other.a 0 and other.c
                        // 10, x = 0 passes and x = 10 fails. Each flag is 0 or 1, so the bitwise
                        // and is 1 only when all four hold.
                        val flag1 = if (x >= other.a) 1 else 0
                        val flag2 = if (x < other.c) 1 else 0
                        val flag3 = if (y >= other.b) 1 else 0
                        val flag4 = if (y < other.d) 1 else 0

                        flag1 and flag2 and flag3 and flag4

                    }
                }
                return (result != 0)

            }
            6 -> {

                val engine = captures as io.ktor.client.engine.okhttp.e_2

                val key = p1 as String
                @Suppress("UNCHECKED_CAST")
                val values = p2 as List<String>

                u6.q_2.a
                // Content-Length and Content-Type are skipped. Keys in k_2.a get one engine call
                // per value. Every other key gets one call with its values combined, separated by
                // "; " for Cookie and "," otherwise, e.g. values [a, b] become "a,b".
                if (!"Content-Length".equals(key) && !"Content-Type".equals(key)) {
                    if (io.ktor.client.engine.k_2.a.contains(key)) {
                        for (value in values) {
                            engine.invoke(key, value)
                        }
                    } else {
                        engine.invoke(key, V6.m_2.P(values,
                            (if ("Cookie".equals(key)) "; " else ","),
                            null, null, null, 62))
                    }
                }
                return Unit

            }

            7 -> {

                val builder = captures as C0.o

                val name = p1 as String
                @Suppress("UNCHECKED_CAST")
                val values = p2 as List<String>

                builder.g(name, values)

                return Unit

            }
            // Fold step over the emitting context. The count starts from p1 and is returned for
            // the next element, and each element is compared with the element under the same key
            // in collectContext.
            8 -> {
                val collector = captures as SafeCollector<*>
                var count = p1 as Int

                val element = p2 as Z6.f_2
                val key = element.key
                val collectElement = collector.collectContext.E(key)
                // For the x_2.b key, the emitting d0 is walked up through z7.o parents until it
                // reaches collectJob or a job of another type. Stopping anywhere other than
                // collectJob fails the check with IllegalStateException.
                if (key === x_2.b) {
                    val collectJob = collectElement as d0?
                    var emissionParent: d0? = null
                    var job: d0? = element as d0?
                    while (job != null) {
                        // Walk up through scoped coroutines to the job that emits
                        if (job === collectJob || job !is z7.o<*>) {
                            emissionParent = job
                            break
                        }
                        val handle = j0_2.b_3.get(job) as kotlinx.coroutines.n?
                        job = handle?.parent
                    }
                    check(emissionParent === collectJob) {
                        ("Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    if (collectJob != null) {
                        // The job key adds to the count only when the collector has a job of its
                        // own.
                        count++
                    }
                } else if (element !== collectElement) {
                    // Any other element that differs from the collector's element sets the count
                    // to Int.MIN_VALUE, while an equal element adds one.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count

            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val fields = captures as kotlinx.datetime.internal.format.s_2<Any?>
                val flag = p2 as Boolean
                // Each entry's boolean is read from p1 and written back as flag != current. A true
                // flag inverts every field, and a false flag rewrites the same values, e.g.
                // current true with flag true stores false.
                for (entry in fields.b) {
                    val current = entry.a.a.get(p1) == true
                    entry.a.b(p1, flag != current)
                }
                return Unit
            }
            // Opcodes 10 to 17 each call one composable content function on the captured object.
            // They pass p1 as the l_2 and p2 as the Int unchanged, and return its result.
            10 -> return (captures as MainViewModel).updateAvailableDialogContent(p1 as l_2,
                p2 as Int)
            11 -> return ((captures as G_2).datePickerContent(p1 as l_2, p2 as Int))
            12 -> {
                @Suppress("UNCHECKED_CAST")
                return ((captures as androidx.compose.runtime.d0<Boolean>).trailingIconContent(p1 as l_2, p2 as Int))
            }
            13 -> return (WelnoliaActivity.createMainContent(captures as WelnoliaActivity, p1 as l_2, p2 as Int))
            14 -> return ((captures as PdfViewModel).noDocumentDialogContent(p1 as l_2, p2 as Int))
            15 -> return ((captures as RegistrationInfoViewModel).renderInfoForm(p1 as l_2, p2 as Int))
            16 -> return (captures as AboutApplicationViewModel).renderHardLogoutDialog(p1 as l_2,
                p2 as Int)
            17 -> return ((captures as AppVersionViewModel).invokeNewestAppVersionDialog(p1 as l_2,
                p2 as Int))
            18 -> {
                // Searches from charIndex for any delimiter through s7.j_2.k0, and a negative
                // index becomes null. Each match is reported with length 1 because every delimiter
                // is a single character.
                val delimiters = captures as CharArray
                val charSequence = p1 as CharSequence

                val charIndex = p2 as Int
                val foundIndex = s7.j_2.k0(charSequence, delimiters, charIndex, false)
                return if (foundIndex < 0) null else Pair(foundIndex, 1)

            }

            19 -> {

                @Suppress("UNCHECKED_CAST")
                val strings = captures as List<String>

                val charSequence = p1 as CharSequence
                val startIndex = p2 as Int
                var match: Pair<Int, String>? = null

                // A single search string uses s7.j_2.j0. Otherwise every candidate is tried at
                // each position, starting from startIndex raised to at least 0 and stepping by 1
                // up to charSequence.length.
                if (strings.size == 1) {

                    val string = V6.m_2.a0(strings) as String
                    val foundIndex = s7.j_2.j0(charSequence, string, startIndex, false, 4)
                    if (foundIndex >= 0) {
                        match = Pair(foundIndex, string)
                    }
                } else {
                    var index = if (startIndex >= 0) startIndex else 0
                    val intRange = p7.g_2(index,
                        charSequence.length,
                        1)
                    val step = intRange.c
                    val last = intRange.b
                    if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
                        while (true) {
                            var first: String? = null
                            // At each position the candidates are tried in list order, and the
                            // first match wins even when a longer candidate also matches there.
                            // For example, [a, ab] on "xab" from 0 gives a at index 1, reported as
                            // (1, 1).
                            for (candidate in strings) {
                                val matches = if (charSequence is String) {
                                    s7.q_2.R(0,
                                        index,
                                        candidate.length,
                                        candidate,
                                        charSequence,
                                        false)
                                } else {
                                    s7.j_2.q0(candidate,
                                        0,
                                        charSequence,
                                        index,
                                        candidate.length,
                                        false)
                                }
                                if (matches) {
                                    first = candidate
                                    break
                                }
                            }
                            if (first != null) {
                                match = Pair(index, first)
                                break
                            }

                            if (index == last) break

                            index += step
                        }
                    }
                }
                // Report the match as its index and length
                return if (match != null) Pair(match.first, match.second.length) else null

            }
            else -> {
                // Opcodes not handled above add the header key and its values to request.i through
                // g.
                val request = captures as C_2

                val key = p1 as String
                @Suppress("UNCHECKED_CAST")
                val values = p2 as List<String>

                request.i.g(key, values)


                return Unit

            }
        }

    }

}
