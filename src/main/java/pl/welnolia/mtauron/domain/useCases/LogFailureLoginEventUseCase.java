/*
 * Takes a RegisterLoginModel and returns nothing, so implementations act only through side
 * effects.
 */
package pl.welnolia.mtauron.domain.useCases;

import pl.welnolia.mtauron.domain.model.RegisterLoginModel;

public interface LogFailureLoginEventUseCase {
    void invoke(RegisterLoginModel registerLoginModel);
}
