/*
 * Third part of the indexed supplier table: besides API and CMS model serializers it yields two
 * entries that return null after touching the compose state holders, and a Handler bound to the
 * main Looper. The index is fixed at construction and switched on during every invoke call. The
 * CMS models start at 15 and run alphabetically from ActionLinkDto to NotificationPlace.
 */
package app.bribelio;

import app.statecontext.ComposeStateHolder;
import app.statecontext.ComposeStateHolderB;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.R0;

import pl.welnolia.apimodels.api.ReadingDto;
import pl.welnolia.apimodels.api.ReadingType;
import pl.welnolia.apimodels.api.ReadingZone;
import pl.welnolia.apimodels.api.RegisterDeviceRequest;
import pl.welnolia.apimodels.api.RegisterLoginRequest;
import pl.welnolia.apimodels.api.RegistrationRequest;
import pl.welnolia.apimodels.api.StartInvoicePaymentRequest;
import pl.welnolia.apimodels.api.StartPaymentRequest;
import pl.welnolia.apimodels.api.TerminalDto;
import pl.welnolia.apimodels.api.UserNotificationDto;
import pl.welnolia.apimodels.api.VersionStatusDto;
import pl.welnolia.apimodels.cms.ActionLinkDto;
import pl.welnolia.apimodels.cms.ActionType;
import pl.welnolia.apimodels.cms.ButtonStyle;
import pl.welnolia.apimodels.cms.CategoryCollapseType;
import pl.welnolia.apimodels.cms.DateRange;
import pl.welnolia.apimodels.cms.InAppStyle;
import pl.welnolia.apimodels.cms.ManageOnlineMobileDtoCategoryMobileDto;
import pl.welnolia.apimodels.cms.MarkNotificationsAsViewedRequest;
import pl.welnolia.apimodels.cms.MobileInAppNotificationListItemDto;
import pl.welnolia.apimodels.cms.NotificationKind;
import pl.welnolia.apimodels.cms.NotificationPlace;

// Supplies the lazily created serializers of the API and CMS models, the defaults of the
// compose state holders and the main-thread handler; the case index picks which one.
public final class ApiBribeLio3 implements functions.ResourceSupplier {

    /**
     * The state holders construct instances with 12 and 13, so renumbering those cases changes
     * what their R0 receives.
     */
    public final int caseIndex;

    public ApiBribeLio3(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        return switch (caseIndex) {
            // Continues ReadingDto from ApiBribeLio2, whose default returns its first
            // serializer.
            case (0) -> ReadingDto.secondLazySerializer();
            case (1) -> ReadingType.firstLazySerializer();
            case (2) -> ReadingZone.firstLazySerializer();
            case (3) -> RegisterDeviceRequest.firstLazySerializer();
            case (4) -> RegisterDeviceRequest.secondLazySerializer();
            case (5) -> RegisterLoginRequest.firstLazySerializer();
            case (6) -> RegistrationRequest.firstLazySerializer();
            case (7) -> StartInvoicePaymentRequest.firstLazySerializer();
            case (8) -> StartPaymentRequest.firstLazySerializer();
            case (9) -> TerminalDto.firstLazySerializer();
            case (10) -> UserNotificationDto.firstLazySerializer();
            case (11) -> VersionStatusDto.firstLazySerializer();
            // The holder's state is read, but its default value is null.
            case (12) -> {
                // Reading this static field makes the JVM initialize ComposeStateHolder if it has
                // not been yet, and its initializer builds a new ApiBribeLio3 with index 12; the
                // value read is not returned.
                R0 holderState = ComposeStateHolder.state;
                yield null;
            }
            case (13) -> {
                // Same pattern for ComposeStateHolderB with index 13; the static final field holds
                // the one object made at class initialization.
                R0 holderState = ComposeStateHolderB.state;
                yield null;
            }
            // A new Handler is built on every call, so repeated invoke calls with index 14 return
            // distinct objects, each posting to the main thread's Looper.
            case (14) -> new Handler(Looper.getMainLooper());
            // From here the entries come from the cms package; ActionLinkDto maps second then
            // first, at 15 and 16.
            case (15) -> ActionLinkDto.secondLazySerializer();
            case (16) -> ActionLinkDto.firstLazySerializer();
            case (17) -> ActionType.firstLazySerializer();
            case (18) -> ButtonStyle.firstLazySerializer();
            case (19) -> CategoryCollapseType.firstLazySerializer();
            case (20) -> DateRange.firstLazySerializer();
            case (21) -> DateRange.secondLazySerializer();
            case (22) -> InAppStyle.firstLazySerializer();
            case (23) -> ManageOnlineMobileDtoCategoryMobileDto.secondLazySerializer();
            case (24) -> ManageOnlineMobileDtoCategoryMobileDto.firstLazySerializer();
            case (25) -> MarkNotificationsAsViewedRequest.firstLazySerializer();
            case (26) -> MobileInAppNotificationListItemDto.secondLazySerializer();
            case (27) -> MobileInAppNotificationListItemDto.firstLazySerializer();
            // MobileInAppNotificationListItemDto again lists second before first, at 26 and 27.
            case (28) -> NotificationKind.firstLazySerializer();
            // Index 29 and every unmatched value, negative ones too, return the NotificationPlace
            // serializer.
            default -> NotificationPlace.firstLazySerializer();
        };
    }
}
