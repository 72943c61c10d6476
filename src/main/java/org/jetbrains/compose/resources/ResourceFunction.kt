/*
 * Packs many one-argument actions into one function object. kind selects the action, receiver is
 * cast to the captured value it needs, and args is cast to the per-call input. Kind 0 turns vector
 * XML bytes into an image vector, kind 1 resolves a numbered format placeholder against a list,
 * and kind 3 picks a stop delay from a subscription state. Most of the remaining kinds pass both
 * values to an app helper, and the fallback percent-encodes one URL byte into a StringBuilder.
 * Casts are checked only when invoke runs, so a mismatched receiver or argument throws
 * ClassCastException at that point.
 */
package org.jetbrains.compose.resources

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Density
import app.di.StartupScope
import app.flow.SharingConfig
import app.http.TypedRequestBuilder
import app.result.SelectionAction
import app.sequence.ValueGenerator
import app.sqlite.driver.SQLiteConnection
import app.vector.ParseState
import app.xml.XmlElement
import graphics.draw.ScrollOffset
import java.io.ByteArrayInputStream
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.jvm.internal.Ref
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.vector.b_2 as VectorXml
import org.orbitmvi.orbit.internal.repeatonsubscription.Subscription
import org.xml.sax.InputSource
import pl.welnolia.mtauron.WelnoliaApplication
import pl.welnolia.mtauron.coreUi.scrollbars.ScrollbarsState
import pl.welnolia.mtauron.coreUi.scrollbars.applyDynamicSlide
import pl.welnolia.mtauron.coreUi.scrollbars.config.visibilitytype.ScrollbarsVisibilityType
import pl.welnolia.mtauron.coreUi.scrollbars.updateScrollOffset
import pl.welnolia.mtauron.coreUi.webview.handleFileChooserResult
import pl.welnolia.mtauron.data.sources.local.NotificationDao_Impl
import pl.welnolia.mtauron.data.sources.remote._AgreementServiceImpl
import pl.welnolia.mtauron.data.sources.remote._HelpdeskServiceImpl
import pl.welnolia.mtauron.data.sources.remote._InvoiceServiceImpl
import pl.welnolia.mtauron.data.sources.remote._MeterServiceImpl
import pl.welnolia.mtauron.data.sources.remote._TerminalServiceImpl
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.NotificationSettingViewModel
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.updateNotificationSetting
import pl.welnolia.mtauron.features.main.energyAdvisor.EnergyAdvisorModel
import pl.welnolia.mtauron.features.main.energyAdvisor.loadLoginUrl
import pl.welnolia.mtauron.settings.local.account.AccountDataStoreImpl
import pl.welnolia.mtauron.settings.local.account.AccountModel

/**
 * Built with a kind and a captured receiver, both fixed for the object's life; each call to invoke
 * supplies only the argument.
 */
class h_2(val kind: Int, val receiver: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(args: Any?): Any? {
        return when (kind) {
            0 -> {
                val density = receiver as Density
                val bytes = args as ByteArray
                val factory = DocumentBuilderFactory.newInstance()
                // Namespace awareness is switched on because the factory leaves it off by default,
                // and without it namespaced attribute names are not tied to their namespace URIs.
                factory.isNamespaceAware = true
                val builder = factory.newDocumentBuilder()
                val stream = ByteArrayInputStream(bytes)
                // Malformed bytes make the parser throw, and nothing here catches the exception,
                // so it propagates out of invoke.
                val documentElement = builder.parse(InputSource(stream)).documentElement
                val element = XmlElement(documentElement)
                val parseState = ParseState(4)
                val width = VectorXml.e(VectorXml.b(element, "width"), density)
                val height = VectorXml.e(VectorXml.b(element, "height"), density)
                val viewportWidthAttr = VectorXml.b(element, "viewportWidth")
                // A missing viewportWidth falls back to 0f; viewportHeight below does the same.
                val viewportWidth = if (viewportWidthAttr != null) viewportWidthAttr.toFloat() else 0.0f
                val viewportHeightAttr = VectorXml.b(element, "viewportHeight")
                val viewportHeight = if (viewportHeightAttr != null) viewportHeightAttr.toFloat() else 0.0f
                // Only the exact text "true" turns mirroring on, so "True" or a missing attribute
                // leaves it off.
                val autoMirrored = VectorXml.b(element, "autoMirrored") == "true"
                // width and height become the default drawing size, while the viewport values set
                // the coordinate space that path data is drawn in.
                val vectorBuilder = ImageVector.Builder(
                    defaultWidth = width,
                    defaultHeight = height,
                    viewportWidth = viewportWidth,
                    viewportHeight = viewportHeight,
                    autoMirror = autoMirrored
                )
                VectorXml.h(element, vectorBuilder, parseState)
                f_2(vectorBuilder.build())
            }
            1 -> {
                val segments = receiver as List<*>
                val result = args as MatchResult
                // Group 1 holds the placeholder's number, which is 1-based, so "%2$s" picks
                // segments[1]. "%0$s" gives index -1 and throws IndexOutOfBoundsException, as does
                // any number past the end of the list.
                val index = result.groupValues[1].toInt() - 1
                segments[index] as CharSequence
            }
            2 -> {
                val job = receiver as kotlinx.coroutines.r_2
                (job as kotlinx.coroutines.e0_2).p0()
                Unit
            }
            3 -> {
                val config = receiver as SharingConfig
                val subscription = args as Subscription
                // Returns config.stopTimeout only for Unsubscribed; every other subscription state
                // gives a delay of 0L.
                if (subscription == Subscription.Unsubscribed) {
                    config.stopTimeout
                } else {
                    0L
                }
            }
            // Kinds 4 to 18 cast receiver and args to the types their helper takes and return that
            // helper's result unchanged.
            4 -> {
                val app = receiver as WelnoliaApplication
                val scope = args as StartupScope
                WelnoliaApplication.runKoinInit(app, scope)
            }
            5 -> {
                val type = receiver as ScrollbarsVisibilityType.Dynamic.Slide
                val density = args as Density
                type.applyDynamicSlide(density)
            }
            6 -> {
                val scrollbarsState = receiver as ScrollbarsState
                val offset = args as ScrollOffset
                scrollbarsState.updateScrollOffset(offset)
            }
            7 -> {
                // The receiver is a mutable reference holding the pending WebView callback for the
                // picked URIs; the callback it holds may be null.
                val pendingCallback = receiver as Ref.ObjectRef<android.webkit.ValueCallback<Array<out android.net.Uri>?>?>
                val selectionAction = args as SelectionAction
                pendingCallback.handleFileChooserResult(selectionAction)
            }
            8 -> {
                val dao = receiver as NotificationDao_Impl
                val connection = args as SQLiteConnection
                NotificationDao_Impl.queryAllNotifications(dao, connection)
            }
            9 -> {
                val service = receiver as _AgreementServiceImpl
                val builder = args as TypedRequestBuilder
                _AgreementServiceImpl.buildMarketingObjectionRequest(service, builder)
            }
            10 -> {
                val service = receiver as _HelpdeskServiceImpl
                val builder = args as TypedRequestBuilder
                _HelpdeskServiceImpl.getOCCTokenBlock(service, builder)
            }
            11 -> {
                val service = receiver as _InvoiceServiceImpl
                val builder = args as TypedRequestBuilder
                _InvoiceServiceImpl.getAllInvoicesBlock(service, builder)
            }
            12 -> {
                val service = receiver as _MeterServiceImpl
                val builder = args as TypedRequestBuilder
                _MeterServiceImpl.configureMetersRequest(service, builder)
            }
            13 -> {
                val service = receiver as _TerminalServiceImpl
                val builder = args as TypedRequestBuilder
                _TerminalServiceImpl.configureElectricTerminalsRequest(service, builder)
            }
            14 -> {
                val viewModel = receiver as NotificationSettingViewModel
                val isEnabled = args as Boolean
                viewModel.updateNotificationSetting(isEnabled)
            }
            15 -> {
                val model = receiver as EnergyAdvisorModel
                val callback = args as (String) -> Unit
                model.loadLoginUrl(callback)
            }
            16 -> {
                val timestamp = receiver as LocalDateTime
                val account = args as AccountModel
                AccountDataStoreImpl.updateLastSync(timestamp, account)
            }
            17 -> {
                val localAccount = receiver as AccountModel
                // The captured AccountModel is always passed first and the invoked one second.
                val remoteAccount = args as AccountModel
                AccountDataStoreImpl.mergeAccounts(localAccount, remoteAccount)
            }
            18 -> {
                val generator = receiver as ValueGenerator
                // A null argument is passed to next unchanged.
                val value = args as Int?
                generator.next(value)
            }
            else -> {
                // Percent-encodes one byte of a URL; spaces become %20.
                val sb = receiver as StringBuilder
                // Reached for any kind outside 0 to 18. The receiver is the StringBuilder being
                // filled, and args is one byte of input.
                val byte = args as Byte
                val byteChar = byte.toChar()
                // The space test runs first, so a space becomes %20 even if unreserved or safe
                // also contains it. Bytes in either set are copied as characters, and every other
                // byte goes through percentEncode.
                when {
                    byte == ' '.code.toByte() -> sb.append("%20")
                    app.di.UrlEncoder.unreserved.contains(byte) || app.di.UrlEncoder.safe.contains(byte) -> sb.append(byteChar)
                    else -> sb.append(app.di.UrlEncoder.percentEncode(byte))
                }
                Unit
            }
        }
    }
}
