/*
 * One-argument intent that applies a captured Country to the change-address state, either as the
 * city change or as the selected street.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeAddress;

import functions.Function1;

import pl.welnolia.mtauron.features.main.contractDetails.changeAddress.models.Country;

public final class CountryChangeIntent implements Function1 {
    // 0 applies the city change, otherwise the street selection.
    public final int selector;
    public final Country country;

    @Override
    public final Object invoke(Object o) {
        Country country = this.country;
        org.orbitmvi.orbit.syntax.c_2 intent = (org.orbitmvi.orbit.syntax.c_2) o;
        // Selector 0 calls applyCity; any other value calls applySelectedStreet with the same
        // Country, so this model type carries both city and street choices.
        switch (this.selector) {
            case 0:
                return ChangeAddressViewModel$onCityChange$1.applyCity(country, intent);
            default:
                return ChangeAddressViewModel$setSelectedStreet$1.applySelectedStreet(country, intent);
        }
    }

    /**
     * Country comes before the selector in this constructor.
     */
    public CountryChangeIntent(Country country, int i) {
        this.selector = i;
        this.country = country;
    }
}
