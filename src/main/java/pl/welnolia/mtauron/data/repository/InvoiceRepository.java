/*
 * Declares invoice operations: listing all invoices, and reading archival invoices either once,
 * with a SourceDeciderModel choosing the source, or as a Flow. It also clears the local archival
 * invoices and turns on electronic invoices.
 */
package pl.welnolia.mtauron.data.repository;

import lang.UnitValue;

import coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import pl.welnolia.mtauron.data.SourceDeciderModel;
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers;
import pl.welnolia.mtauron.domain.model.PdfFile;

import collections.ContractList;

public interface InvoiceRepository {

    Object getAllInvoices(Continuation<? super ContractList> continuation);

    Object clearLocalArchivalInvoices(Continuation<? super UnitValue> continuation);

    Object getArchiveInvoice(SourceDeciderModel sourceDeciderModel, Continuation<? super ContractList> continuation);

    Object getArchiveInvoiceFlow(Continuation<? super Flow> continuation);

    /**
     * A download needs the invoice id, the customer number and the file name to produce the
     * PdfFile.
     */
    Object downloadInvoice(String invoiceId, String customerNumber, String fileName, Continuation<? super PdfFile> continuation);

    Object turnOnElectronicInvoice(CustomerIDNumbers customerIDNumbers, String email, ContractList contractList, Continuation<? super UnitValue> continuation);
}
