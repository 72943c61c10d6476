/*
 * Adds even spacing around RecyclerView rows. Each side uses its own axis margin if set, else
 * allMargin, else 0; e.g. allMargin 6 with verticalMargin 2 gives top and bottom 2, left and right
 * 6. The last row's bottom can be dropped by the flag.
 */
package pl.welnolia.mtauron.view.filterComponent

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(
  private val allMargin: Int? = null,
  private val horizontalMargin: Int? = null,
  private val verticalMargin: Int? = null,
  private val shouldLastItemHasBottomMargin: Boolean = true
) : RecyclerView.ItemDecoration() {

  private fun isLastItem(parent: RecyclerView, state: RecyclerView.State, view: View): Boolean =
    parent.getChildAdapterPosition(view) == state.itemCount - 1

  private fun shouldAddBottomMargin(isLastItem: Boolean): Boolean =
    !isLastItem || (isLastItem && shouldLastItemHasBottomMargin)

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    outRect.top = verticalMargin ?: allMargin ?: 0
    outRect.right = horizontalMargin ?: allMargin ?: 0
    if (shouldAddBottomMargin(isLastItem(parent, state, view))) {
      // When skipped, bottom keeps whatever value outRect already had.
      outRect.bottom = verticalMargin ?: allMargin ?: 0
    }
    outRect.left = horizontalMargin ?: allMargin ?: 0
  }
}
