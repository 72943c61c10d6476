/*
 * Shows a paged help bottom sheet while show is true, filling it from a fixed list of title and
 * tip string resources chosen by the help type. The current page is a 1-based counter held in
 * composition state, and the page composable receives three callbacks: close, step back and step
 * forward. Forward on the last page closes rather than advancing. Every close first animates the
 * sheet away and only then calls onDismiss, so the caller flips show after the animation.
 */
package pl.welnolia.mtauron.features.common.helpBottomSheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

import app.resources.AppStrings

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HelpBottomSheet(
    type: HelpModalType,
    show: Boolean,
    onDismiss: () -> Unit
) {
    // All state below is remembered inside this branch, so hiding the sheet drops it and the next
    // opening starts again at page 1.
    if (show) {
        val scope = rememberCoroutineScope()
        // Skipping the partial state makes the sheet open fully expanded.
        val modalState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        var currentPage by remember { mutableIntStateOf(1) }
        val list = remember {
            when (type) {
                HelpModalType.PAYMENTS -> getAllTipsContract()
                HelpModalType.INVOICES -> getAllTipsInvoice()
            }
        }
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = modalState,
            containerColor = WelnoliaTheme.colors.colorWhite,
            content = {
                val item = list[currentPage - 1]
                HelpBottomSheetPage(
                    currentPage,
                    list.size,
                    item,
                    {
                        // onDismiss runs from the job's completion, after hide finishes, so the
                        // parent removes the sheet only once it has slid away.
                        scope.launch { modalState.hide() }.invokeOnCompletion {
                            onDismiss()
                        }
                    },
                    {
                        currentPage = currentPage - 1
                    },
                    {
                        // On the last page the sheet is closed instead of advancing
                        if (currentPage == list.size) {
                            scope.launch { modalState.hide() }.invokeOnCompletion {
                                onDismiss()
                            }
                        } else {
                            currentPage = currentPage + 1
                        }
                    }
                )
            }
        )
    }
}

/**
 * Four contract tips in display order, shown for PAYMENTS.
 */
private fun getAllTipsContract() = persistentListOf(
    HelpModalModel(
        AppStrings.contractTitle1.value,
        AppStrings.contractTip1.value
    ),
    HelpModalModel(
        AppStrings.contractTitle2.value,
        AppStrings.contractTip2.value
    ),
    HelpModalModel(
        AppStrings.contractTitle3.value,
        AppStrings.contractTip3.value
    ),
    HelpModalModel(
        AppStrings.contractTitle4.value,
        AppStrings.contractTip4.value
    )
)


private fun getAllTipsInvoice() = persistentListOf(
    HelpModalModel(
        AppStrings.invoiceTitle1.value,
        AppStrings.invoiceTip1.value
    ),
    HelpModalModel(
        AppStrings.invoiceTitle2.value,
        AppStrings.invoiceTip2.value
    ),
    HelpModalModel(
        AppStrings.invoiceTitle3.value,
        AppStrings.invoiceTip3.value
    ),
    HelpModalModel(
        AppStrings.invoiceTitle4.value,
        AppStrings.invoiceTip4.value
    ),
    HelpModalModel(
        AppStrings.invoiceTitle5.value,
        AppStrings.invoiceTip5.value
    )
)
