/*
 * Passes an orbit syntax object to reduceStreetChange for a street edit; the cast is unchecked.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeAddress;

import functions.Function1;

public final class StreetChangeIntent implements Function1 {
    @Override
    public final Object invoke(Object o) {
        return ChangeAddressViewModel$changeStreet$2.reduceStreetChange((org.orbitmvi.orbit.syntax.c_2) o);
    }
}
