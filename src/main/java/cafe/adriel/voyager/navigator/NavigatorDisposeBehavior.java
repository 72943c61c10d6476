/*
 * Immutable value with one flag, whether nested navigators are disposed. Equality, hashing and the
 * text form are built on that flag alone, and disposeSteps appears only as a fixed true in the
 * hash and the text.
 */
package cafe.adriel.voyager.navigator;

public final class NavigatorDisposeBehavior {
    public final boolean disposeNestedNavigators;

    public NavigatorDisposeBehavior(boolean disposeNestedNavigators) {
        this.disposeNestedNavigators = disposeNestedNavigators;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigatorDisposeBehavior)) return false;
        NavigatorDisposeBehavior that = (NavigatorDisposeBehavior) other;
        if (this.disposeNestedNavigators != that.disposeNestedNavigators) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Equal objects hash alike because the flag is the only input that varies; for false the
        // hash is 31 * 1237 + 1231 = 39578.
        int result = Boolean.hashCode(disposeNestedNavigators);
        // disposeSteps is always true
        result = 31 * result + Boolean.hashCode(true);
        return result;
    }

    @Override
    public String toString() {
        return "NavigatorDisposeBehavior(" +
                "disposeNestedNavigators=" + disposeNestedNavigators +
                ", disposeSteps=true)";
    }
}
