// Stand-in for the payment gateway SDK's view base (the SDK is not served by any registry; the
// tree's partial copy in pl/teldator lacks it); written from its subclass APTransactionView.
package pl.teldator.autopay.sdk.views.base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout

/** A view of the SDK: it builds its content, reads its attributes and finds its views once created. */
abstract class APBaseView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        setLayout(context)
        initAttributes(context, attrs)
        initViews()
    }

    abstract fun setLayout(context: Context)

    abstract fun initAttributes(context: Context, attrs: AttributeSet?)

    abstract fun initViews()

    /** The activity the view is shown in. */
    fun getActivity(): Activity {
        var context = context
        while (context !is Activity) context = (context as ContextWrapper).baseContext
        return context
    }
}
