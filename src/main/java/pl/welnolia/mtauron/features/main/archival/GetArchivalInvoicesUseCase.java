/*
 * Declares a suspending entry point that resumes its Continuation with a kotlinx flow g_2.
 */
package pl.welnolia.mtauron.features.main.archival;

import kotlin.coroutines.Continuation;

public interface GetArchivalInvoicesUseCase {
    Object invoke(Continuation<? super kotlinx.coroutines.flow.g_2> continuation);
}
