/*
 * Maps an index fixed at construction to one static serializer accessor of the API models, so one
 * ResourceSupplier class can stand in for thirty separate suppliers. The constructor stores the
 * index, and every invoke call switches on it and returns the accessor's result typed only as
 * Object, so the caller has to know what to cast it to. The models run in alphabetical order and
 * the list continues in ApiBribeLio2.
 */
package app.bribelio;

import pl.welnolia.apimodels.api.AgreementStatusDto;
import pl.welnolia.apimodels.api.AgreementStatusItemGroupDto;
import pl.welnolia.apimodels.api.BaseContractDto;
import pl.welnolia.apimodels.api.ClientOperatingSystem;
import pl.welnolia.apimodels.api.ConsentStatus;
import pl.welnolia.apimodels.api.ContractDataExtendedDto;
import pl.welnolia.apimodels.api.ContractDetailsDto;
import pl.welnolia.apimodels.api.ContractDto;
import pl.welnolia.apimodels.api.ContractStatus;
import pl.welnolia.apimodels.api.ContractType;
import pl.welnolia.apimodels.api.ContractsWithCustomerDataDto;
import pl.welnolia.apimodels.api.CustomerObjectionDto;
import pl.welnolia.apimodels.api.CustomerPhoneNumberDto;
import pl.welnolia.apimodels.api.CustomerServicePointDetailsDto;
import pl.welnolia.apimodels.api.ElectronicInvoiceTurnOnRequest;
import pl.welnolia.apimodels.api.GetContactCalculatorDto;
import pl.welnolia.apimodels.api.InvoiceDto;
import pl.welnolia.apimodels.api.InvoiceHistoryDocumentType;
import pl.welnolia.apimodels.api.InvoiceHistoryItemDto;
import pl.welnolia.apimodels.api.InvoicePaymentAccountDto;
import pl.welnolia.apimodels.api.InvoicePaymentAccountType;

// Supplies the lazily created serializers of the API models; the case index picks which one.
public final class ApiBribeLio1 implements functions.ResourceSupplier {

    /**
     * Read on each invoke call and never changed after construction, so one instance always yields
     * the same accessor; no range check is made.
     */
    public final int caseIndex;

    public ApiBribeLio1(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {

        // Models with several accessors do not map them in numbered order: ContractDto gives
        // second at 9, first at 10 and third at 11, so editing a case means keeping the exact
        // method name rather than assuming a pattern.
        return switch (caseIndex) {
            case (0) -> AgreementStatusDto.firstLazySerializer();
            case (1) -> AgreementStatusItemGroupDto.firstLazySerializer();
            case (2) -> BaseContractDto.firstLazySerializer();
            case (3) -> ClientOperatingSystem.firstLazySerializer();
            case (4) -> ConsentStatus.firstLazySerializer();
            case (5) -> ContractDataExtendedDto.secondLazySerializer();
            case (6) -> ContractDataExtendedDto.firstLazySerializer();
            case (7) -> ContractDetailsDto.secondLazySerializer();
            case (8) -> ContractDetailsDto.firstLazySerializer();
            case (9) -> ContractDto.secondLazySerializer();
            case (10) -> ContractDto.firstLazySerializer();
            case (11) -> ContractDto.thirdLazySerializer();
            case (12) -> ContractStatus.firstLazySerializer();
            case (13) -> ContractType.firstLazySerializer();
            case (14) -> ContractsWithCustomerDataDto.firstLazySerializer();
            case (15) -> CustomerObjectionDto.firstLazySerializer();
            case (16) -> CustomerPhoneNumberDto.firstLazySerializer();
            case (17) -> CustomerServicePointDetailsDto.firstLazySerializer();
            case (18) -> ElectronicInvoiceTurnOnRequest.firstLazySerializer();
            case (19) -> GetContactCalculatorDto.firstLazySerializer();
            case (20) -> InvoiceDto.firstLazySerializer();
            case (21) -> InvoiceDto.thirdLazySerializer();
            case (22) -> InvoiceDto.secondLazySerializer();
            case (23) -> InvoiceHistoryDocumentType.firstLazySerializer();
            case (24) -> InvoiceHistoryItemDto.thirdLazySerializer();
            case (25) -> InvoiceHistoryItemDto.fourthLazySerializer();
            case (26) -> InvoiceHistoryItemDto.firstLazySerializer();
            case (27) -> InvoiceHistoryItemDto.secondLazySerializer();
            case (28) -> InvoicePaymentAccountDto.firstLazySerializer();
            // Any index without its own case, for example 29, 30 or -1, returns the
            // InvoicePaymentAccountType serializer instead of raising an error.
            default -> InvoicePaymentAccountType.firstLazySerializer();
        };
    }
}
