/*
 * Wraps a two-argument block and an Async state as a one-argument function. invoke casts its
 * argument to the orbit syntax context type, then forwards the block, the state, and that context
 * to one of two static applyAsyncBlock helpers, picked by the index set at construction.
 */
package pl.welnolia.mtauron.core.state;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AsyncStateTransform implements Function1 {
    public final int index;

    public final Function2 block;

    public final Async state;

    public AsyncStateTransform(Function2 block, Async state, int index) {
        this.index = index;
        this.block = block;
        this.state = state;
    }

    // Index 0 serves the flow-based context, any other the plain context.
    @Override
    public final Object invoke(Object o) {
        switch (index) {
            case 0:
                {
                    Async state = this.state;
                    // This cast is unchecked at compile time and throws ClassCastException if
                    // invoke receives any other type; the same applies in the other branch.
                    org.orbitmvi.orbit.syntax.c_2 context = (org.orbitmvi.orbit.syntax.c_2) o;
                    return AsyncContextFlowImpl$execute$2.applyAsyncBlock(block, state, context);
                }
            default:
                {
                    Async state = this.state;
                    org.orbitmvi.orbit.syntax.c_2 context = (org.orbitmvi.orbit.syntax.c_2) o;
                    return AsyncContextImpl.applyAsyncBlock(block, state, context);
                }
        }
    }
}
