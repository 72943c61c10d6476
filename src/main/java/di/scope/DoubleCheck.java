package di.scope;

/** A {@link ScopedProvider} implementation that memoizes the result of a {@link ContractsUpdate}. */
public final class DoubleCheck implements ScopedProvider {

    /**
     * Compared by identity, so a delegate that returns null still counts as initialised.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile ContractsUpdate delegate;
    public volatile Object instance;

    /** Wraps a {@link ContractsUpdate} using the DoubleCheck memoization pattern. */
    public static ScopedProvider of(ContractsUpdate delegate) {

        // The cast to Object lets this instanceof compile even when ContractsUpdate is not a
        // supertype of the final DoubleCheck.
        if (((Object) delegate) instanceof DoubleCheck) {
            // Already memoized; don't wrap it again.
            return (ScopedProvider) delegate;
        }
        DoubleCheck scopedProvider = new DoubleCheck();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.delegate = delegate;
        return scopedProvider;
    }

    @Override
    public Object get() {
        // Fast path reads the volatile field once without locking, so after initialisation no
        // caller takes the lock.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    // The delegate may call back into get() on this thread, because the lock is
                    // reentrant, and set instance before this returns.
                    result = delegate.get();
                    Object currentInstance = instance;
                    // Protect against reentrance.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: "
                                        + currentInstance
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    // Drop the delegate once the value is cached.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
