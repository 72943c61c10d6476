/*
 * Picks the local or the remote suspending source from the model and invokes only that one with
 * the caller's continuation, returning its result unchanged.
 */
package pl.welnolia.mtauron.data;

import j7.c_2;

import kotlin.NoWhenBranchMatchedException;

public final class SourceDeciderKt {

    public static final <T> Object sourceDecider(SourceDeciderModel sourceDeciderModel, c_2 remoteSource, c_2 localSource, Z6.c_2<? super T> continuation) {
        // A null model makes this enum switch throw NullPointerException.
        switch (sourceDeciderModel) {
            case Local:
                return localSource.invoke(continuation);
            case Remote:
                return remoteSource.invoke(continuation);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
