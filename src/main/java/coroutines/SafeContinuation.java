/*
 * Wraps a delegate continuation so that it is resumed at most once. The volatile result field
 * moves by compare-and-set between the CoroutineSingletons markers or a stored value. A second
 * resume fails with an exception instead of reaching the delegate twice. Context and caller-frame
 * queries pass straight through to the delegate.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import frames.CallerFrame;

public final class SafeContinuation implements Continuation, CallerFrame {
    /**
     * The field updater does compare-and-set on the volatile result field without a separate
     * atomic object, so the name "result" must match that field.
     */
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation delegate;
    private volatile Object result;

    public SafeContinuation(Continuation continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        this.delegate = continuation;
        // Starting in COROUTINE_SUSPENDED means the first resumeWith takes the suspended path and
        // forwards to the delegate at once.
        this.result = coroutineSingletons;
    }

    @Override
    public final CallerFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        // The delegate is exposed as the caller frame only when it implements CallerFrame;
        // otherwise null is returned.
        if (!(continuation instanceof CallerFrame)) {
            continuation = null;
        }
        return (CallerFrame) continuation;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    // Stores the value while still undecided; once suspended, resumes the delegate exactly once.
    @Override
    public final void resumeWith(Object value) {
        while (true) {
            Object current = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (current == undecided) {
                do {
                    if (RESULT_UPDATER.compareAndSet(this, undecided, value)) {
                        return;
                    }
                } while (RESULT_UPDATER.get(this) == undecided);
                continue;
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (current != suspended) {
                // Any state other than the two markers, such as RESUMED or a stored value, means a
                // resume already happened.
                throw new IllegalStateException("Already resumed");
            }
            CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
            do {
                // The switch to RESUMED happens before the delegate call, so a concurrent second
                // call sees RESUMED and throws rather than also resuming.
                if (RESULT_UPDATER.compareAndSet(this, suspended, resumed)) {
                    this.delegate.resumeWith(value);
                    return;
                }
            } while (RESULT_UPDATER.get(this) == suspended);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SafeContinuation for ");
        sb.append(this.delegate);
        return sb.toString();
    }
}
