/*
 * Wraps a two-argument block and an arbitrary value as a one-argument function. invoke casts its
 * argument to the orbit syntax context type, then forwards the block, the value, and that context
 * to one of two static applyValueBlock helpers, picked by the index set at construction.
 */
package pl.welnolia.mtauron.core.state;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AsyncValueTransform implements Function1 {
    public final int index;

    public final Function2 block;

    public final Object value;

    public AsyncValueTransform(Function2 block, Object value, int index) {
        this.index = index;
        this.block = block;
        this.value = value;
    }

    // Index 0 serves the flow-based context, any other the plain context.
    @Override
    public final Object invoke(Object o) {
        switch (index) {
            case 0:
                {
                    Object value = this.value;
                    // This cast is unchecked at compile time and throws ClassCastException if
                    // invoke receives any other type; the same applies in the other branch.
                    org.orbitmvi.orbit.syntax.c_2 context = (org.orbitmvi.orbit.syntax.c_2) o;
                    return AsyncContextFlowImpl$execute$3.applyValueBlock(block, value, context);
                }
            default:
                {
                    Object value = this.value;
                    org.orbitmvi.orbit.syntax.c_2 context = (org.orbitmvi.orbit.syntax.c_2) o;
                    return AsyncContextImpl.applyValueBlock(block, value, context);
                }
        }
    }
}
