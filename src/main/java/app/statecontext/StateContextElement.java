/*
 * Carries a state object as a coroutine context element under a shared static KEY, and also
 * exposes that state's list through PositionListProvider. The get, minusKey and plus methods each
 * defer to ClassResolver with this element, and fold applies the operation once to the initial
 * value and this element.
 */
package app.statecontext;

import positions.PositionListProvider;

import coroutines.ContextElement;
import coroutines.ContextKey;
import coroutines.CoroutineContext;

import functions.ActionFactory;
import resolvers.ClassResolver;
import callbacks.GatewaySelectionCallback;

import androidx.compose.runtime.r_2;

import java.util.List;

public final class StateContextElement implements PositionListProvider, ContextElement {

    /**
     * One static key shared by every instance and returned from getKey.
     */
    public static final GatewaySelectionCallback KEY = new GatewaySelectionCallback(2);

    public final r_2 state;

    public StateContextElement(r_2 state) {
        this.state = state;
    }

    @Override
    public final ContextElement get(ContextKey key) {
    return ClassResolver.getElement(this, key);
}

    @Override
    public final Object fold(ActionFactory operation, Object initial) {
    return operation.invoke(initial, this);
}

    @Override
    public final ContextKey getKey() {
    return KEY;
}

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
    return ClassResolver.minusElementKey(this, key);
}

    // The position is not used; the state's whole list is returned.
    @Override
    public final List listFor(Integer position) {
        return state.D();
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
    return ClassResolver.plusContext(this, context);
}
}
