/*
 * Reacts to lifecycle events in one of two ways chosen by kind: kind 0 forwards each owner and
 * event to ComposableLifecycleKt.dispatchLifecycleEvent with the stored ActionFactory, while any
 * other kind toggles the started flag of the stored StartTracker.
 */
package pl.welnolia.mtauron.coreUi;

import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

import functions.ActionFactory;

import tracking.StartTracker;

public final class LifecycleObserverLambda implements r_2 {
    public final int kind;
    public final Object target;

    public LifecycleObserverLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.r_2
    public final void f(t_2 owner, Lifecycle$Event event) {
        switch (this.kind) {
            case 0:
                ComposableLifecycleKt.dispatchLifecycleEvent((ActionFactory) this.target, owner, event);
                return;
            default:
                StartTracker tracker = (StartTracker) this.target;
                // Only ON_START and ON_STOP change the flag; every other event returns without
                // touching it, so started keeps its last value through ON_RESUME and ON_PAUSE.
                if (event == Lifecycle$Event.ON_START) {
                    tracker.started = true;
                    return;
                } else if (event == Lifecycle$Event.ON_STOP) {
                    tracker.started = false;
                    return;
                } else {
                    return;
                }
        }
    }
}
