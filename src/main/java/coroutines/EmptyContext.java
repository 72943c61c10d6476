/*
 * A stateless ContextKey implementation, exposed as one shared INSTANCE.
 */
package coroutines;

public final class EmptyContext implements ContextKey {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
