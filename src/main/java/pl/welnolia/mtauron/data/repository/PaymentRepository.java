/*
 * Declares payment operations: reading the payment archive once, with a SourceDeciderModel, or as
 * a Flow, and clearing local archival payments. It also starts a pre-transaction for contracts or
 * for invoices.
 */
package pl.welnolia.mtauron.data.repository;

import lang.UnitValue;

import coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import pl.welnolia.mtauron.data.SourceDeciderModel;
import pl.welnolia.mtauron.domain.model.PreTransactionResponseModel;

import collections.ContractList;

public interface PaymentRepository {

    Object clearLocalArchivalPayments(Continuation<? super UnitValue> continuation);

    Object getPaymentArchive(SourceDeciderModel sourceDeciderModel, Continuation<? super ContractList> continuation);

    Object getPaymentArchiveFlow(Continuation<? super Flow> continuation);

    /**
     * Both pre-transaction starters take a ContractList and return a PreTransactionResponseModel.
     * Only the method called tells contract payment apart from invoice payment.
     */
    Object startPreTransactionContract(ContractList contractList, Continuation<? super PreTransactionResponseModel> continuation);

    Object startPreTransactionInvoice(ContractList contractList, Continuation<? super PreTransactionResponseModel> continuation);
}
