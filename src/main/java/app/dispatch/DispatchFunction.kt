/*
 * Packs many unrelated one-argument callbacks into one Function1: the kind fixed at construction
 * picks a branch, that branch casts the two captured values and the invocation argument to its own
 * types, and then it runs its action. No branch checks types before casting, so a kind paired with
 * the wrong captured values throws ClassCastException only when invoke runs. The branches cover
 * checkbox callbacks, Compose shutdown handling, PDF view creation, closing channels on failure,
 * database writes and HTTP request building.
 */
package app.dispatch

import android.content.Context
import androidx.collection.I
import androidx.compose.runtime.J_2
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.d0
import androidx.compose.runtime.x_2
import androidx.compose.runtime.y0_2
import androidx.datastore.preferences.core.b_2
import androidx.lifecycle.t_2
import androidx.compose.ui.focus.g_2
import callbacks.RecentItemsStore
import com.rajat.pdfviewer.PdfRendererView
import database.DatabaseConnection
import de.jensklingenberg.ktorfit.Ktorfit
import graphics.GraphicsScope
import http.RequestBuilder
import io.ktor.utils.io.h_2
import io.ktor.utils.io.o
import io.ktor.utils.io.q_2
import java.util.concurrent.CancellationException
import kotlinx.datetime.LocalDateTime
import pl.welnolia.apimodels.api.EmailCheckRequest
import pl.welnolia.apimodels.api.PasswordLoginValidationRequest
import pl.welnolia.apimodels.api.PasswordResetRequest
import pl.welnolia.apimodels.api.RegisterLoginRequest
import pl.welnolia.apimodels.api.RegistrationPasswordValidationRequest
import pl.welnolia.apimodels.api.RegistrationRequest
import pl.welnolia.apimodels.api.ValidateDataRequest
import pl.welnolia.mtauron.coreUi.invokeCheckChanged
import pl.welnolia.mtauron.coreUi.observeLifecycle
import pl.welnolia.mtauron.coreUi.flashlight.TorchCallback
import pl.welnolia.mtauron.coreUi.flashlight.createTorchDisposable
import pl.welnolia.mtauron.coreUi.inputField.onZipCodeTextChanged
import pl.welnolia.mtauron.coreUi.scrollbars.updateScrollbarsSlide
import pl.welnolia.mtauron.coreUi.scrollbars.config.visibilitytype.ScrollbarsVisibilityType
import pl.welnolia.mtauron.coreUi.scrollbars.ScrollbarsState
import pl.welnolia.mtauron.data.entities.NotificationEntity
import pl.welnolia.mtauron.data.network.HttpClientFactory
import pl.welnolia.mtauron.data.network.WelnoliaKtorfitBuilder
import pl.welnolia.mtauron.data.sources.local.ArchivalInvoicesDao_Impl
import pl.welnolia.mtauron.data.sources.local.BaseContractDao_Impl
import pl.welnolia.mtauron.data.sources.local.NotificationDao_Impl
import pl.welnolia.mtauron.data.sources.local.PaymentsDao_Impl
import pl.welnolia.mtauron.data.sources.remote._AccountServiceImpl
import pl.welnolia.mtauron.data.sources.remote._AddressServiceImpl
import pl.welnolia.mtauron.data.sources.remote._BalanceServiceImpl
import pl.welnolia.mtauron.data.sources.remote._ConfigurationServiceImpl
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.components.invokeCheckBoxChanged
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.models.PhoneContract
import pl.welnolia.mtauron.features.main.invoices.components.invokePaymentCheckChanged
import pl.welnolia.mtauron.features.main.invoices.model.Invoice

/** Single-argument function whose behaviour is selected by [kind], using the two captured values. */
class DispatchFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * The result is whatever the chosen branch yields. Branch 2 gives null, and branches 3, 4 and
     * 6–8 give Unit. Branch 5 returns the new view, and kinds 9 and above return the result of the
     * helper they call.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // These bare casts narrow first, second and p1 for the call below. A mismatched type
            // throws here, before any side effect happens.
            first as Function2<PhoneContract, Boolean, Unit>; second as PhoneContract; p1 as Boolean
            first.invokeCheckBoxChanged(second, p1)
        }
        1 -> {
            first as Function2<Invoice, Boolean, Unit>; second as Invoice; p1 as Boolean
            first.invokePaymentCheckChanged(second, p1)
        }
        2 -> {
            // The casts come first, so a bad argument fails before anything is written.
            first as RecentItemsStore; second as String; p1 as b_2
            // p1 receives second under RecentItemsStore.key before saveItem gets the same p1 and
            // string. This branch returns null instead of Unit.
            p1.e(RecentItemsStore.key, second)
            first.saveItem(p1, second)
            null
        }
        3 -> {
            first as x_2; second as I<Any?>?
            first.z(p1)
            // second is nullable, so the safe call skips it when nothing was captured; first
            // always receives p1, and it does so before second.
            second?.d(p1)
            Unit
        }
        4 -> {
            first as y0_2; second as Throwable?; p1 as Throwable?
            synchronized(first.b) {
                // A cancellation is not recorded as a suppressed cause.
                if (second != null && p1 != null && p1 !is CancellationException) {
                    // For example, if second is an IllegalStateException and p1 is an IOException,
                    // the IOException is attached to it. If either is null, nothing is attached.
                    second.addSuppressed(p1)
                }
                // The stored cause and the ShutDown update happen in one synchronized block on
                // first.b, so they change together for any other code that locks the same object.
                first.d = second
                first.t.k(null, Recomposer.State.ShutDown)
            }
            Unit
        }
        5 -> {
            first as com.rajat.pdfviewer.compose.b_2; second as d0; p1 as Context
            // Each call builds a fresh view from the Context passed at invoke time.
            val view = PdfRendererView(p1)
            view.setStatusListener(first)
            // The status listener is set to first, and the zoom listener is cleared to null.
            view.setZoomListener(null)
            // The view goes into second.value before it is returned, so the holder and the caller
            // end up with the same instance.
            second.value = view
            view
        }
        6 -> {
            first as Function1<Any, Unit>; second as HttpClientFactory; p1 as io.ktor.client.engine.g_2
            // The captured function configures the engine argument before HttpClientFactory does.
            first.invoke(p1); second.invoke(p1)
            Unit
        }
        7 -> {
            first as o; second as h_2; p1 as Throwable?
            if (p1 != null) {
                q_2.a(first, p1)
                q_2.a(second, p1)
            }
            Unit
        }
        8 -> {
            first as h_2; second as h_2; p1 as Throwable?
            if (p1 != null) {
                // As in branch 7, both receive the same throwable, and first receives it before
                // second. A null argument is ignored.
                first.b(p1)
                second.b(p1)
            }
            Unit
        }
        // The captured values are used in reverse here: second is the owner and first is the
        // action. This matches how the secondary constructor stores them.
        9 -> observeLifecycle(second as t_2, first as Function2<*, *, *>, p1 as J_2)
        10 -> {
            first as Function2<Agreement, Boolean, Unit>; second as Agreement; p1 as Boolean
            first.invokeCheckChanged(second, p1)
        }
        11 -> {
            first as Context; second as TorchCallback; p1 as J_2
            first.createTorchDisposable(second, p1)
        }
        12 -> {
            first as Function1<Any, Unit>; second as g_2; p1 as String
            first.onZipCodeTextChanged(second, p1)
        }
        13 -> {
            first as ScrollbarsVisibilityType.Dynamic.Slide; second as ScrollbarsState; p1 as GraphicsScope
            first.updateScrollbarsSlide(second, p1)
        }
        14 -> {
            first as String; second as WelnoliaKtorfitBuilder; p1 as Ktorfit.Builder
            // configure gets the captured string and builder together with the Ktorfit builder
            // that the caller supplies.
            WelnoliaKtorfitBuilder.configure(first, second, p1)
        }
        15 -> {
            first as ArchivalInvoicesDao_Impl; second as List<*>; p1 as DatabaseConnection
            // In this branch and the next four, the data is captured at construction and only the
            // connection comes from invoke, so one instance always writes the same list, timestamp
            // or entity.
            ArchivalInvoicesDao_Impl.insertInvoices(first, second, p1)
        }
        16 -> {
            first as BaseContractDao_Impl; second as List<*>; p1 as DatabaseConnection
            BaseContractDao_Impl.insertContracts(first, second, p1)
        }
        17 -> {
            first as NotificationDao_Impl; second as LocalDateTime; p1 as DatabaseConnection
            // second is the LocalDateTime captured when the instance was built, not a time read
            // during invoke.
            NotificationDao_Impl.removeOutdatedNotifications(first, second, p1)
        }
        18 -> {
            first as NotificationDao_Impl; second as NotificationEntity; p1 as DatabaseConnection
            NotificationDao_Impl.upsertNotification(first, second, p1)
        }
        19 -> {
            first as PaymentsDao_Impl; second as List<*>; p1 as DatabaseConnection
            PaymentsDao_Impl.insertPaymentsOnConnection(first, second, p1)
        }
        20 -> {
            first as EmailCheckRequest; second as _AccountServiceImpl
            // In this branch and the request branches below, the request body or key comes from
            // construction. The RequestBuilder is cast inline from p1, so it must be the builder
            // for the call being made.
            _AccountServiceImpl.checkEmailBuilder(first, second, p1 as RequestBuilder)
        }
        21 -> {
            first as RegistrationPasswordValidationRequest; second as _AccountServiceImpl
            _AccountServiceImpl.validPasswordBuilder(first, second, p1 as RequestBuilder)
        }
        22 -> {
            first as RegistrationRequest; second as _AccountServiceImpl
            _AccountServiceImpl.registerUserBuilder(first, second, p1 as RequestBuilder)
        }
        23 -> {
            first as ValidateDataRequest; second as _AccountServiceImpl
            _AccountServiceImpl.validateBuilder(first, second, p1 as RequestBuilder)
        }
        24 -> {
            first as PasswordResetRequest; second as _AccountServiceImpl
            _AccountServiceImpl.resetPasswordBuilder(first, second, p1 as RequestBuilder)
        }
        25 -> {
            first as PasswordLoginValidationRequest; second as _AccountServiceImpl
            _AccountServiceImpl.checkPasswordBuilder(first, second, p1 as RequestBuilder)
        }
        26 -> {
            first as RegisterLoginRequest; second as _AccountServiceImpl
            _AccountServiceImpl.logLoginEventBuilder(first, second, p1 as RequestBuilder)
        }
        27 -> {
            first as _AddressServiceImpl; second as String
            // The captured String is passed together with the address service to build the
            // request.
            _AddressServiceImpl.invokeCityByPostalCode(first, second, p1 as RequestBuilder)
        }
        28 -> {
            first as _BalanceServiceImpl; second as String
            // The balance service gets the captured String and the builder from p1.
            _BalanceServiceImpl.buildBalanceRequest(first, second, p1 as RequestBuilder)
        }
        else -> {
            // This branch handles every kind outside 0–28, including negative values, and casts
            // them as a configuration request.
            first as List<*>; second as _ConfigurationServiceImpl
            _ConfigurationServiceImpl.buildSetNotificationConfigurationRequest(first, second, p1 as RequestBuilder)
        }
    }

    /**
     * Kind 9 is fixed here. The action is stored as first and the owner as second, which is the
     * order branch 9 relies on when it swaps them back.
     */
    constructor(owner: t_2, action: Function2<*, *, *>) : this(9, action, owner)
}
