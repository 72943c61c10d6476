/*
 * Continues the same indexed table of API model serializers, starting at InvoicePaymentStatus, the
 * model after the last one in ApiBribeLio1. An instance's index is fixed by the constructor, and
 * invoke evaluates the switch afresh on each call and returns the chosen accessor's result as
 * Object, so the caller must know the concrete type.
 */
package app.bribelio;

import pl.welnolia.apimodels.api.InvoicePaymentStatus;
import pl.welnolia.apimodels.api.InvoiceType;
import pl.welnolia.apimodels.api.LoginType;
import pl.welnolia.apimodels.api.MeterDetailsDto;
import pl.welnolia.apimodels.api.MeterDto;
import pl.welnolia.apimodels.api.MobileNotificationService;
import pl.welnolia.apimodels.api.MobilePlatform;
import pl.welnolia.apimodels.api.NotificationStatusDto;
import pl.welnolia.apimodels.api.NotificationType;
import pl.welnolia.apimodels.api.PaymentDto;
import pl.welnolia.apimodels.api.PaymentHistoryDetailsDto;
import pl.welnolia.apimodels.api.PaymentHistoryItemDetailsDto;
import pl.welnolia.apimodels.api.PaymentHistoryItemDto;
import pl.welnolia.apimodels.api.PaymentHistoryItemWithDetailsDto;
import pl.welnolia.apimodels.api.PaymentHistoryPaymentType;
import pl.welnolia.apimodels.api.PaymentType;
import pl.welnolia.apimodels.api.PhoneContractDto;
import pl.welnolia.apimodels.api.ReadingDto;

// Supplies the lazily created serializers of the API models; the case index picks which one.
public final class ApiBribeLio2 implements functions.ResourceSupplier {

    /**
     * Holds the branch to take; being public and final, callers can read which entry an instance
     * supplies but cannot retarget it.
     */
    public final int caseIndex;

    public ApiBribeLio2(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // Each call re-runs the accessor, so whatever the model classes do on a repeated call
        // decides whether the same object comes back; this class caches nothing.
        return switch (caseIndex){
            case (0) -> InvoicePaymentStatus.firstLazySerializer();
            case (1) -> InvoiceType.firstLazySerializer();
            case (2) -> LoginType.firstLazySerializer();
            case (3) -> MeterDetailsDto.secondLazySerializer();
            case (4) -> MeterDetailsDto.thirdLazySerializer();
            case (5) -> MeterDetailsDto.firstLazySerializer();
            case (6) -> MeterDto.secondLazySerializer();
            case (7) -> MeterDto.firstLazySerializer();
            case (8) -> MobileNotificationService.firstLazySerializer();
            case (9) -> MobilePlatform.firstLazySerializer();
            case (10) -> NotificationStatusDto.firstLazySerializer();
            case (11) -> NotificationType.firstLazySerializer();
            // PaymentDto's accessors appear as third, first, second at 12 to 14, so index 13
            // yields firstLazySerializer; the accessor number and the index order do not match.
            case (12) -> PaymentDto.thirdLazySerializer();
            case (13) -> PaymentDto.firstLazySerializer();
            case (14) -> PaymentDto.secondLazySerializer();
            case (15) -> PaymentHistoryDetailsDto.firstLazySerializer();
            case (16) -> PaymentHistoryDetailsDto.secondLazySerializer();
            case (17) -> PaymentHistoryItemDetailsDto.secondLazySerializer();
            case (18) -> PaymentHistoryItemDetailsDto.firstLazySerializer();
            case (19) -> PaymentHistoryItemDto.secondLazySerializer();
            case (20) -> PaymentHistoryItemDto.firstLazySerializer();
            case (21) -> PaymentHistoryItemDto.thirdLazySerializer();
            // PaymentHistoryItemWithDetailsDto uses four consecutive indexes, 22 to 25, in the
            // order third, fourth, first, second.
            case (22) -> PaymentHistoryItemWithDetailsDto.thirdLazySerializer();
            case (23) -> PaymentHistoryItemWithDetailsDto.fourthLazySerializer();
            case (24) -> PaymentHistoryItemWithDetailsDto.firstLazySerializer();
            case (25) -> PaymentHistoryItemWithDetailsDto.secondLazySerializer();
            case (26) -> PaymentHistoryPaymentType.firstLazySerializer();
            case (27) -> PaymentType.firstLazySerializer();
            case (28) -> PhoneContractDto.firstLazySerializer();
            // Index 29 and any out-of-range value, including negatives, land here with no error.
            // ReadingDto's second serializer is at index 0 of ApiBribeLio3.
            default -> ReadingDto.firstLazySerializer();
        };
    }

}
