/*
 * Packs several zero-argument callbacks into one class: kind picks the branch, and target plus
 * flag are the captured arguments. Kinds 0 to 3 cast target to Function1 and pass it with flag to
 * a static UI helper, returning that helper's result. Any other kind builds a connection timeout
 * message and hands it to Logger.throwError, and that branch never returns normally.
 */
package app.filter.ui;

import logging.Logger;

import unit.UnitValue;

import android.database.SQLException;

import functions.Function1;

import pl.welnolia.mtauron.coreUi.WelnoliaSwitchKt;
import pl.welnolia.mtauron.coreUi.filter.FilterCheckboxKt;
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputFieldPasswordKt;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components.OffertMainCategoryNotHighlightedKt;

public final class ActionLambda implements functions.ResourceSupplier {
    public final boolean flag;
    public final int kind;
    /**
     * Its runtime type must fit kind: a Function1 for kinds 0 to 3, an
     * androidx.room.coroutines.d_2 for any other kind, or the cast throws ClassCastException.
     */
    public final Object target;

    public ActionLambda(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FilterCheckboxKt.invokeFilterCheckboxClick((Function1) this.target, this.flag);
            case 1:
                return WelnoliaSwitchKt.invertChecked((Function1) this.target, this.flag);
            case 2:
                return WelnoliaInputFieldPasswordKt.onPasswordToggle((Function1) this.target, this.flag);
            case 3:
                return OffertMainCategoryNotHighlightedKt.invokeExpandedChange((Function1) this.target, this.flag);
            default:
                androidx.room.coroutines.d_2 pool = (androidx.room.coroutines.d_2) this.target;
                // With flag true the first line reads "Timed out attempting to acquire a reader
                // connection."; with false it names a writer connection.
                String str = this.flag ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                sb.append("Timed out attempting to acquire a " + str + " connection.");
                sb.append("\n\nWriter pool:\n");
                pool.b.d(sb);
                sb.append("Reader pool:");
                sb.append('\n');
                pool.a.d(sb);
                String message = sb.toString();
                // Only SQLException is caught here. Its trace is printed and it is rethrown, and
                // any other exception from throwError also reaches the caller.
                try {
                    Logger.throwError(5, message);
                    // If throwError returns, throw null raises a NullPointerException, so this
                    // branch still ends in an exception.
                    throw null;
                } catch (SQLException e) {
                    e.printStackTrace();
                    throw e;
                }
        }
    }
}
