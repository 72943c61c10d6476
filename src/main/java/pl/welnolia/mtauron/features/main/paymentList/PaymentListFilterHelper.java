/*
 * Contract that takes a PaymentFilterModel and a ContractList and returns a ContractList.
 */
package pl.welnolia.mtauron.features.main.paymentList;

import pl.welnolia.mtauron.features.main.paymentList.model.PaymentFilterModel;

import collections.ContractList;

public interface PaymentListFilterHelper {
    ContractList filter(PaymentFilterModel paymentFilterModel, ContractList contractList);
}
