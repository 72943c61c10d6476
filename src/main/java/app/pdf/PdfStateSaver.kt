/*
 * Acts as a StateProvider in one of two modes, set by the private kind value. The registry
 * constructor starts with an empty, insertion-ordered set of class names and registers itself at
 * once under a fixed key. The activity constructor wraps a PdfViewerActivity and saves an empty
 * Bundle.
 */
package app.pdf

import android.os.Bundle
import com.rajat.pdfviewer.PdfViewerActivity
import savedstate.StateProvider
import savedstate.StateRegistry
import java.util.LinkedHashSet

class PdfStateSaver private constructor(
    val kind: Int,
    val target: Any,
) : StateProvider {

    constructor(registry: StateRegistry) : this(kind = 1, target = LinkedHashSet<String>()) {
        registry.registerProvider("androidx.savedstate.Restarter", this)
    }

    constructor(activity: PdfViewerActivity) : this(kind = 0, target = activity)

    @Suppress("UNCHECKED_CAST")
    override fun saveState(): Bundle = when (kind) {
        0 -> Bundle().also {
            (target as PdfViewerActivity).e().javaClass
        }

        else -> {
            kotlin.collections.a_2.f()
            val bundle = org.slf4j.helpers.h_2.c(*arrayOf<Pair<String, Any?>>())
            val list = (target as LinkedHashSet<String>).toList()
            // putStringArrayList needs an ArrayList, so the result of toList is copied only when
            // it is some other List type; the set's insertion order is kept either way.
            bundle.putStringArrayList(
                "classes_to_restore",
                if (list is ArrayList<String>) list else ArrayList(list),
            )
            bundle
        }
    }
}
