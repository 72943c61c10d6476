/*
 * Callback a suspended computation resumes through, carrying its coroutine context.
 */
package coroutines;

public interface Continuation<T> {
    CoroutineContext getContext();
    void resumeWith(Object result);
}
