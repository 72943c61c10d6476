/*
 * Declares terms operations: fetching the terms-of-service PDF, listing the agreements for
 * registration or for a user, and sending the user's agreements back as a ContractList.
 */
package pl.welnolia.mtauron.data.repository;

import lang.UnitValue;

import coroutines.Continuation;

import pl.welnolia.mtauron.domain.model.PdfFile;

import collections.ContractList;

public interface TermsOfServiceRepository {

    Object getTermsOfServiceFile(Continuation<? super PdfFile> continuation);

    Object getAgreementsForRegistration(Continuation<? super ContractList> continuation);

    Object getAgreementsForUser(Continuation<? super ContractList> continuation);

    Object sendUserAgreements(ContractList contractList, Continuation<? super UnitValue> continuation);
}
