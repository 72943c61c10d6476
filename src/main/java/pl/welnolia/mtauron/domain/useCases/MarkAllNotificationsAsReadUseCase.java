/*
 * Takes no arguments and returns nothing; whatever state it changes lives in the implementation.
 */
package pl.welnolia.mtauron.domain.useCases;

public interface MarkAllNotificationsAsReadUseCase {
    void invoke();
}
