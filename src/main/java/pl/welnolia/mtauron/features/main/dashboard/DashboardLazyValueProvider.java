/*
 * Acts as a zero-argument factory whose result depends on the kind fixed at construction. invoke
 * switches on kind and returns one of the following: a value from a named creator or serializer
 * method, a new empty collection, a method looked up by reflection on SQLite classes, or the
 * result of e0_2.f for a ktor date enum. Kinds 0 to 19 each have their own case, and every other
 * value, negatives included, falls to the Month case. Each call runs its case again, so
 * collections and reflective lookups are rebuilt on every invoke unless the caller keeps the
 * result.
 */
package pl.welnolia.mtauron.features.main.dashboard;

import S7.e0_2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.Issue;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersCategory;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersLink;
import pl.welnolia.mtauron.features.main.payment.components.ContractExpandableItemKt;
import pl.welnolia.mtauron.settings.local.account.AuthorizationModel;
import pl.welnolia.mtauron.settings.local.device.DeviceDataStorageModel;
import pl.welnolia.mtauron.settings.remote.CallHelpOption;

public final class DashboardLazyValueProvider implements j7.a_2 {
    public final int kind;

    public DashboardLazyValueProvider(int N) {
        kind = N;
    }

    @Override
    public final Object invoke() {
        // Example: new DashboardLazyValueProvider(9).invoke() returns a new empty LinkedHashMap on
        // every call, never a shared one.
        switch (kind) {
            case 0: {
                return DashboardScreen.dashboardInitialTabSerializer();
            }
            case 1: {
                return DashboardScreenKt.createContactMenuVisibleState();
            }
            case 2: {
                return DashboardScreenKt.createHelpSheetVisibleState();
            }
            case 3: {
                return ContractExpandableItemKt.createExpandedState();
            }
            case 4: {
                return AuthorizationModel.authorizationTypeSerializer();
            }
            case 5: {
                return DeviceDataStorageModel.stringListSerializer();
            }
            case 6: {
                return CallHelpOption.subtitlesSerializer();
            }
            case 7: {
                return CallHelpOption.typeSerializer();
            }
            case 8: {
                return CallHelpOption.visibilitySerializer();
            }
            case 9: {
                return new LinkedHashMap();
            }
            case 10: {
                return Issue.colorTypeSerializer();
            }
            case 11: {
                return ManageOnlineOffersCategory.collapseTypeSerializer();
            }
            case 12: {
                return ManageOnlineOffersCategory.objectsSerializer();
            }
            case 13: {
                return ManageOnlineOffersLink.childSerializers();
            }
            case 14: {
                // Kind 14 never returns a value. It always throws, reporting that
                // LocalSavedStateRegistryOwner is not present.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
            case 15: {
                // Kinds 15 and 16 both return a new empty ArrayList and differ only in their kind
                // number.
                ArrayList issue = new ArrayList();
                return issue;
            }
            case 16: {
                ArrayList paymentArrangement = new ArrayList();
                return paymentArrangement;
            }
            case 17: {
                Method early;
                try {
                    // getThreadSession is found by reflection and made accessible. Any failure,
                    // such as the method being absent on the running platform, yields null instead
                    // of an exception.
                    Method early1 = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    early1.setAccessible(true);
                    early = early1;
                } catch (Throwable ignored) {
                    early = null;
                }
                return early;
            }
            case 18: {
                // Looks up beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the session class
                try {
                    // The method read from w1.b_2.d supplies the class searched below, through its
                    // return type. A null method, a null return type or any thrown Throwable all
                    // fall through to return null.
                    Method earlyStart = (Method) ((U6.f_2) w1.b_2.d).getValue();
                    if (earlyStart != null) {
                        Class returnType = earlyStart.getReturnType();
                        if (returnType != null) {
                            Class[] argl = {Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class};
                            // getDeclaredMethod only matches a beginTransaction declared on that
                            // class itself with exactly these four parameter types, not an
                            // inherited one.
                            Method lateEnd = returnType.getDeclaredMethod("beginTransaction", argl);
                            return lateEnd;
                        }
                    }
                } catch(Throwable ignore) {
                }
                return null;
            }
            case 19: {
                // Passes the qualified name of WeekDay and all of its constants to e0_2.f. Kind 20
                // and every other unmatched kind do the same for Month.
                return e0_2.f("io.ktor.util.date.WeekDay", WeekDay.values());
            }
            default: {
                return e0_2.f("io.ktor.util.date.Month", Month.values());
            }
        }
    }
}
