/*
 * One-argument intent that applies a captured text value to one address field of the
 * change-address view model: apartment number, house number or street.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeAddress;

import functions.Function1;

public final class ChangeAddressTextIntent implements Function1 {
    // Chooses which address field the text is applied to.
    public final int selector;
    public final String text;

    @Override
    public final Object invoke(Object o) {
        org.orbitmvi.orbit.syntax.c_2 intent = (org.orbitmvi.orbit.syntax.c_2) o;
        // 0 applies the apartment number, 1 the house number, and any other value the street; the
        // text is passed unchanged.
        switch (this.selector) {
            case 0:
                return ChangeAddressViewModel$changeApartmentNumber$1.applyApartmentNumber(this.text, intent);
            case 1:
                return ChangeAddressViewModel$changeHouseNumber$1.applyHouseNumber(this.text, intent);
            default:
                return ChangeAddressViewModel$changeStreet$1.applyStreet(this.text, intent);
        }
    }

    /**
     * Text comes before the selector in this constructor.
     */
    public ChangeAddressTextIntent(String str, int i) {
        this.selector = i;
        this.text = str;
    }
}
