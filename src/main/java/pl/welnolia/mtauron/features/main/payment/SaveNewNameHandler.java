/*
 * Captures a customer and a new name. A later two-argument call, given an Orbit syntax object and
 * an Async value, forwards all four to PaymentViewModel$saveNewName$1.g.
 */
package pl.welnolia.mtauron.features.main.payment;

import j7.e_2;

import pl.welnolia.mtauron.core.state.Async;
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers;

public final class SaveNewNameHandler implements e_2 {
    public final CustomerIDNumbers $customer;
    public final String $newName;

    /**
     * The constructor takes the name first, while g receives the customer first.
     */
    public SaveNewNameHandler(String newName, CustomerIDNumbers customer) {
        this.$customer = customer;
        this.$newName = newName;
    }

    @Override
    public final Object invoke(Object syntax, Object async) {
        return PaymentViewModel$saveNewName$1.g(this.$customer, this.$newName, (org.orbitmvi.orbit.syntax.c_2) syntax, (Async) async);
    }
}
