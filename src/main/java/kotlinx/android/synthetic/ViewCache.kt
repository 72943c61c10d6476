// The view cache of kotlin-android-extensions, which the synthetic properties in these packages read through:
// a view found once by its layout id is returned again under that id, also after code has given it another id.
package kotlinx.android.synthetic

import android.app.Activity
import android.app.Dialog
import android.util.SparseArray
import android.view.View
import java.lang.ref.WeakReference
import java.util.WeakHashMap

private val caches = WeakHashMap<Any, SparseArray<WeakReference<View>>>()

@Suppress("UNCHECKED_CAST")
private fun <T : View> cached(owner: Any, id: Int, find: (Int) -> View?): T {
    val cache = caches.getOrPut(owner) { SparseArray() }
    return (cache[id]?.get() ?: find(id)?.also { cache.put(id, WeakReference(it)) }) as T
}

fun <T : View> View.findCachedViewById(id: Int): T = cached(this, id) { findViewById(it) }

fun <T : View> Activity.findCachedViewById(id: Int): T = cached(this, id) { findViewById(it) }

fun <T : View> Dialog.findCachedViewById(id: Int): T = cached(this, id) { findViewById(it) }
