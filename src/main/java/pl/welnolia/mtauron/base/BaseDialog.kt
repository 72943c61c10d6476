package pl.welnolia.mtauron.base

import android.app.DialogFragment
import android.view.View

/**
 * Extends the framework android.app.DialogFragment, not the androidx Fragment used by
 * BaseFragment.
 */
open class BaseDialog : DialogFragment() {
    /** The dialog's view, once created (the framework DialogFragment lacks androidx's requireView). */
    fun requireView(): View = view ?: throw IllegalStateException("$this has no view")
}
