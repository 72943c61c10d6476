package pl.welnolia.mtauron.base

import android.app.DialogFragment

/**
 * Extends the framework android.app.DialogFragment, not the androidx Fragment used by
 * BaseFragment.
 */
open class BaseDialog : DialogFragment() {
}
