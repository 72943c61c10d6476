/*
 * Contract for adding, removing, and removing-then-disposing disposables, as CompositeDisposable
 * implements it.
 */
package disposables;

import rx.DisposableSlot;

public interface DisposableContainer {
    boolean add(DisposableSlot generalActivityRecognitionEvent);

    boolean delete(DisposableSlot generalActivityRecognitionEvent);

    boolean remove(DisposableSlot generalActivityRecognitionEvent);
}
