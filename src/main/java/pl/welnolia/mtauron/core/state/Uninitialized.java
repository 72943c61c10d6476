/*
 * Single shared Async instance that is also Incomplete; its private constructor prevents any other
 * instance.
 */
package pl.welnolia.mtauron.core.state;

public final class Uninitialized extends Async implements Incomplete {

    public static final int $stable = 0;

    public static final Uninitialized INSTANCE = new Uninitialized();

    private Uninitialized() {
        super(false, true, null, null);
    }
}
