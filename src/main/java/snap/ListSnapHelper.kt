package snap

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Snaps the item whose start is nearest the list's start (after padding) plus offset pixels to
 * that line, instead of centring it.
 */
class ListSnapHelper(private val offset: Int) : LinearSnapHelper() {

    private fun orientationHelper(layoutManager: RecyclerView.LayoutManager) =
        if (layoutManager.canScrollVertically()) OrientationHelper.createVerticalHelper(layoutManager)
        else OrientationHelper.createHorizontalHelper(layoutManager)

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val helper = orientationHelper(layoutManager)
        val distance = helper.getDecoratedStart(targetView) - helper.startAfterPadding - offset
        return if (layoutManager.canScrollVertically()) intArrayOf(0, distance) else intArrayOf(distance, 0)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val helper = orientationHelper(layoutManager)
        val snapLine = helper.startAfterPadding + offset
        return (0 until layoutManager.childCount).mapNotNull { layoutManager.getChildAt(it) }
            .minByOrNull { abs(helper.getDecoratedStart(it) - snapLine) }
    }
}
