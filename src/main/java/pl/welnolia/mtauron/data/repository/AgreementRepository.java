/*
 * Declares agreement reads: the PDF of one agreement chosen by its long id, the customer's
 * marketing objection, and the electronic-invoice agreements for one set of CustomerIDNumbers.
 */
package pl.welnolia.mtauron.data.repository;

import coroutines.Continuation;

import pl.welnolia.mtauron.domain.model.CustomerIDNumbers;
import pl.welnolia.mtauron.domain.model.PdfFile;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.CustomerObjection;

import collections.ContractList;

public interface AgreementRepository {

    Object getAgreementFile(long agreementId, Continuation<? super PdfFile> continuation);

    Object getMarketingObjection(Continuation<? super CustomerObjection> continuation);

    Object getElectronicInvoiceAgreements(CustomerIDNumbers customerIDNumbers, Continuation<? super ContractList> continuation);
}
