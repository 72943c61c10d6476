/*
 * Provides one stateless WelnoliaDialog value, INSTANCE, built once in the static initializer. The
 * private constructor stops callers from making more, and equals, hashCode and toString treat
 * every instance of the class as the same value.
 */
package pl.welnolia.mtauron.features.main.counter.components;

import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog;

public final class CounterNotificationsDialog implements WelnoliaDialog {

    public static final int $stable = 0;

    public static final CounterNotificationsDialog INSTANCE;

    static {
        CounterNotificationsDialog instance = new CounterNotificationsDialog();
        INSTANCE = instance;
    }

    private CounterNotificationsDialog() {

    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CounterNotificationsDialog)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A fixed hash agrees with equals, since any two instances compare equal.
        return 875823339;
    }

    public String toString() {
        return "CounterNotificationsDialog";
    }
}
