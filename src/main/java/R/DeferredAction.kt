/*
 * Packs one of two deferred actions into a single no-argument function, picked by the kind each
 * constructor sets. Kind 0 copies a new saver, registry, label, state and inputs into a d_2
 * holder, and re-registers the holder's entry when the registry or the label changed. Kind 1 calls
 * copyAndAnimate on a SystemOperations with the text and animation objects. Both constructors
 * spread their arguments over the same generic fields, so invoke must cast each field back in the
 * order that the matching constructor stored it.
 */
package R

import kotlinx.coroutines.A_2
import pl.welnolia.mtauron.core.helpers.SystemOperations
import pl.welnolia.mtauron.coreUi.copyAndAnimate

class DeferredAction private constructor(
    val kind: Int,
    val owner: Any?,
    val label: String,
    val value: Any?,
    val policy: Any?,
    val spec: Any?,
    val args: Any?,
) : () -> Any? {

    /**
     * Kind 0 stores saver in value, registry in policy, state in spec and inputs in args.
     */
    constructor(
        holder: d_2,
        saver: n,
        registry: j_2,
        label: String,
        state: Any?,
        inputs: Array<Any?>,
    ) : this(0, holder, label, saver, registry, state, inputs)

    constructor(
        operations: SystemOperations,
        label: String,
        text: String,
        scope: A_2,
        animatable: com.airbnb.lottie.compose.b_2,
        composition: com.airbnb.lottie.compose.h_2,
    ) : this(1, operations, label, text, scope, animatable, composition)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val holder = owner as d_2

                val saver = value as n
                val registry = policy as j_2

                @Suppress("UNCHECKED_CAST")
                val inputs = args as Array<Any?>
                // The registry is compared by identity and the label by equality, and only these
                // two mark the holder as changed. Saver, state and inputs are overwritten on every
                // call without counting as a change.
                var changed = false
                if (holder.b !== registry) {
                    holder.b = registry
                    changed = true
                }
                if (holder.c != label) {
                    holder.c = label
                    changed = true
                }
                holder.a = saver
                holder.d = spec
                holder.e = inputs
                val entry = holder.q
                // Re-register the entry when the registry or the key has changed
                if (entry != null && changed) {
                    (entry as io.ktor.client.plugins.api.c_2).M()
                    holder.q = null
                    holder.a()
                }
                return Unit
            }

            else -> {
                val operations = owner as SystemOperations
                val text = value as String
                val scope = policy as A_2
                val animatable = spec as com.airbnb.lottie.compose.b_2
                val composition = args as com.airbnb.lottie.compose.h_2
                return operations.copyAndAnimate(
                    label = label,
                    textToCopy = text,
                    mainAnimationState = scope,
                    iconHeight = animatable,
                    iconWidth = composition
                )
            }
        }
    }
}
