/*
 * A keyed context that supports lookup by key, folding, removing a key and combining with another
 * context.
 */
package coroutines;

import functions.ActionFactory;

public interface CoroutineContext {
    ContextElement get(ContextKey ContextKey);
    Object fold(ActionFactory ActionFactory, Object ResourceSupplier);
    CoroutineContext minusKey(ContextKey ContextKey);
    CoroutineContext plus(CoroutineContext ContextKey);
}
