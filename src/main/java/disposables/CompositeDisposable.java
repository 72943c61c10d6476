/*
 * Holds a thread-safe set of disposables that are disposed together. The volatile disposed flag is
 * checked first without the lock and again inside it; once set it is never cleared, so any later
 * add disposes its argument at once. The list is created lazily on the first add and detached
 * under the lock before its members are disposed outside it.
 */
package disposables;

import com.bumptech.glide.d_2;

import rx.DisposableSlot;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.schedulers.ScheduledRunnable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable implements DisposableSlot, DisposableContainer {
    /**
     * Null until the first add, and again after dispose.
     */
    public LinkedList disposables;
    public volatile boolean disposed;

    @Override
    public final boolean add(DisposableSlot d) {
        boolean result;
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    LinkedList ds = this.disposables;
                    if (ds == null) {
                        ds = new LinkedList();
                        this.disposables = ds;
                    }
                    ds.add(d);
                    result = true;
                } else {
                    result = false;
                }
            }
            // True exactly when result is true, so only a successful add returns here; otherwise
            // control falls through to dispose d. Example: after dispose(), add(x) disposes x and
            // returns false.
            if (!(result ^ true)) {
                return true;
            }
        }
        d.dispose();
        return false;
    }

    @Override
    public final boolean remove(DisposableSlot d) {
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }

            LinkedList ds = this.disposables;

            if (ds != null) {
                if (ds.remove(d)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final boolean delete(DisposableSlot d) {
        // d is disposed only if it was actually removed, so a d that is not held here is left
        // untouched.
        if (remove(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            List listException;
            List errors;
            synchronized (this) {
                if (this.disposed) {
                    return;
                }
                // The flag is set and the list detached under the lock, so concurrent add and
                // remove see the disposed state and a second dispose call finds nothing to do.
                this.disposed = true;
                listException = this.disposables;
                errors = null;
                this.disposables = null;
            }
            if (listException != null) {
                // Dispose outside the lock and collect every failure
                for (DisposableSlot slot : (List<DisposableSlot>) listException) {
                    // One failing slot does not stop the rest; every throwable is collected.
                    try {
                        slot.dispose();
                    } catch (Throwable e) {
                        d_2.m(e);
                        if (errors == null) {
                            errors = new ArrayList<>();
                        }
                        errors.add(e);
                    }
                }
                if (errors != null) {
                    // A single failure is passed to a_2.c and the result is thrown; two or more
                    // are thrown together as a CompositeException.
                    if (errors.size() == 1) {
                        throw io.reactivex.internal.util.a_2.c((Throwable) errors.get(0));
                    }
                    throw new CompositeException(errors);
                }
            }
        }
    }
}
