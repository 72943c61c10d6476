/*
 * Presents a tooltip's pages one at a time in a bottom sheet. The 1-based currentIndex is the
 * shared state. The next and back handlers move it, and setTooltipPage passes the matching page,
 * the index and the page count to the layout as a TooltipBindingModel, whose binding adapters
 * redraw the texts and buttons.
 */
package pl.welnolia.mtauron.tooltip.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.layout_tooltip.*
import pl.welnolia.mtauron.tooltip.R
import pl.welnolia.mtauron.tooltip.databinding.LayoutTooltipBinding
import pl.welnolia.mtauron.tooltip.model.Tooltip
import pl.welnolia.mtauron.tooltip.model.TooltipBindingModel

class TooltipBottomSheetDialog(context: Context, val tooltip: Tooltip) :
    BottomSheetDialog(context) {

    /**
     * Runs from 1 to the page count, and the page shown is tooltipPages[currentIndex - 1].
     */
    var currentIndex = BoundryConstants.FIRST_TOOLTIP
    var binding: LayoutTooltipBinding? = null

    init {
        create()
    }

    override fun create() {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_tooltip, null, true
        )
        // Reads index 0, so at least one page is required; the page is bound before the content
        // view is set.
        setTooltipPage()
        binding?.root?.let {
            setContentView(it)
        }
        // Must follow setContentView, because the synthetic view accessors look the buttons up in
        // the dialog's content.
        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        // Clicks are observed on the main thread and throttled to one per second
        RxView.clicks(tooltipPopupNextButton)
            .observeOn(AndroidSchedulers.mainThread())
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe { handleNextClick() }
        RxView.clicks(tooltipPopupBackButton)
            .observeOn(AndroidSchedulers.mainThread())
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe { handleBackClick() }
        RxView.clicks(tooltipPopupCloseButton)
            .observeOn(AndroidSchedulers.mainThread())
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe { dismiss() }
    }

    private fun handleNextClick() {
        if (isLastTooltip()) {
            dismiss()
        } else {
            goToNextTooltip()
        }
    }

    private fun isLastTooltip(): Boolean {
        // With 3 pages, the last page is reached when currentIndex is 3.
        return currentIndex == tooltip.tooltipPages.size
    }

    private fun goToNextTooltip() {
        ++currentIndex

        // From index 2 with 3 pages, currentIndex becomes 3 and pageIndex 2 is in range, so page 3
        // is shown.
        val pageIndex = currentIndex - 1

        if (pageIndex < tooltip.tooltipPages.size) {
            setTooltipPage()
        }
    }

    private fun setTooltipPage() {
        binding?.tooltip = TooltipBindingModel(
            tooltipPage = tooltip.tooltipPages[currentIndex - 1],
            currentIndex = currentIndex,
            maxIndex = tooltip.tooltipPages.size
        )
    }

    private fun handleBackClick() {
        // On the first page Back does nothing.
        if (currentIndex > BoundryConstants.FIRST_TOOLTIP) {
            --currentIndex
            setTooltipPage()
        }
    }

    private object BoundryConstants {
        const val FIRST_TOOLTIP = 1
    }
}
