/*
 * Base RecyclerView adapter that keeps a CompositeDisposable for subclass subscriptions and
 * empties it when detached.
 */
package pl.welnolia.mtauron.core.base

import androidx.recyclerview.widget.RecyclerView
import pl.welnolia.mtauron.core.BaseViewHolder
import io.reactivex.disposables.CompositeDisposable

abstract class BaseAdapter<A : BaseViewHolder<*>> : RecyclerView.Adapter<A>() {
    var subscriptionCompositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onDetachedFromRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // clear disposes current subscriptions but leaves the container usable, so subscriptions
        // added after reattaching still work.
        subscriptionCompositeDisposable.clear()
    }
}
