/*
 * Implements several different three-argument callbacks with one class. The constructor stores a
 * kind number and two captured values, and invoke casts these and its own three arguments to the
 * types that kind expects before calling the matching function. Kinds 0 to 12 have their own
 * branches, and any other kind, negative ones included, runs the last branch. Every branch except
 * kind 5 passes the second and third arguments through as a Composer and an Int. Kind 5 instead
 * sets a font span on a Spannable. A capture or argument of the wrong type for the kind throws at
 * its cast.
 */
package app.ui.compose

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Q0_2
import androidx.compose.ui.text.font.B_2
import androidx.compose.ui.text.font.J_2
import androidx.compose.ui.text.font.q_2
import app.dispatch.SpanStyleSpec
import app.dispatch.TextStyleSpec
import app.spans.FontSpan
import app.textpaint.Invoker4
import app.textpaint.TextPaintState
import fontcache.FontCacheEntry
import contractlist.ContractList
import cafe.adriel.voyager.navigator.b_2
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.coreUi.buttons.buttonLabelContent
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog
import pl.welnolia.mtauron.coreUi.filter.FilterDateFromToContent
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.DateFromTo
import pl.welnolia.mtauron.domain.model.PdfFile
import pl.welnolia.mtauron.domain.model.meterDetails.UsageReadingUpdateResponse
import pl.welnolia.mtauron.features.common.pdf.PdfViewModel
import pl.welnolia.mtauron.features.common.pdf.pdfCardContent
import pl.welnolia.mtauron.features.fab.call.CallHelpViewModel
import pl.welnolia.mtauron.features.fab.call.scaffoldContent
import pl.welnolia.mtauron.features.intro.registrationInfo.RegistrationInfoViewModel
import pl.welnolia.mtauron.features.intro.registrationInfo.renderScaffold
import pl.welnolia.mtauron.features.leftSideMenu.prescribe.renderAnimatedContent
import pl.welnolia.mtauron.features.main.archival.components.renderArchivalInvoiceItemContent
import pl.welnolia.mtauron.features.main.archival.models.InvoiceArchiveModel
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.CollectNumberContractListViewModel
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.contractListItemContent
import pl.welnolia.mtauron.features.main.contractMenu.buildMenuItems
import pl.welnolia.mtauron.features.main.counter.CounterViewModel
import pl.welnolia.mtauron.features.main.counter.renderDialog
import pl.welnolia.mtauron.features.main.enterMeter.EnterMeterSendButtonItem
import pl.welnolia.mtauron.features.main.enterMeter.EnterMeterViewModel
import pl.welnolia.mtauron.features.main.enterMeter.enterMeterFailure.EnterMeterFailureModel
import pl.welnolia.mtauron.features.main.enterMeter.enterMeterFailure.scaffoldContentLambda
import pl.welnolia.mtauron.features.main.enterMeter.enterMeterSuccess.invokeEnterMeterScaffoldContent

// One class for several three-argument lambdas; kind selects which body runs.
class ScreenContentLambda (kind: Int, screenModel: Any?, anotherGlobalScope: Any? ) : (Any?, Any?, Any?) -> Any?
{
    /**
     * Fixed at construction, so one instance always runs the same branch.
     */
    @JvmField
    val kind = kind
    /**
     * First captured value, whose expected type depends on kind and ranges from view models to a
     * String or a Spannable.
     */
    @JvmField
    val screenModel = screenModel
    /**
     * Second captured value, cast per kind: for example a callback, a style spec, a String, or an
     * Invoker4 in kind 5.
     */
    @JvmField
    val anotherGlobalScope = anotherGlobalScope



    /**
     * Returns whatever the selected function returns, and kind 5 returns Unit.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?) : Any?
    {
        val kind = this.kind


        when (kind)
        {
            // Kind 0 captures an InvoiceArchiveModel and a no-argument callback, and takes a t_2
            // as its first argument.
            0 -> {
                return renderArchivalInvoiceItemContent (
                    this.screenModel as InvoiceArchiveModel,
                    this.anotherGlobalScope as () -> Unit, first as t_2, second as Composer, third as Int
                )
            }

            // Kinds 1, 2 and 3 all take an n as their first argument and differ only in the two
            // captured values.
            1 -> {
                return buildMenuItems (
                    this.screenModel as b_2,
                    this.anotherGlobalScope as CustomerIDNumbers, first as n, second as Composer, third as Int
                )
            }

            2 -> {
                return invokeEnterMeterScaffoldContent (
                    this.screenModel as UsageReadingUpdateResponse,
                    this.anotherGlobalScope as String, first as n, second as Composer, third as Int
                )
            }

            3 -> {
                return buttonLabelContent (
                    this.screenModel as String,
                    this.anotherGlobalScope as TextStyleSpec, first as n, second as Composer, third as Int
                )
            }

            // Kind 4 captures a DateFromTo and a callback that accepts a DateFromTo, and takes a
            // t_2 first.
            4 -> {
                return FilterDateFromToContent (
                    this.screenModel as DateFromTo,
                    this.anotherGlobalScope as (DateFromTo) -> Unit, first as t_2, second as Composer, third as Int
                )
            }

            5 -> {
                // Kind 5 reads a Spannable and an Invoker4 from the captures, and a SpanStyleSpec
                // plus start and end offsets from the arguments.
                val spannable = this.screenModel as Spannable
                val invoker = this.anotherGlobalScope as Invoker4
                val spanStyle = first as SpanStyleSpec
                val start = second as Int
                val end = third as Int
                val font = spanStyle.font
                // A missing weight, style or synthesis in the spec falls back to B_2.q, 0 or 65535
                // before the lookup.
                val weight = spanStyle.weight ?: B_2.q
                val style = spanStyle.style?.a ?: 0
                val synthesis = spanStyle.synthesis?.a ?: 65535
                // The invoker's arg must be a TextPaintState, whose resolver is asked for a font
                // matching the four values.
                val paintState = invoker.arg as TextPaintState
                val result = (paintState.resolver as q_2).b(font, weight, style, synthesis)
                val typeface: Typeface
                // A result that is not a J_2 is wrapped in a FontCacheEntry built with the
                // previous typefaceCache, which it replaces, and the typeface comes from that
                // entry. A J_2 result supplies its typeface directly and leaves the cache
                // untouched.
                if (result !is J_2) {
                    val previous = paintState.typefaceCache
                    val entry = FontCacheEntry(result, previous)
                    paintState.typefaceCache = entry
                    typeface = entry.typeface as Typeface
                } else {
                    typeface = result.a as Typeface
                }
                // The span covers start to end with the resolved typeface and is set only after
                // any cache update.
                spannable.setSpan(FontSpan(1, typeface), start, end, 33)
                return Unit
            }

            // Kind 6 captures a PdfViewModel and the PdfFile to show, and takes a t_2 first.
            6 -> {
                return pdfCardContent (
                    this.screenModel as PdfViewModel,
                    this.anotherGlobalScope as PdfFile, first as t_2, second as Composer, third as Int
                )
            }

            // Kinds 7 and 8 both capture a Q0_2 first and differ only in the view model type that
            // follows.
            7 -> {

                return scaffoldContent (
                    this.screenModel as Q0_2,
                    this.anotherGlobalScope as CallHelpViewModel, first as n, second as Composer, third as Int
                )
            }

            8 -> {
                return renderScaffold (
                    this.screenModel as Q0_2,
                    this.anotherGlobalScope as RegistrationInfoViewModel, first as n, second as Composer, third as Int
                )
            }

            // Kind 9 takes the n from the animation package, not the layout n that other branches
            // use.
            9 -> {
                return renderAnimatedContent (
                    this.screenModel as WelnoliaFirebaseProvider,
                    this.anotherGlobalScope as () -> Unit, first as androidx.compose.animation.n, second as Composer,
                    third as Int
                )
            }

            // Kind 10 takes a ContractList as its first argument instead of a layout scope.
            10 -> {
                return contractListItemContent (
                    this.screenModel as CollectNumberContractListViewModel,
                    this.anotherGlobalScope as Q0_2, first as ContractList, second as Composer, third as Int
                )
            }

            // Kind 11 captures a CounterViewModel and a b_2, and passes its first argument on as
            // the dialog value for renderDialog.
            11 -> {

                return renderDialog (
                    this.screenModel as CounterViewModel,
                    this.anotherGlobalScope as b_2, first as WelnoliaDialog, second as Composer, third as Int
                )
            }

            // Kind 12 takes a c_2 from the lazy package as its first argument.
            12 -> {

                return EnterMeterSendButtonItem (
                    this.screenModel as EnterMeterViewModel,
                    this.anotherGlobalScope as Q0_2, first as androidx.compose.foundation.lazy.c_2,
                    second as Composer, third as Int
                )
            }

            else -> {
                // Any kind outside 0 to 12 lands here and expects an EnterMeterFailureModel and a
                // b_2.
                return scaffoldContentLambda (
                    this.screenModel as EnterMeterFailureModel,
                    this.anotherGlobalScope as b_2, first as n, second as Composer, third as Int
                )
            }
        }
    }
}
